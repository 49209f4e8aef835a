package unnamed

/**
 * What a chart data set shows: the report's values, a forecast (with its dummy joining set and its
 * confidence range), a trend line or a per-cell threshold. Each kind is one object, so kinds are
 * compared with `==` and can key a map.
 */
sealed class DataSetInfoType {
    /** True for the trend line kinds (the line and its secondary and tertiary lines). */
    open fun isTrendLineType(): Boolean = false

    /** True for a data set drawn beside a series' values to compare with them; none of these kinds is one. */
    open fun isAuxiliary(): Boolean = false

    /**
     * The kind's place when a series' data sets are sorted: the order the older model (dataModals ZDDataSetInfo.Type) states —
     * data 0, trend line 1, its lower 2 and upper 3 lines, forecast 4 (with its joining dummy set, which the tree counts as
     * forecast), forecast confidence range 5, per-cell threshold 6.
     */
    fun getOrder(): Int = when (this) {
        TrendLineInfoType -> 1
        SecondaryTrendLineInfoType -> 2
        TertiaryTrendLineInfoType -> 3
        ForecastInfoType, ForecastDummyInfoType -> 4
        ForecastConfidenceRangeInfoType -> 5
        ThresholdPerCellInfoType -> 6
        // DataInfoType; the anomaly chart's Line* kinds, whose order is stated nowhere, sort as data.
        else -> 0
    }
}

/** A data set of the report's own values. */
object DataInfoType : DataSetInfoType()

/** A forecast data set, continuing its parent series past the last value. */
object ForecastInfoType : DataSetInfoType()

/** The data set that joins a series' last value to the start of its forecast. */
object ForecastDummyInfoType : DataSetInfoType()

/** The confidence range drawn around a forecast. */
object ForecastConfidenceRangeInfoType : DataSetInfoType()

/** [DataInfoType], under the name these callers use. */
val DataSetTypeInfo: DataSetInfoType get() = DataInfoType

/** [ForecastInfoType], under the name these callers use. */
val ForecastInfo: DataSetInfoType get() = ForecastInfoType

/** [ForecastConfidenceRangeInfoType], under the name these callers use. */
val ForecastRangeInfo: DataSetInfoType get() = ForecastConfidenceRangeInfoType

/** The actual values line of an anomaly chart. */
object LineActual : DataSetInfoType()

/** The expected values line of an anomaly chart. */
object LineExpected : DataSetInfoType()

/** The confidence band drawn around an anomaly chart's expected line. */
object LineConfidenceBand : DataSetInfoType()

/** The anomalous points of an anomaly chart. */
object LineAnomalous : DataSetInfoType()

/** The anomalous points above the confidence band. */
object LineAnomalousHigh : DataSetInfoType()

/** The anomalous points below the confidence band. */
object LineAnomalousLow : DataSetInfoType()

/** The forecast line of an anomaly chart. */
object LineForecast : DataSetInfoType()

/** The lower confidence line of a trend line ([SecondaryTrendLineInfoType], as the chart mapper builds it). */
val LowerBoundInfoType: DataSetInfoType get() = SecondaryTrendLineInfoType

/** The upper confidence line of a trend line ([TertiaryTrendLineInfoType], as the chart mapper builds it). */
val UpperBoundInfoType: DataSetInfoType get() = TertiaryTrendLineInfoType
