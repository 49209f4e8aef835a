package unnamed

import androidx.room.EntityUpsertAdapter
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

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

/** The stored catalogue, read again at each catalogue revision (the gallery_catalog_revision row its write sets last). */
fun catalogueSnapshots(loader: GalleryLoader): Flow<ZDGalleryCatalogSnapshot> {
    // The flow is keyed on the gallery_catalog_revision table of the loader's
    // database.
    val revisionFlow = androidx.room.coroutines.createFlow(
        loader.store.backend,
        false,
        arrayOf<String>("gallery_catalog_revision"),
        { connection: androidx.sqlite.SQLiteConnection -> connection.prepare("SELECT revision FROM gallery_catalog_revision WHERE id = 0").use { st -> if (st.step() && !st.isNull(0)) st.getLong(0) else null } }
    )
    // Kind 6: each revision reads the stored catalogue.
    return revisionFlow.map { readCatalogSnapshot(loader) }
}

// DataFlowBlock's fetch: the server's catalogue ("/sample"); a failure is thrown to its caller (collect, reload).
@Suppress("UNCHECKED_CAST")
suspend fun fetchCatalogue(fetcher: GalleryCatalogueFetcher, loader: GalleryLoader) {
    val result = fetcher.fetchGalleryCatalogue()
    if (result is ApiFailure) throw result.throwable
    val rows = (result as ApiSuccess).value as List<WorkSpaceProperties>
    val now = System.currentTimeMillis()
    val workspaces = ArrayList(rows.map { toGalleryWorkspace(it, now) })
    val dashboards = ArrayList(rows.flatMap { ws -> ws.dashboards.orEmpty().map { toGalleryDashboard(it, now) } })
    loader.createGallery(workspaces, dashboards)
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
