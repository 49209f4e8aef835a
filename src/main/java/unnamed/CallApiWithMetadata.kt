package unnamed

import androidx.room.EntityUpsertAdapter
import com.zoho.zdcore.zdcommon.getJson

/**
 * The organization sync of [AppDataManager.fetchOrganizations]: fetches the signed-in user's organizations
 * (GET /org; the answer's data holds the orgList) and stores them in the organizations table of [database] (upsert
 * by id, in the server's order), where observeOrganizations reads them. Without [forceRefresh] nothing is fetched
 * while organizations are stored already.
 * A failure, cancellation included, comes back as ApiFailure with its throwable.
 */
suspend fun callApiWithMetadata(
    repository: DataScope,
    database: RemoteWorkspaceApi,
    api: AppConfigRepository,
    forceRefresh: Boolean
): ApiResult {
    try {
        if (!forceRefresh && database.fetchOrganizations().isNotEmpty()) return SuccessResult(Unit)
        val response = api.service.executeRequest("/org", HttpMethod.GET, null, emptyMap())
        val data = (response as? InsightsSuccess)?.data?.get("data") ?: return response.toUiState()
        val orgs = getJson().decodeFromJsonElement(ZDOrgDetailsListModal.serializer(), data).orgList
        val rows = orgs.mapIndexed { index, org ->
            OrganizationEntity(
                organizationId = org.orgId.toLong(),
                name = org.orgName,
                ownedBy = org.createdBy,
                encryptionEnabled = org.payloadEncryptionEnabled == true,
                isDefault = org.isDefault,
                role = org.role,
                screenshotDisabled = org.screenshotDisabled,
                sortOrder = index
            )
        }
        DbCalls.performSuspending(database.database, false, true) { connection ->
            EntityUpsertAdapter<Any>(DatabaseInsertAdapter(10), EntityUpdateAdapter(11)).upsert(connection, rows)
        }
        return SuccessResult(rows)
    } catch (t: Throwable) {
        return ApiFailure(t)
    }
}
