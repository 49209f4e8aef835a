/*
 * Holds a widget's data, KPI information and label, each possibly null.
 */
package unnamed

data class WidgetPrimaryValue(
    val data: WidgetData3?,
    val kpiInfo: KpiInfo?,
    val label: WidgetLabel?
)
