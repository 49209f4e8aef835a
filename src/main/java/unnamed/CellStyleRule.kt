package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * One measure's data-bar style of a pivot, parsed from its "zdbs" style entry ([PivotChartModel]): the bar's
 * and the value's alignment, the bar/value layout, the bar colour, and where the bars are shown: the row and
 * column grand totals (rowGT/colGT), the data cells (data) and the subtotals (subT). The defaults are those
 * PivotChartModel applies to absent keys. [DataBar] keeps it as its barConfigs (the pivot views read it as
 * its shownIn) and sends the four flags back in its VisualConfig.
 */
data class CellStyleRule(
    val labelAlignment: TextAlignment = TextAlignment.LEFT,
    val dataAlignment: TextAlignment = TextAlignment.RIGHT,
    val barPosition: BarLayoutMode = BarLayoutMode.DataAndBar,
    val color: ZDColor? = null,
    val rowGrandTotal: Boolean = false,
    val columnGrandTotal: Boolean = false,
    val data: Boolean = true,
    val subTotal: Boolean = true,
)
