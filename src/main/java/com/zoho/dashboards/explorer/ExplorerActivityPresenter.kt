/*
 * Backs a workspace folder explorer screen as a ViewModel: `getItems` combines dashboards,
 * reports, folder access data and the folder data manager's folder map into `state`. The lists are
 * filtered to the current folder, or, while search is on, to the current folder plus the
 * subfolders listed when collection began. The menu, sort, search and card-tap callbacks change
 * `moreViewState` and `state` or route to other screens through `ZDAppRouter`. `getItems` must run
 * in a coroutine and keeps collecting, so the lists refresh whenever any source flow emits.
 */
package com.zoho.dashboards.explorer

import android.content.Context
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.ViewModel
import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.FolderExtraData
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.ZDAppRouter
import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils
import com.zoho.dashboards.components.zdGlobalMore.SortOptionList
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState
import com.zoho.dashboards.dataModals.WorkspaceModal
import com.zoho.dashboards.database.WorkspaceEntity
import com.zoho.dashboards.reportView.reporsitory.ReportRepository
import com.zoho.dashboards.workspaceView.WorkspaceRepository
import com.zoho.dashboards.workspaceView.views.toListDataModal
import unnamed.FeatureItem
import com.zoho.zdcommon.activity
import com.zoho.zdcommon.hideKeyBoard
import com.zoho.zdcore.common.datamodals.ZDWorkspacePermissionDataModals
import com.zoho.zdcore.workspaceview.datamodals.FolderModal
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta
import kotlinx.coroutines.flow.combine

class ExplorerActivityPresenter(private val workspaceRepository: WorkspaceRepository,
                                private val workspaceViewMeta: WorkspaceViewMeta,
                                private val explorerView: ExplorerViewProtocol,
                                private val reportRepository: ReportRepository,
                                val folderID: Long) : ViewModel(),
    ExplorerActivityActions {

    /**
     * Shared popup state: passed into `state` at construction and shown, hidden or re-sorted by
     * the menu, sort and info handlers below.
     */
    val moreViewState = ZDGlobalMoreViewState()

    /**
     * Compose-backed, so `isSubFolderViewed` and `currentFolder` recompute when it changes; it
     * starts equal to `folderID` and nothing shown here reassigns it.
     */
    var currentFolderId: Long by mutableStateOf(folderID)
    val isSubFolderViewed by derivedStateOf { currentFolderId != folderID }

    /**
     * Its `folders` flow feeds `getItems`, its `defaultFolder` receives items whose folder is
     * unknown, and its `isFetching` flag decides whether an empty screen is closed.
     */
    private val folderDataManager =
        ZDAppSetup.getKMPService().getFolderDataManager(
            workspaceViewMeta,
            workspaceRepository.getFolderAction()
        )
    /**
     * Replaced wholesale on every combined emission, before any filtering reads `currentFolder`.
     */
    var folders by mutableStateOf(mapOf<String, FolderModal>())
    
    /**
     * Built once, with the map that is still empty at this point; `getItems` later pushes each new
     * folder map into it.
     */
    val state: ExplorerViewState = ExplorerViewState(folders, folderID, moreViewState)

    /**
     * Checks the initial `folderID`, not `currentFolderId`: an id of zero or less yields a
     * synthetic folder with the "my reports" name (empty if there is no app instance). Otherwise
     * the folder is looked up by string key, falling back to a nameless placeholder, e.g. id 42
     * missing gives FolderModal("42").
     */
    val currentFolder by derivedStateOf {
        if(folderID <= 0) {
            FolderModal(folderID.toString(),
                AppDelegate.instance?.getString(R.string.my_reports_folder_name) ?: "")
        } else {
            folders.getOrDefault(currentFolderId.toString(), FolderModal(currentFolderId.toString()))
        }
    }

    /**
     * Read on every emission to decide folder reassignment, and passed into menus and folder
     * intents; starts with the default permissions.
     */
    var zdWorkspacePermissionDataModals by mutableStateOf(
        ZDWorkspacePermissionDataModals()
    )

    /**
     * May be null; every caller below guards with `?.let`, so a missing view context silently
     * skips the action.
     */
    val context: Context?
        get() = explorerView.viewContext


    /**
     * Suspends for as long as the combined flow stays active; the collect below does not return on
     * its own.
     */
    suspend fun getItems() {
        // Built once per call: the current folder id plus the subfolder ids in `state` at that
        // moment. Search mode matches items against this snapshot, which is not rebuilt on later
        // emissions.
        val folderIDs = mutableStateOf(listOf<Long>())

        val dashboardFlow = workspaceRepository.getDashboardsFromWorkspace(workspaceViewMeta.workspaceID)

        folderIDs.value = folderIDs.value + currentFolderId
        state.subFoldersItems.forEach {
            folderIDs.value = folderIDs.value + it.id
        }


        val reportFlow = reportRepository.getReportsFromWorkspace(workspaceViewMeta.workspaceID)
        val foldersFlow = workspaceRepository.getFoldersByWorkspaceId(workspaceViewMeta.workspaceID)

        // Runs again whenever any of the four flows emits, once each has emitted at least once.
        combine(dashboardFlow,
            folderDataManager.folders,
            reportFlow,
            foldersFlow) { dashboards, foldersMap, reports, accessibleFolders ->

            val tempDashboardCount: LinkedHashMap<String, Int> = linkedMapOf()
            // Both maps are updated first so `currentFolder` and the filter list see the latest
            // folders before the children are filtered below.
            folders = foldersMap
            state.folders = foldersMap
            state.updateFilterList()

            dashboards.forEach {
                // when user role dont have access to my reports then all unknown folder should be set to default
                if(zdWorkspacePermissionDataModals.userRole?.showMyReportsFolderForThisRole() == false && it.isUnknownFolderId())
                    // Mutates the entity in place, so the later filter pass sees the moved id;
                    // falls back to 0 when there is no default folder or its id is not numeric.
                    it.dashboardEntity.folderId = folderDataManager.defaultFolder.value?.folderId?.toLongOrNull() ?: 0
                val fldID = it.dashboardEntity.folderId.toString()
                // Counts items per folder id string, e.g. dashboards in folders 5, 5 and 7 give
                // {"5"=2, "7"=1}.
                tempDashboardCount[fldID] = (tempDashboardCount.getOrDefault(fldID, 0) + 1)
            }

            // Reports add to the per-folder counts only when the reports tab feature is supported.
            if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ReportsTab)) {
                reports.forEach {
                    // when user role dont have access to my reports then all unknown folder should be set to default
                    if(zdWorkspacePermissionDataModals.userRole?.showMyReportsFolderForThisRole() == false && it.isUnknownFolderId())
                        it.reportEntity.folderId = folderDataManager.defaultFolder.value?.folderId?.toLongOrNull() ?: 0
                    val fldID = it.reportEntity.folderId.toString()
                    tempDashboardCount[fldID] = (tempDashboardCount.getOrDefault(fldID, 0) + 1)
                }
            }



            // The reassignment is repeated here. With search on, any item in the snapshot folders
            // is kept; otherwise only items directly in the current folder.
            val dashboards_ = dashboards.filter {
                // when user role dont have access to my reports then all unknown folder should be set to default
                if(zdWorkspacePermissionDataModals.userRole?.showMyReportsFolderForThisRole() == false && it.isUnknownFolderId())
                    it.dashboardEntity.folderId = folderDataManager.defaultFolder.value?.folderId?.toLongOrNull() ?: 0
                if (state.isSearchEnable) folderIDs.value.contains(it.dashboardEntity.folderId)
                else it.dashboardEntity.folderId == currentFolderId
            }.map {
                it.toListDataModal()
            }

            // Keeps only direct children, comparing each parent id string with the current
            // folder's id.
            val folders_ = foldersMap.filter {
                it.value.parentFolderId == currentFolder.folderId
            }.map {
                // The access time comes from the matching accessible folder by id string, and is 0
                // when no match exists.
                val folderAccessTimeData =
                    accessibleFolders.find { finder -> it.value.folderId == finder.id.toString() }
                val folderEntity =
                    it.value.copy(lastAccessTime = folderAccessTimeData?.lastAccessTime ?: 0)
                val model = folderEntity.toListDataModal()
                // The badge count covers only items placed directly in that folder, not in nested
                // folders; it is 0 when the folder has none.
                model.copy(folderExtraData = FolderExtraData(tempDashboardCount.getOrDefault(model.id.toString(), 0))
                )
            }
            // Reports are filtered even when the reports tab is unsupported; the collector then
            // discards them.
            val reports_ = reports.filter {
                if(zdWorkspacePermissionDataModals.userRole?.showMyReportsFolderForThisRole() == false && it.isUnknownFolderId())
                    it.reportEntity.folderId = folderDataManager.defaultFolder.value?.folderId?.toLongOrNull() ?: 0
                if (state.isSearchEnable) folderIDs.value.contains(it.reportEntity.folderId)
                else it.reportEntity.folderId == currentFolderId
            }.map {
                it.toListDataModal()
            }
            Pair(Pair(dashboards_, folders_), reports_)
        }.collect {
            // All three lists are assigned before `prepareItems`, so it works on a consistent set.
            state.dashboardsItems = it.first.first
            state.subFoldersItems = it.first.second
            state.reportItems = if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ReportsTab)) it.second else listOf()
            state.prepareItems {
                // The callback closes the screen only once the folder manager has finished
                // fetching, so a folder that is still loading is not exited.
                if(!folderDataManager.isFetching.value) {
                    onBackIconPressed()
                }
            }
        }
    }

    /**
     * Always returns true. Apart from the info case, nothing happens when `context` is null, and
     * the menu then stays open.
     */
    override fun onClick(listDataModal: ListDataModal, option: ZDGlobalMoreViewOption, context: Context?): Boolean {
        if(option == ZDGlobalMoreViewOption.InfoSection){
            moreViewState.isInfoVisible = true
        }  else {
            context?.let { context_ ->
                if(listDataModal.type == ListDataType.Folder || option == ZDGlobalMoreViewOption.MoveToFolderSection){
                    MoreOptionUtils.folderItemMoreAction(
                        listDataModal,
                        option,
                        context_,
                        workspaceViewMeta,
                        {
                            // Compares the item held by the menu, not the argument, so removing
                            // the folder currently shown leaves the screen.
                            if (moreViewState.listDataModal.id == currentFolderId) {
                                explorerView.backPressed()
                            }
                        },
                        workspaceRepository.getFolderAction(),
                        folderMoreOptionAction = this
                    )
                } else {
                    MoreOptionUtils.performActionFor(option, listDataModal, context_)
                }
                moreViewState.hide()
            }
        }
        return true
    }

    /**
     * Clears the search text on every toggle and refilters, so reopening search starts from an
     * empty query.
     */
    override fun onSearchToggle(isSearchActive: Boolean) {
        state.isSearchEnable = isSearchActive
        state.searchText = ""
        state.updateFilterList()
    }

    override fun onSearchTextChange(searchText: String?) {
        // A null text is ignored. This handler does not refilter, unlike the toggle.
        searchText?.let {
            state.searchText = it
        }
    }

    override fun onBackIconPressed() {
        explorerView.backPressed()
    }

    override fun onMoreClick(offset: Offset) {
        val workspaceModal = WorkspaceModal()
        workspaceModal.workspaceEntity = WorkspaceEntity().copy(id = workspaceViewMeta.workspaceID)
        // Describes the current folder as a folder item: zero count, whether it has subfolders,
        // and whether one of them is the default folder. The workspace is identified only by its
        // id.
        moreViewState.show(ListDataModal(state.getCurrentFolder().toListDataModal().folderModal,
            null,
            null,
            null, ListDataType.Folder,
            FolderExtraData(0, state.subFoldersItems.isNotEmpty(), thisFolderHaveDefaultSubfolder())).copy(workspaceModal = workspaceModal), offset,
            true,
            zdWorkspacePermissionDataModals = zdWorkspacePermissionDataModals)
    }

    override fun openCreateFolderView(listViewDataModal: ListDataModal) {
        // Gets a folder data manager without the folder action, unlike the presenter's own field;
        // the view's activity must be a `BaseActivity`.
        ZDAppRouter.openCreateFolderView(
            explorerView.activity as BaseActivity,
            ZDAppSetup.getKMPService().getFolderDataManager(workspaceViewMeta),
            listViewDataModal,
            workspaceViewMeta
        )
    }

    override fun openRenameView(listViewDataModal: ListDataModal) {
        // Same cast requirement and separate manager instance as the create-folder route.
        ZDAppRouter.openFolderRenameView(
            explorerView.activity as BaseActivity,
            ZDAppSetup.getKMPService().getFolderDataManager(workspaceViewMeta),
            listViewDataModal,
            workspaceViewMeta
        )
    }

    override fun moveToFolderView(listViewDataModal: ListDataModal) {
        ZDAppRouter.openMoveToFolderView(
            explorerView.activity as BaseActivity,
            workspaceViewMeta,
            listViewDataModal
        )
    }

    override fun onSortClick(option: ZDGlobalMoreViewOption) {
        // Toggles only within one axis: name ascending becomes descending, and any other option,
        // including a time sort, becomes name ascending; time behaves the same way.
        when (option) {
            ZDGlobalMoreViewOption.SortByName -> {
                moreViewState.currentSortOption.value =
                    if (moreViewState.currentSortOption.value == SortOptionList.NameAscending) {
                        SortOptionList.NameDescending
                    } else {
                        SortOptionList.NameAscending
                    }
            }

            ZDGlobalMoreViewOption.SortByTime -> {
                moreViewState.currentSortOption.value =
                    if (moreViewState.currentSortOption.value == SortOptionList.TimeAscending) {
                        SortOptionList.TimeDescending
                    } else {
                        SortOptionList.TimeAscending
                    }
            }

            else -> {}
        }
        // Re-sorts the current lists without waiting for a new flow emission, then closes the
        // popup.
        state.prepareItems()
        moreViewState.hide()
    }

    /**
     * Only opens the sort popup at the tap position; the chosen option arrives through the other
     * `onSortClick`.
     */
    override fun onSortClick(offset: Offset) {
        moreViewState.showSortOption(offset)
    }

    override fun favIconAction(listDataModal: ListDataModal) {
        // For non-folder items this reaches the generic action handler, since favourite is not the
        // move-to-folder option.
        onClick(listDataModal, ZDGlobalMoreViewOption.FavouriteSection, context)
    }

    override fun onMoreTapped(listDataModal: ListDataModal, viewOffset: Offset) {
        context?.let {
            // The keyboard is hidden first so it does not cover the popup.
            it.activity?.hideKeyBoard()
        }

        // Attaches a workspace modal carrying only the workspace id, as `onMoreClick` does.
        val workspaceModal = WorkspaceModal()
        workspaceModal.workspaceEntity = WorkspaceEntity().copy(id = workspaceViewMeta.workspaceID)
        moreViewState.show(
            listDataModal.copy(workspaceModal = workspaceModal),
            viewOffset,
            zdWorkspacePermissionDataModals = zdWorkspacePermissionDataModals
        )
    }

    override fun onCardTap(listDataModal: ListDataModal) {
        when (listDataModal.type) {
            ListDataType.Folder -> {
                // Opens a new folder screen and passes the folder id, the create-folder permission
                // and the role id, if there is one; nothing opens when the id or the context is
                // null.
                if (listDataModal.folderModal?.id != null) {
                    context?.let {
                        ZDAppRouter.openFolderView(
                            it,
                            workspaceViewMeta
                        ) { intent ->
                            listDataModal.folderModal?.id?.let { intent.putExtra("folderId", it.toLong()) }
                            intent.putExtra("folderPermission", zdWorkspacePermissionDataModals.createFolder)
                            zdWorkspacePermissionDataModals.userRole?.let { intent.putExtra("userRoleId", it.userRoleId) }
                        }
                    }
                }
            }

            // The folder id extra may be null when the dashboard has no entity.
            ListDataType.Dashboard -> context?.let {
                ZDAppRouter.openDashboardView(it, listDataModal) { intent ->
                    intent.putExtra("folderId", listDataModal.dashboardModal?.dashboardEntity?.folderId)
                }
            }

            ListDataType.Report -> context?.let {
                ZDAppRouter.openReportView(
                    it,
                    listDataModal
                ) { intent ->
                    intent.putExtra("folderId", listDataModal.reportModal?.reportEntity?.folderId)
                    // Reports also carry the organisation id from the workspace meta.
                    intent.putExtra("orgId", workspaceViewMeta.orgID)
                }
            }

            else -> return
        }
    }

    /**
     * True if any listed subfolder id string equals the default folder's id; always false when
     * there is no default folder.
     */
    private fun thisFolderHaveDefaultSubfolder() : Boolean{
        state.subFoldersItems.forEach {
            if(it.id.toString() == folderDataManager.defaultFolder.value?.folderId) {
                return true
            }
        }
        return false
    }
}
