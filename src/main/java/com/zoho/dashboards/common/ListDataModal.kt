/*
 * Presents workspaces, dashboards, reports and folders as one list row by wrapping up to four
 * optional source modals plus a `type` tag. Every computed property dispatches on `type` to read
 * from the matching modal and falls back to a neutral value such as "", "-", 0, false or null when
 * that modal or its entity is absent. `type` is mutable, so changing it after construction
 * switches which wrapped modal every property reads. The only stored state besides the modals is
 * `type` and `folderExtraData`. The toolbar flag is the one property that writes back into a
 * wrapped modal.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.dataModals.WorkspaceModal

import unnamed.FolderItem
import unnamed.getIconForType

/**
 * Only the modal matching `type` is consulted by most properties. Data-class `equals` compares
 * every constructor property, including the wrapped modals and `folderExtraData`.
 */
data class ListDataModal(
    val folderModal: FolderItem? = null,
    val workspaceModal: WorkspaceModal? = null,
    val dashboardModal: DashboardModal? = null,
    val reportModal: ReportModal? = null,
    var type: ListDataType = ListDataType.Workspaces,
    val folderExtraData: FolderExtraData = FolderExtraData(),
) {
    /**
     * Compares six derived display values rather than the wrapped objects. Two rows wrapping
     * different modal instances are therefore equal here when id, name, favourite flag, sharer and
     * both timestamps agree. `type` is not compared directly, only through the values it selects.
     */
    fun compare(listDataModal: ListDataModal): Boolean {
        return id == listDataModal.id &&
            name == listDataModal.name &&
            isFavorite == listDataModal.isFavorite &&
            sharedBy == listDataModal.sharedBy &&
            createdTime == listDataModal.createdTime &&
            modifiedTime == listDataModal.modifiedTime
    }

    /**
     * Only Workspaces, Dashboard and Report are read. WS, FAV, WS_FOLDERED and Folder yield ""
     * even when `workspaceModal` is set.
     */
    val createdBy: String get() {
        return when (type) {
            ListDataType.Workspaces -> workspaceModal?.workspaceEntity?.createdBy ?: ""
            ListDataType.Dashboard -> {
                dashboardModal?.dashboardEntity?.createdBy ?: ""
            }
            ListDataType.Report -> reportModal?.reportEntity?.createdBy ?: ""
            else -> {
                ""
            }
        }
    }

    /**
     * Returns 0 for any type other than Workspaces, Dashboard and Report, and whenever the entity
     * is missing.
     */
    val createdTime: Long get() {
        return when (type) {
            ListDataType.Workspaces -> workspaceModal?.workspaceEntity?.createdTime ?: 0
            ListDataType.Dashboard -> {
                dashboardModal?.dashboardEntity?.createdTime ?: 0
            }
            ListDataType.Report -> reportModal?.reportEntity?.createdTime ?: 0
            else -> {
                0
            }
        }
    }

    /**
     * There is no `else` branch, so these seven cases cover every `ListDataType`. Adding a value
     * stops this from compiling until a branch is written.
     */
    val description: String get() {
        return when (type) {
            ListDataType.Workspaces, ListDataType.WS, ListDataType.FAV, ListDataType.WS_FOLDERED -> workspaceModal?.workspaceEntity?.description ?: ""
            ListDataType.Dashboard -> dashboardModal?.dashboardEntity?.description ?: ""
            ListDataType.Report -> reportModal?.reportEntity?.description ?: ""
            ListDataType.Folder -> folderModal?.description ?: ""
        }
    }

    /**
     * The rule differs by type. For Workspaces it is derived as "entity exists and is not shared".
     * For Dashboard it is read from the entity. Every remaining type, Folder included, reads
     * `reportModal`, giving false when that modal is null.
     */
    val hasAdminPermission: Boolean get() {
        return when (type) {
            ListDataType.Workspaces -> {
                // The left-hand null check short-circuits `&&`, so the `!!` is reached only when
                // the entity is non-null.
                workspaceModal?.workspaceEntity != null && !workspaceModal?.workspaceEntity!!.isShared
            }
            ListDataType.Dashboard -> {
                dashboardModal?.dashboardEntity?.hasAdminPermission ?: false
            }
            else -> {
                reportModal?.reportEntity?.hasAdminPermission ?: false
            }
        }
    }

    /**
     * For the three listed types the enum constant's own name is passed, for example "Dashboard".
     * Other types pass the report entity's type string, or "AnalysisView" when there is none.
     */
    val homeCardIcon: Int get() {
        return when (type) {
            ListDataType.Workspaces,
            ListDataType.Dashboard,
            ListDataType.Folder,
            -> getIconForType(type.name)
            else -> getIconForType(reportModal?.reportEntity?.type ?: "AnalysisView")
        }
    }

    val id: Long get() {
        return when (type) {
            ListDataType.Workspaces, ListDataType.WS, ListDataType.FAV, ListDataType.WS_FOLDERED -> workspaceModal?.workspaceEntity?.id ?: 0
            ListDataType.Dashboard -> dashboardModal?.dashboardEntity?.id ?: 0
            ListDataType.Report -> reportModal?.reportEntity?.id ?: 0
            ListDataType.Folder -> {
                // Folder ids are held as strings. A value that is not numeric, such as "abc",
                // becomes 0 instead of throwing.
                folderModal?.id?.toLongOrNull() ?: 0
            }
        }
    }

    val lastAccessedTime: Long get() {
        return when (type) {
            ListDataType.Workspaces, ListDataType.WS, ListDataType.FAV, ListDataType.WS_FOLDERED -> {
                workspaceModal?.workspaceEntity?.lastAccessedTime ?: 0
            }
            ListDataType.Dashboard -> {
                dashboardModal?.dashboardEntity?.lastAccessedTime ?: 0
            }
            // Reports have no access time here, so their modified time stands in.
            ListDataType.Report -> reportModal?.reportEntity?.modifiedTime ?: 0
            ListDataType.Folder -> {
                folderModal?.lastAccessedTime ?: 0
            }
        }
    }

    /**
     * Unlike the other string properties, the fallback is "-" rather than "".
     */
    val lastModifiedBy: String get() {
        return when (type) {
            ListDataType.Workspaces -> {
                workspaceModal?.workspaceEntity?.modifiedBy ?: "-"
            }
            ListDataType.Dashboard -> {
                dashboardModal?.dashboardEntity?.modifiedBy ?: "-"
            }
            ListDataType.Report -> {
                reportModal?.reportEntity?.modifiedBy ?: "-"
            }
            else -> {
                "-"
            }
        }
    }

    val modifiedTime: Long get() {
        return when (type) {
            ListDataType.Workspaces -> {
                workspaceModal?.workspaceEntity?.modifiedTime ?: 0
            }
            ListDataType.Dashboard -> {
                dashboardModal?.dashboardEntity?.modifiedTime ?: 0
            }
            ListDataType.Report -> reportModal?.reportEntity?.modifiedTime ?: 0
            else -> {
                0
            }
        }
    }

    /**
     * The `else` covers WS, FAV, WS_FOLDERED and Report alike, so those types take their name from
     * `reportModal`, not `workspaceModal`.
     */
    val name: String get() {
        return when (type) {
            ListDataType.Workspaces -> workspaceModal?.workspaceEntity?.name ?: ""
            ListDataType.Dashboard -> dashboardModal?.dashboardEntity?.name ?: ""
            ListDataType.Folder -> folderModal?.name ?: ""
            else -> {
                reportModal?.reportEntity?.name ?: ""
            }
        }
    }

    val orgId: Long get() {
        return when (type) {
            ListDataType.Workspaces -> workspaceModal?.workspaceEntity?.orgId ?: 0
            ListDataType.Dashboard -> dashboardModal?.dashboardEntity?.orgId ?: 0
            ListDataType.Report -> reportModal?.reportEntity?.orgId ?: 0
            else -> {
                0
            }
        }
    }

    /**
     * Workspace types have no parent folder and report 0.
     */
    val parentFolderID: Long get() {
        return when (type) {
            ListDataType.Dashboard -> dashboardModal?.dashboardEntity?.folderId ?: 0
            ListDataType.Report -> reportModal?.reportEntity?.folderId ?: 0
            ListDataType.Folder -> {
                folderModal?.parentFolderId?.toLong() ?: 0
            }
            else -> {
                0
            }
        }
    }

    val sharedBy: String get() {
        return when (type) {
            ListDataType.Workspaces -> workspaceModal?.workspaceEntity?.sharedBy ?: ""
            ListDataType.Dashboard -> dashboardModal?.dashboardEntity?.sharedBy ?: ""
            ListDataType.Report -> reportModal?.reportEntity?.sharedBy ?: ""
            else -> {
                ""
            }
        }
    }

    /**
     * Shown only for Workspaces rows that are shared and have a sharer that is neither empty nor
     * whitespace. A sharer of " " hides the details.
     */
    val showSharedByDetails: Boolean get() {
        return isShared && !sharedBy.isBlank() && type == ListDataType.Workspaces
    }

    /**
     * For Folder the id comes from `workspaceModal`, so a folder row must carry its workspace's
     * modal to return a non-zero id.
     */
    val workspaceId: Long get() {
        return when (type) {
            ListDataType.Workspaces, ListDataType.WS, ListDataType.FAV, ListDataType.WS_FOLDERED -> workspaceModal?.workspaceEntity?.id ?: 0
            ListDataType.Dashboard -> dashboardModal?.dashboardEntity?.wid ?: 0
            ListDataType.Report -> reportModal?.reportEntity?.wid ?: 0
            ListDataType.Folder -> {
                workspaceModal?.workspaceEntity?.id ?: 0
            }
        }
    }

    /**
     * Nullable, so types without a zuid give null instead of 0.
     */
    val zuid: Long? get() {
        return when (type) {
            ListDataType.Workspaces -> {
                workspaceModal?.workspaceEntity?.zuid
            }
            ListDataType.Dashboard -> {
                dashboardModal?.dashboardEntity?.zuid
            }
            else -> {
                null
            }
        }
    }

    val isDefault: Boolean get() {
        return when (type) {
            // The elvis operator binds tighter than `==`, so this compares the default workspace
            // value with `(id ?: 0)`. Without an entity the comparison is against 0.
            ListDataType.Workspaces -> AppProperties.defaultWorkspace.value == workspaceModal?.workspaceEntity?.id ?: 0
            ListDataType.Folder -> {
                folderModal?.isDefault ?: false
            }
            else -> {
                false
            }
        }
    }

    val isFavorite: Boolean get() {
        return when (type) {
            ListDataType.Workspaces -> workspaceModal?.workspaceEntity?.isFavorite ?: false
            ListDataType.Dashboard -> dashboardModal?.dashboardEntity?.isFavorite ?: false
            ListDataType.Report -> reportModal?.reportEntity?.isFavorite ?: false
            else -> {
                false
            }
        }
    }

    val isShared: Boolean get() {
        return when (type) {
            ListDataType.Workspaces -> workspaceModal?.workspaceEntity?.isShared ?: false
            ListDataType.Dashboard -> dashboardModal?.dashboardEntity?.isShared ?: false
            ListDataType.Report -> reportModal?.reportEntity?.isShared ?: false
            else -> {
                false
            }
        }
    }

    /**
     * There is no backing field. Both accessors go straight to the wrapped modal, so the flag
     * survives only while that modal instance is kept.
     */
    var isToolBarEnabled: Boolean
        get() {
        return when (type) {
            ListDataType.Workspaces -> workspaceModal?.isToolBarEnabled ?: false
            ListDataType.Dashboard -> dashboardModal?.isToolBarEnabled ?: false
            ListDataType.Report -> reportModal?.isToolBarEnabled ?: false
            else -> {
                false
            }
        }
    }

        set(isToolBarEnabled) {
        // The setter's `else` routes Folder and the WS-style types to `reportModal`, while the
        // getter returns false for them. Writing when the target modal is null does nothing.
        when (type) {
            ListDataType.Workspaces -> workspaceModal?.isToolBarEnabled = isToolBarEnabled
            ListDataType.Dashboard -> dashboardModal?.isToolBarEnabled = isToolBarEnabled
            else -> reportModal?.isToolBarEnabled = isToolBarEnabled
        }
    }
}
