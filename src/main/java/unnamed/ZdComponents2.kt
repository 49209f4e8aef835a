package unnamed

/** Builds the grid items of a dashboard's layout (buildDashboard). */
object ZdComponents2 {

    /** The grid item of [report]: the report under the [key] it is placed and loaded with. */
    fun toGridItem(report: ZDReportEntry, key: ReportKey): Pair<ReportKey, ZDReportEntry> = key to report
}
