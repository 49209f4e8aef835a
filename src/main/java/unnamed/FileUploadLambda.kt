/*
 * Builds and sends one filter-values request per call and returns the result of
 * repository.api.fetchVmFilterValues unchanged. The record start comes from
 * UrlParamsBuilder.effectiveDelay applied to the report item and position, and the org id is read
 * from orgContext at call time.
 */
package unnamed

/**
 * Suspend lambda that loads filter values through [VmFilterRepository.api], using the
 * workspace, sharing, user and organization values captured at construction.
 */
internal class FileUploadLambda(
    private val repository: VmFilterRepository,
    private val workspaceId: Long,
    private val isShared: Boolean,
    private val zuid: Long?,
    private val orgContext: OrgContext,
) {
    suspend operator fun invoke(
        objectType: String,
        zcCriteria: String?,
        filterName: String,
        position: Int?,
        actionObj: ReportItem,
    ): Any? {
        val effectiveRecordStart = UrlParamsBuilder.effectiveDelay(actionObj, position)
        val orgId = orgContext.org_id
        // The body's second argument is always null, and its cascade flag is
        // isCascadeBehaviourZero of actionObj.name.
        val body = MultiTypeAdapter.buildFilterValuesBody(
            zcCriteria, null,
            MultiTypeAdapter.isCascadeBehaviourZero(actionObj.name)
        )
        return repository.api.fetchVmFilterValues(
            workspaceId,
            isShared,
            zuid,
            objectType,
            zcCriteria,
            filterName,
            effectiveRecordStart,
            orgId,
            null,
            body
        )
    }
}
