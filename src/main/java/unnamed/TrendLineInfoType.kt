package unnamed

/** The trend line drawn through a series. */
object TrendLineInfoType : DataSetInfoType() {
    override fun isTrendLineType(): Boolean = true
}

/** The second line drawn with a trend line. */
object SecondaryTrendLineInfoType : DataSetInfoType() {
    override fun isTrendLineType(): Boolean = true
}

/** The third line drawn with a trend line. */
object TertiaryTrendLineInfoType : DataSetInfoType() {
    override fun isTrendLineType(): Boolean = true
}

/** A threshold drawn per cell of a series. */
object ThresholdPerCellInfoType : DataSetInfoType()

/** [TrendLineInfoType], under the name these callers use. */
val PrimaryTrendInfo: DataSetInfoType get() = TrendLineInfoType

/** [SecondaryTrendLineInfoType], under the name these callers use. */
val SecondaryTrendInfo: DataSetInfoType get() = SecondaryTrendLineInfoType

/** [TertiaryTrendLineInfoType], under the name these callers use. */
val TertiaryTrendInfo: DataSetInfoType get() = TertiaryTrendLineInfoType

/** [ThresholdPerCellInfoType], under the name these callers use. */
val ThresholdInfo: DataSetInfoType get() = ThresholdPerCellInfoType
