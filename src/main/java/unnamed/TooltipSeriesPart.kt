package unnamed

/**
 * One "key delimiter value" row of a tooltip template (ChartConfigParser.parseTooltip builds it for a numeric
 * entry n: ColumnIndex(n), " : ", ColumnValue(n)); AxisLabelFormatter.buildLabelParts formats its two parts and
 * joins them with the delimiter.
 */
class TooltipSeriesPart(
    @JvmField val keyPart: ColumnToken,
    @JvmField val delimiter: String,
    @JvmField val valuePart: ColumnToken
)

/** AxisLabelFormatter's name for a [TooltipSeriesPart]. */
typealias KeyValueEntry = TooltipSeriesPart
