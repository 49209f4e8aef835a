package unnamed

class WidgetDataMerger(
    val groupId: Long
) {
    /**
     * Maps dashboards, reports and folder entries to models and joins them in that order
     */
    fun merge(
        dashboards: List<DashboardEntity2>,
        reports: List<ReportEntity2>,
        folderEntries: List<FolderEntryEntity>
    ): WorkspaceSnapshot {
        val dashboardModels = dashboards.map { it.toDashboardModel() }
        val reportModels = reports.map { it.toReportModel() }
        // Nothing is deduplicated or sorted. For example, 2 dashboards, 1 report and 3 entries
        // give 6 models, with the folder entries last.
        val mergedModels = dashboardModels + reportModels
        val orderedModels = folderEntries.map { it.toFolderEntryModel() }
        val allModels = mergedModels + orderedModels
        return WorkspaceSnapshot(
            groupId = groupId,
            models = allModels
        )
    }
}
