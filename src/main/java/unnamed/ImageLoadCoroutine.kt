/*
 * Loads portal info on the source's dispatcher, validates it and an optional device record,
 * fetches raw data from a path chosen by defaultId, and passes everything to get. Each failed step
 * returns an unsuccessful ZDApiResponse with UNKNOWN_FAILURE.
 */
package unnamed

import kotlinx.coroutines.withContext

internal suspend fun imageLoadCoroutine(
    context: ZDContextHodler,
    portalId:  Int,
    defaultId: Int,
    get: createApiCall
): ZDApiResponse? {
    val app = context.imageInfoSource
    val schemaForPortalId =
        withContext(app.dispatcher) { app.imageInfoRequest(portalId) }

    schemaForPortalId ?: run {
        return ZDApiResponse(null).apply {
            setSuccess(false)
            setStatus( FailureReason.UNKNOWN_FAILURE)
        }
    }


    // Any id equal to -1 or an empty viewPath fails the request before any data is loaded.
    if (schemaForPortalId.workspaceId == -1L || schemaForPortalId.viewId == -1L
        || schemaForPortalId.viewPath.isEmpty() || schemaForPortalId.orgId == -1L || schemaForPortalId.ownerId == -1L
    ) {
        return ZDApiResponse(null).apply {
            setSuccess(false)
            setStatus( FailureReason.UNKNOWN_FAILURE)
        }
    }

    var appEntry : AppticsUserInfo? = null
    // With defaultId -1, appEntry stays null, so the record checks below are skipped and get
    // receives null.
    if(defaultId != -1) {
        val appticsDb = context.appticsDb
        appEntry = (appticsDb as AppStateManager).cache.t {
            dbQueryDeviceInfo(
                defaultId
            )
        }
    }
    if (appEntry != null) {
        // && binds first: this fails on an empty non-null deviceId, or on a non-blank userKey
        // paired with a blank userValue.
        if (appEntry.deviceId?.isEmpty() == true || !appEntry.userKey.isNullOrBlank() && appEntry.userValue.isBlank()
        ) {
            return ZDApiResponse(null).apply {
                setSuccess(false)
                setStatus( FailureReason.UNKNOWN_FAILURE)
            }
        }
    }

    // defaultId -1 also selects basePath instead of viewPath.
    var path = if(defaultId != -1){
        schemaForPortalId.viewPath
    }else{
        schemaForPortalId.basePath
    }
    val rawPost = ComposeWidgets.loadDataAsync(
        context.dataLoader,
        path,
        false,
        2
    ) ?: run {
        return ZDApiResponse(null).apply {
            setSuccess(false)
            setStatus( FailureReason.UNKNOWN_FAILURE)
        }
    }
    return get(context.apiClient, rawPost, schemaForPortalId, appEntry)
}
