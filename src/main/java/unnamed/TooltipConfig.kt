package unnamed

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A chart's tooltip lines, as ChartJsonParser.buildTooltip fills them from the chart's "tooltip"
 * JSON: the column orders to show, the value format of each column (keyed by its position in the
 * format list) and the tooltip cells (a custom label/value cell or a column order). All three are
 * empty by default, which is the tooltip a prepared chart input gets when none is given.
 */
@Serializable
data class TooltipConfig(
    val tooltipColumnIndexes: List<Int> = emptyList(),
    val colorDatatypeRaw: Map<Int, ValueFormat> = emptyMap(),
    val customTooltipCells: List<@Contextual ChartTooltipItem> = emptyList(),
)

/** A "label:value" tooltip cell: the same custom tooltip line as [CustomTooltipItem]. */
typealias LabelCell = CustomTooltipItem

