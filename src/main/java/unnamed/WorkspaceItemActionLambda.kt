/*
 * Builds deferred suspend actions for delete, default and favourite on workspace list items. Each
 * extension returns a lambda that does nothing until invoked, then branches on the item's subtype
 * and issues a request. Item kinds an action does not handle yield an ErrorResult wrapping
 * IllegalArgumentException instead of a request.
 */
package unnamed

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import unnamed.DashboardRepository2 as DashboardApi
import unnamed.ItemRef as WorkspaceListItem
import unnamed.DashboardMeta as DashboardItem
import unnamed.ReportItemMeta as ViewItem
import unnamed.FolderMeta as FolderItem
import unnamed.HttpMethod as RequestMethod

/**
 * Workspaces and dashboards go through sendRequest, with the id in the path or in the ids query.
 * Views instead call the client with a CONFIG parameter.
 */
internal fun DashboardApi.deleteItemAction(item: WorkspaceListItem, deleteDependentViews: Boolean): suspend () -> ApiResult = {
    when (item) {
        is WorkspaceItem -> sendRequest("/workspace/${item.id}", RequestMethod.DELETE, resolveOrgId(item.orgId))
        is DashboardItem -> sendRequest("/dashboards?ids=${item.id}", RequestMethod.DELETE, resolveOrgId(item.orgId))
        is ViewItem -> {
            val orgId = resolveOrgId(item.orgId)
            val config = buildJsonObject { put("deleteDependentViews", deleteDependentViews) }
            val path = "/workspaces/${item.wid}/views/${item.id}"
            // The org header is sent only when resolveOrgId yields a value; a null org id leaves
            // the headers empty.
            val headers = if (orgId != null) mapOf("ZANALYTICS-ORGID" to orgId.toString()) else emptyMap()
            // CONFIG carries the JSON text, for example {"deleteDependentViews":true} when true is
            // passed.
            val params = mapOf("CONFIG" to config.toString())
            // Views are deleted through the client directly; the payload of a success is dropped.
            when (val result = client.executeRequest(path, RequestMethod.DELETE, orgId, headers, params).toUiState()) {
                is SuccessResult -> SuccessResult(Unit)
                is ErrorResult -> result
                is LoadingResult -> LoadingResult
            }
        }
        is FolderItem -> ErrorResult(IllegalArgumentException("Delete item is not supported for folder items."))
    }
}

internal fun DashboardApi.toggleDefaultAction(item: WorkspaceListItem, isDefault: Boolean): suspend () -> ApiResult = {
    if (item !is WorkspaceItem) {
        ErrorResult(IllegalArgumentException("Toggle default is supported only for workspace items."))
    } else {
        // true sends PUT and false sends DELETE to the same default path.
        val method = if (isDefault) RequestMethod.PUT else RequestMethod.DELETE
        sendRequest("/workspace/${item.id}/default", method, resolveOrgId(item.orgId))
    }
}

/**
 * Dashboards and views share one favourite path under their wid; the flag picks PUT for true and
 * DELETE for false.
 */
internal fun DashboardApi.toggleFavouriteAction(isFavourite: Boolean, item: WorkspaceListItem): suspend () -> ApiResult = {
    val method = if (isFavourite) RequestMethod.PUT else RequestMethod.DELETE
    when (item) {
        is WorkspaceItem -> sendRequest("/workspace/${item.id}/favourite", method, resolveOrgId(item.orgId))
        is DashboardItem -> sendRequest("/workspace/${item.wid}/view/${item.id}/favourite", method, resolveOrgId(item.orgId))
        is ViewItem -> sendRequest("/workspace/${item.wid}/view/${item.id}/favourite", method, resolveOrgId(item.orgId))
        is FolderItem -> ErrorResult(IllegalArgumentException("Favourite toggle is not supported for folder items."))
    }
}
