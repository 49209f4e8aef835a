package unnamed

import com.zoho.zdcore.zddatabase.ZDUserDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's organizations as kept in that user's [database] (the session builds one; AppComponent,
 * the app data manager and the home screen read it): the stored list as the home's [Organization]s, the stored
 * rows themselves, and the cache clear of sign-out.
 */
class RemoteWorkspaceApi(val database: ZDUserDatabase) {
    private val dao: OrganizationDao get() = database.organizationDao()

    /** The stored organizations (admin roles first); the flow emits again whenever the table changes. */
    fun observeOrganizations(): Flow<List<Organization>> =
        dao.observeAll().map { rows -> rows.map { it.toOrganization() } }

    /** The stored organization rows, read once. */
    suspend fun fetchOrganizations(): List<OrganizationEntity> = dao.getAll()

    /** Deletes every stored organization (the app data manager's "organization cache"). */
    suspend fun clearCache() = dao.deleteAll()

    private fun OrganizationEntity.toOrganization(): Organization =
        Organization(
            id = organizationId,
            name = name,
            role = role,
            owner = ownedBy,
            isDefault = isDefault,
            isScreenshotDisabled = screenshotDisabled,
            encryptionEnabled = encryptionEnabled,
        )
}
