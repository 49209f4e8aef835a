package unnamed

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Each action returns a deferred lambda, and no request is sent until it is invoked. Folder items
 * yield an Error result rather than throwing.
 */
internal fun DashboardApi.deleteItemAction(item: WorkspaceListItem, deleteDependentViews: Boolean): suspend () -> ApiResult = {
    when (item) {
        is WorkspaceItem -> sendRequest("/workspace/${item.id}", RequestMethod.DELETE, resolveOrgId(item.orgId))
        is DashboardItem -> sendRequest("/dashboards?ids=${item.id}", RequestMethod.DELETE, resolveOrgId(item.orgId))
        is ViewItem -> {
            val orgId = resolveOrgId(item.orgId)
            // Sent as the CONFIG parameter, serialized as {"deleteDependentViews":true} or false.
            val config = buildJsonObject { put("deleteDependentViews", deleteDependentViews) }
            val path = "/workspaces/${item.workspaceId}/views/${item.id}"
            // The org header is added only when an org id resolves. Otherwise no headers are sent.
            val headers = if (orgId != null) mapOf("ZANALYTICS-ORGID" to orgId.toString()) else emptyMap()
            val params = mapOf("CONFIG" to config.toString())
            // Views are deleted through the client directly; the payload of a success is dropped.
            when (val result = client.request(path, RequestMethod.DELETE, orgId, headers, params, useCache = false).toApiResult()) {
                is ApiResult.Success -> ApiResult.Success(Unit)
                is ApiResult.Error -> result
                is ApiResult.Loading -> ApiResult.Loading
            }
        }
        is FolderItem -> ApiResult.Error(IllegalArgumentException("Delete item is not supported for folder items."))
    }
}

internal fun DashboardApi.toggleDefaultAction(item: WorkspaceListItem, isDefault: Boolean): suspend () -> ApiResult = {
    if (item !is WorkspaceItem) {
        ApiResult.Error(IllegalArgumentException("Toggle default is supported only for workspace items."))
    } else {
        // PUT marks the workspace as default, and DELETE clears it.
        val method = if (isDefault) RequestMethod.PUT else RequestMethod.DELETE
        sendRequest("/workspace/${item.id}/default", method, resolveOrgId(item.orgId))
    }
}

internal fun DashboardApi.toggleFavouriteAction(isFavourite: Boolean, item: WorkspaceListItem): suspend () -> ApiResult = {
    val method = if (isFavourite) RequestMethod.PUT else RequestMethod.DELETE
    when (item) {
        is WorkspaceItem -> sendRequest("/workspace/${item.id}/favourite", method, resolveOrgId(item.orgId))
        is DashboardItem -> sendRequest("/workspace/${item.workspaceId}/view/${item.id}/favourite", method, resolveOrgId(item.orgId))
        is ViewItem -> sendRequest("/workspace/${item.workspaceId}/view/${item.id}/favourite", method, resolveOrgId(item.orgId))
        is FolderItem -> ApiResult.Error(IllegalArgumentException("Favourite toggle is not supported for folder items."))
    }
}

internal fun WorkspaceItemsViewModel.pinnedStateAction(item: WorkspaceListItem, isEnabled: Boolean): suspend () -> Unit = {
    managePinnedStateWithWorkspaceUpdate(item, isEnabled)
}
