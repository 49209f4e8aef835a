package unnamed

/**
 * Where a report is opened from, as TopAppBarKt.toDisplayItem reads it: inside a workspace ([ReportSourceA]) or inside a
 * dashboard ([ReportSourceB]). Plain holders with exactly the members read; each member fills the WorkspaceIds / DashboardRef
 * slot noted beside it.
 */
sealed class ReportSource

class ReportSourceA(
    val id: Long, // reportId
    val createdOn: Long?, // orgId
    val title: Long, // workspaceId
) : ReportSource()

class ReportSourceB(
    val id: Long, // reportId
    val updatedTimestamp: Long?, // orgId
    val title: Long, // dashboardId
    val folderAssignment: Long, // configId
) : ReportSource()
