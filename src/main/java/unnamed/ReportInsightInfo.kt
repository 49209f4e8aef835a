package unnamed

/**
 * The insight a report's diagnosis is asked for (ReportInsightsViewModel.loadReport → InsightDataRepository.
 * buildInsightRequest): its category ([group]), the analysed column ([column]) and its [type] (such as
 * "RECENT_PERIOD_CHANGE"). A plain holder of the members read there (not [ReportRef], the workspace menu's moved view).
 */
class ReportInsightInfo(val group: MinMaxScaleModifier? = null, val column: Column? = null, val type: String? = null) {
    class Column(val columnId: String? = null, val operation: String? = null)
}
