package unnamed

import androidx.room.EntityUpsertAdapter
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties

/**
 * The gallery catalogue in the gallery database: its read (the gallery workspaces and every dashboard, SwitchFunction2
 * kinds 12 and 13, as one snapshot), its write (GalleryLoader.createGallery's DataStoreUpdateLambda case 3: the
 * "Gallery" organisation, the workspaces, the dashboards and the catalogue revision upserted by the gallery's insert /
 * update statements) and the server's rows as those tables' rows.
 */
@Suppress("UNCHECKED_CAST")
suspend fun readCatalogSnapshot(loader: GalleryLoader): ZDGalleryCatalogSnapshot =
    DbCalls.performSuspending(loader.store.backend, true, true) { connection ->
        ZDGalleryCatalogSnapshot(
            SwitchFunction2(12).invoke(connection) as List<WorkspaceEntity2>,
            SwitchFunction2(13).invoke(connection) as List<DashboardEntity2>,
        )
    }

/** One transaction; the revision (the time of the store) is written last, so the revision flow reads the new rows. */
suspend fun storeGalleryCatalog(
    dao: GalleryDao_Impl,
    organization: OrganizationEntity,
    workspaces: List<*>,
    dashboards: List<*>,
) {
    DbCalls.performSuspending(dao.backend, false, true) { connection ->
        EntityUpsertAdapter<Any>(DatabaseInsertAdapter(14), EntityUpdateAdapter(7)).upsert(connection, organization)
        EntityUpsertAdapter<Any>(DatabaseInsertAdapter(16), EntityUpdateAdapter(12)).upsert(connection, workspaces)
        EntityUpsertAdapter<Any>(DatabaseInsertAdapter(12), EntityUpdateAdapter(9)).upsert(connection, dashboards)
        EntityUpsertAdapter<Any>(DatabaseInsertAdapter(13), EntityUpdateAdapter(10))
            .upsert(connection, GalleryCatalogRevision(System.currentTimeMillis()))
    }
}

/**
 * A workspace of the server's catalogue as a gallery row (field by field as WorkSpaceProperties.prepareWorkspaceEntity),
 * under the loader's "Gallery" organisation (id 0, the key of workspaces.orgId).
 */
fun toGalleryWorkspace(workspace: WorkSpaceProperties, now: Long): WorkspaceEntity2 = WorkspaceEntity2(
    workspace.id.toLong(), 0L, workspace.name, workspace.description, workspace.createdBy, workspace.modifiedBy,
    workspace.isShared, workspace.isFavorite, workspace.createdTime, workspace.modifiedTime, workspace.lastAccessedTime,
    workspace.zuid, workspace.isUserPhotoExist, workspace.sharedBy, now, workspace.department, workspace.connectorName,
    workspace.defaultView, true, workspace.isDefault,
)

/** A dashboard of a catalogue workspace's view list as a gallery row (organisation 0, as its workspace). */
fun toGalleryDashboard(dashboard: DashboardProperties, now: Long): DashboardEntity2 = DashboardEntity2(
    dashboard.id.toLong(), dashboard.wid.toLong(), 0L, dashboard.folderId.toLong(), dashboard.name,
    dashboard.description, dashboard.createdBy, dashboard.modifiedBy, dashboard.isShared, dashboard.isFavorite,
    dashboard.hasAdminPermission, dashboard.createdTime, dashboard.modifiedTime, dashboard.lastAccessedTime,
    dashboard.zuid, dashboard.isUserPhotoExist, dashboard.sharedBy, now, dashboard.isGlobalUFEnabled,
)
