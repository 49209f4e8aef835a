/*
 * Holds the settings of one chart series, most with defaults, so serialized input may leave them
 * out. A few computed properties derive other values from these fields.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDChartSeries(
    val name: String,
    val data: List<@Serializable(AnySerializer::class) Any?> = emptyList(),
    val index: Int = 0,
    val chartType: VisualType = VisualType.None,
    val yAxisColumnOrder: List<@Serializable(AnySerializer::class) Any?> = emptyList(),
    val yIndex: Int? = null,
    val customColor: String? = null,
    val seriesColor: String? = null,
    val isForecastSeries: Boolean = false,
    val isNullSeries: Boolean = false,
    val colorIndex: Int? = null,
    val dashStyle: String = "",
    val zIndex: Int? = null,
    val plotIndex: Int? = null,
    val filterValue: JsonData = JsonData.Empty,
    val seriesFactor: JsonData = JsonData.Empty,
    val thresholdLabels: List<@Serializable(AnySerializer::class) Any?> = emptyList(),
    val thresholdLabel: String = "",
    val sizeIndex: Int? = null,
    val valueFormat: ValueFormat? = null,
    val dataLabelIndices: List<@Serializable(AnySerializer::class) Any?> = emptyList(),
    val dataLabelFormat: ValueFormat? = null,
    val dataLabelFormats: List<@Serializable(AnySerializer::class) Any?> = emptyList(),
    val isDataLabelEnabled: Boolean = false,
    val priorForecastTime: Long? = null,
    val yAxisFormats: List<@Serializable(AnySerializer::class) Any?> = emptyList(),
    val tooltipIndex: Int? = null,
    val datasetMetadata: JsonData = JsonData.Empty,
    val isTrendSeries: Boolean = false,
    val plotOptions: PlotOptions = PlotOptions(),
    val seriesRole: SeriesRole = SeriesRole.None,
    val parentSeriesIndex: Int? = null,
    val forecastSeriesIndex: Int? = null,
    val forecastConfidenceSeriesIndex: Int? = null,
    val trendLineSeriesIndex: Int? = null,
    val trendLineLowerConfidenceSeriesIndex: Int? = null,
    val trendLineUpperConfidenceSeriesIndex: Int? = null
) {
    // The series counts as a threshold exactly when this label is non-empty.
    val hasThresholdLabel: Boolean
        get() = this.thresholdLabel.isNotEmpty()

    /** The column orders of the series' values ([yAxisColumnOrder]). */
    val dataIndexes: List<Int>
        get() = yAxisColumnOrder.mapNotNull { (it as? Number)?.toInt() }

    /** The series' kind, from its flags: a forecast, a trend line, a threshold or the report's values. */
    val infoType: DataSetInfoType
        get() = when {
            // The order of checks sets priority: a series flagged as both forecast and trend is
            // reported as ForecastInfo.
            isForecastSeries -> ForecastInfo
            isTrendSeries -> PrimaryTrendInfo
            // A series with a threshold label but neither flag is ThresholdInfo.
            isThreshold() -> ThresholdInfo
            else -> ActualInfo
        }

    /** A threshold series is drawn as a threshold line: it is one that carries a threshold label. */
    fun isThreshold(): Boolean = hasThresholdLabel
}
