package unnamed

/** Builds a dashboard's layouts (buildDashboard). */
object MapUtils2 {

    /** The layout stored under [id]: the parsed web [layout] with the grid [items] of its reports, in the reports' order. */
    fun buildLayout(id: String, layout: WebLayout, items: List<Pair<ReportKey, ZDReportEntry>>): DocumentComposition =
        DocumentComposition(id, layout, items)
}
