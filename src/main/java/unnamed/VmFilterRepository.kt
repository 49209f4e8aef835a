/*
 * Loads filter metadata and creates VM filters through the dashboard API client. Each raw response
 * is either wrapped by ResultUtils.withCache with a cache key and a callback lambda, or mapped
 * directly. Failures are always passed through unchanged, and an ApiUnit response becomes
 * ResultUtils.emptyResult().
 */
package unnamed

class VmFilterRepository(
    val api: DashboardApiClient,
) {
    suspend fun loadFilters(params: DashboardLayoutUtils): ApiResult<*> {
        // Workspace params call a path built from the workspace and report ids. Report params call
        // fetchReportFilters with the second argument false. The two branches use the same lambda
        // class, told apart by its last argument, 0 or 1.
        val result = when (params) {
            is WorkspaceParams -> {
                val workspaceId = params.workspaceId
                val reportId = params.reportId
                val withName = params.withName
                val response = api.request(
                    "/workspace/$workspaceId/reports/$reportId/getVMFiltersMeta",
                    HttpVerb.GET,
                    RequestParams.EMPTY,
                    withName,
                    null,
                )
                ResultUtils.withCache(
                    response,
                    SomeParams(reportId.toString(), reportId, 0L, null),
                    VmFilterCacheLambda(this, params, null, 0),
                )
            }
            is ReportParams -> {
                val response = api.fetchReportFilters(params.reportId, false, params.targetId, params.scopeId)
                ResultUtils.withCache(
                    response,
                    SomeParams(params.targetId.toString(), params.reportId, params.reportId, null),
                    VmFilterCacheLambda(this, params, null, 1),
                )
            }
        }
        return when (result) {
            // Definitions without filter metadata are skipped; the index counts all definitions.
            is ApiSuccess -> ApiSuccess(
                (result.data as Iterable<*>).mapIndexedNotNull { index, item ->
                    val definition = item as FilterDefinition
                    val meta = definition.filterMeta
                    if (meta == null) {
                        null
                    } else {
                        VmFilterItem(
                            meta.id(),
                            definition.title,
                            meta,
                            definition.options,
                            definition.settings,
                            definition.columns,
                            index,
                        )
                    }
                },
            )
            is ApiFailure -> result
            is ApiUnit -> ResultUtils.emptyResult()
        }
    }

    suspend fun fetchData(context: OrgContext): ApiResult<*> {
        val reportType = context.source
        // SomeParams uses targetId when it is present and falls back to reportId when it is null.
        val reportId = when (reportType) {
            is RohParam -> reportType.reportId
            is ThParam -> reportType.reportId
            is SomeParams -> reportType.targetId ?: reportType.reportId
        }
        val entityId = reportType.entityId()
        val someParams = reportType as? SomeParams
        // Only SomeParams carries a key to parse, so other sources always get a null parsedId, and
        // autoRetry is true only for them.
        val parsedId = someParams?.key?.let { NumberParsing.toLongOrNull(10, it) }
        val autoRetry = someParams == null
        val response = api.fetchReportFilters(reportId, autoRetry, parsedId, context.scopeId)
        return ResultUtils.withCache(
            response,
            context.source,
            FilterFetchLambda(this, entityId, autoRetry, parsedId, context, null),
        )
    }

    suspend fun loadVmFilter(request: VmFilterRequest): ApiResult<*> {
        val definition = request.definition
        // When the definition has no identifiers, a failure is returned and the API is never
        // called.
        val identifiers = VmFilterMapping.identifiersOf(definition) ?: return ApiFailure(
            IllegalStateException("Filter definition is missing VM-filter identifiers"),
        )
        val currentOwner = ResultUtils.resolveOwner(definition, request.ownerIndex)
        // A blank or null sheet name is sent as null.
        val sheetName = request.sheetName?.takeIf { !TextChecks.isBlank(it) }
        // The selected values are encoded together with the filter id and the value types taken
        // from the definition's columns.
        val existingValues = FilterEncoding.encodeExistingValues(
            identifiers.filterId,
            request.selectedValues,
            FilterEncoding.valueTypesOf(definition.columns),
        )
        val response = api.createVmFilter(
            reportId = request.reportId,
            autoRetry = true,
            filterBusyLock = null,
            constraintId = identifiers.constraintId,
            filterId = identifiers.filterId,
            exportId = identifiers.exportId,
            owner = currentOwner,
            sheetFilterIndex = request.sheetFilterIndex,
            sheetName = sheetName,
            existingValuesInfo = existingValues,
        )
        return when (response) {
            is ApiSuccess -> ApiSuccess(VmFilterMapping.parseResponse(response.data as String))
            is ApiFailure -> response
            is ApiUnit -> ResultUtils.emptyResult()
        }
    }
}
