package unnamed

import kotlinx.serialization.Serializable

/**
 * A dashboard as the dashboards list API returns it (serial name ZDDashboardApiItem): name,
 * description and id, its workspace, who created and last changed its data, the favourite and
 * view-admin flags, created and modified times, who shared it and its organization. Every field
 * is optional in the input.
 */
@Serializable(with = DashboardApiItemSerializer::class)
data class DashboardApiItem(
    val name: String = "",
    val desc: String = "",
    val id: Long = 0L,
    val workspaceId: Long = 0L,
    val workspaceName: String = "",
    val createdBy: String = "",
    val dataModifiedBy: String = "",
    val isFavourite: Boolean = false,
    val isViewAdmin: Boolean = false,
    val createdTime: Long = 0L,
    val modifiedTime: Long = 0L,
    val sharedBy: String = "",
    val orgId: Long = 0L,
)
