package unnamed

/**
 * A widget value's KPI (zdcore's ZDWidgetKPI, serial names "kpidirection" and "showKpi"): the direction of the
 * change ("POSITIVE", "NEGATIVE" ...) and whether its arrow is shown.
 */
data class WidgetKpi(
    val kpidirection: String? = null,
    val showKpi: Boolean = false,
)

/** The same KPI under the name the Zia widget parser uses. */
typealias KpiInfo = WidgetKpi
