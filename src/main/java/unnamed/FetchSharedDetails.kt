/*
 * Posts the view ids to the workspace's shared-details path and, on success, flattens the
 * shareInfo of each returned detail into one list; failure and unit results come back unchanged.
 */
package unnamed

import com.zoho.zdcore.share.datamodals.SharedViewDetail

/** NotificationApiClient.fetchSharedDetails, called by nothing; moved here unchanged so NotificationApiClient compiles. */
suspend fun NotificationApiClient.fetchSharedDetails(permit: HttpRequest, viewIds: List<String>): ApiResult {
    val client = apiClient as WorkspaceApiClient
    val path = "/workspaces/${permit.workspaceId}/share/shareddetails"
    return when (val response = client.callWithDefaults<List<SharedViewDetail>>(
        permit,
        path,
        WorkspaceApiClient.toJsonBody(viewIds),
        SharedDetailsMapper(client, 1)
    )) {
        is ApiSuccess -> {
            val details = response.value
            // Two details with shareInfo [a] and [b, c] give [a, b, c]; an empty details list
            // gives an empty list.
            val spaceIds = details.flatMapTo(mutableListOf()) { it.shareInfo }
            ApiSuccess(spaceIds)
        }
        is ApiFailure -> response
        ApiUnit -> response
    }
}
