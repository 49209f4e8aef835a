/*
 * Fetches the values of a VM filter through one of two API calls chosen by caseIndex. Both calls
 * pass the same workspace, report and filter names, the delay from FilterDefaults.effectiveDelay,
 * and a body built from reportName and the filter's cascade flag. The service object must be the
 * type that matches the case, or the cast throws ClassCastException.
 */
package unnamed

class ReportValuesFetcher(
    private val caseIndex: Int,
    private val source: VmFilterRepository,
    private val service: DashboardLayoutUtils
) {

    /**
     * Returns whatever the chosen API call returns, without unwrapping it.
     */
    suspend operator fun invoke(
        workspaceName: String?,
        reportName: String?,
        filterName: String?,
        filterId: Int?,
        filter: ZdComponents
    ): Any? = when (caseIndex) {
        // Case 0 POSTs to a path built from the workspace ID and report ID. The else branch uses
        // fetchVmFilterValues with the report ID, false and the workspace ID.
        0 -> source.apiClient.sendRequest(
            "/workspace/${(service as WorkspaceParams).workspaceId}/reports/${service.reportId}/getVMFiltersValues",
            HttpMethod.POST,
            DashboardApiClient.buildVmFilterParams(
                workspaceName,
                reportName,
                filterName,
                FilterDefaults.effectiveDelay(filter, filterId),
                null
            ),
            service.orgId,
            MultiTypeAdapter.buildFilterValuesBody(
                reportName,
                null,
                MultiTypeAdapter.isCascadeBehaviourZero(filter.cascadeBehaviour)
            )
        )

        else -> source.apiClient.fetchVmFilterValues(
            (service as ReportViewParams).reportId,
            false,
            service.workspaceId,
            workspaceName,
            reportName,
            filterName,
            FilterDefaults.effectiveDelay(filter, filterId),
            service.orgId,
            null,
            MultiTypeAdapter.buildFilterValuesBody(
                reportName,
                null,
                MultiTypeAdapter.isCascadeBehaviourZero(filter.cascadeBehaviour)
            )
        )
    }
}
