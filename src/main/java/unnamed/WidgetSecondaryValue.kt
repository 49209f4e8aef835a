/*
 * Pairs an optional widget data value with an optional label; either may be null.
 */
package unnamed

data class WidgetSecondaryValue(
    val data: WidgetData3?,
    val label: WidgetLabel?,
)
