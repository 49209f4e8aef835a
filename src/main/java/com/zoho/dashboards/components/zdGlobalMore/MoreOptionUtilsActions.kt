/*
 * The menu builders only read an item's ListDataModal and the given flags, then return options in
 * a fixed order, with checked states set on toggles. The action methods send favourite, default
 * and delete through DashboardUtils' operation call, and send folder options through a
 * FolderDataManager. Destructive options first show an alert whose delete action starts the work.
 * Results return through callbacks.
 */
package com.zoho.dashboards.components.zdGlobalMore

import android.content.Context
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AlertDiaolgActions
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.PermissionDetails
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.explorer.FolderMoreOptionAction
import com.zoho.zdcore.workspaceview.FolderDBAction
import com.zoho.zdcore.workspaceview.FolderDataManager
import com.zoho.zdcore.workspaceview.datamodals.FolderModal
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import unnamed.DashboardSettings
import unnamed.PivotStructDetail
import com.zoho.zdcore.common.datamodals.ZDWorkspacePermissionDataModals as WorkspacePermissions

/** Builds the more-option menus of the home, workspace, dashboard and report screens and runs the shared options. */
class MoreOptionUtils {
    /**
     * The companion holds no fields. Each call works only from its arguments and the services it
     * calls.
     */
    companion object {
        /**
         * Sorts listed items by the chosen option: by name, or by the time the item was last
         * accessed, ascending or descending. sortedWith is stable, so equal keys keep their order.
         */
        @JvmStatic
        fun sortItems(items: List<ListDataModal>, sortOption: SortOptionList): List<ListDataModal> {
            // As an expression without an else, this when must cover every SortOptionList value. A
            // new option needs its comparator here.
            val comparator: Comparator<ListDataModal> = when (sortOption) {
                SortOptionList.NameAscending -> compareBy { it.name }
                SortOptionList.NameDescending -> compareByDescending { it.name }
                // For example, times 300, 100 and 200 ascending give 100, 200, 300.
                SortOptionList.TimeAscending -> compareBy { it.lastAccessedTime }
                SortOptionList.TimeDescending -> compareByDescending { it.lastAccessedTime }
            }
            // A new list is returned, and the input list is not reordered.
            return items.sortedWith(comparator)
        }

        /**
         * Options of an item on the home lists: favourite (workspaces and dashboards), default
         * (workspaces), info, and delete when the user administers the item.
         */
        @JvmStatic
        fun getHomeViewMoreOptionData(listDataModal: ListDataModal): List<ZDGlobalMoreViewOption> {
            // Options are added in menu order: favourite, default, info, delete.
            val options = mutableListOf<ZDGlobalMoreViewOption>()
            // A workspace the user administers gets all four options. A report gets only info,
            // plus delete when administered.
            if (listDataModal.type == ListDataType.Workspaces || listDataModal.type == ListDataType.Dashboard) {
                // The checked state mirrors isFavorite, which performActionFor reads to choose
                // Favorite or NotFavorite.
                options.add(ZDGlobalMoreViewOption.FavouriteSection.setChecked(listDataModal.isFavorite))
            }
            if (listDataModal.type == ListDataType.Workspaces) {
                options.add(ZDGlobalMoreViewOption.DefaultSection.setChecked(listDataModal.isDefault))
            }
            // Info is added for every item type.
            options.add(ZDGlobalMoreViewOption.InfoSection)
            if (listDataModal.hasAdminPermission) {
                options.add(ZDGlobalMoreViewOption.DeleteSection)
            }
            return options
        }

        /**
         * Options of an opened dashboard or report (isFullView) or of a report inside a dashboard.
         * Report-level permissions win over the workspace's when both are given.
         */
        @JvmStatic
        fun getMoreOptionData(
            listDataModal: ListDataModal,
            isFullView: Boolean,
            permissionDetails: PermissionDetails?,
            zdWorkspacePermissionDataModals: WorkspacePermissions,
            showInsightOption: Boolean,
            showVudOption: Boolean,
            changeChartIcon: Int?,
            isDataLabelEnabled: Boolean,
            isReportSpecificOperationAllowed: Boolean,
            isWebViewEnabled: Boolean,
            dashboardSettingsDataModal: DashboardSettings,
            isCompactEnabled: Boolean,
            pivotStructDetail: PivotStructDetail?,
            showInfoOption: Boolean,
            showTipsOption: Boolean,
            showDataLabelOption: Boolean,
        ): List<ZDGlobalMoreViewOption> {
            // When permissionDetails is null, every flag below comes from the workspace
            // permissions.
            val workspace = zdWorkspacePermissionDataModals
            val canShare = permissionDetails?.share ?: workspace.share
            val canExport = permissionDetails?.export ?: workspace.exportPerm
            val canComment = permissionDetails?.discussion ?: workspace.discussion
            val canSeeInsights = permissionDetails?.insight ?: workspace.insightPerm
            val canSeeVud = permissionDetails?.vud ?: workspace.vud
            val reportType = listDataModal.reportModal?.reportEntity?.type ?: ""
            // isTabular hides the change-chart option and is required for the web-view option.
            val isTabular = reportType in listOf(REPORT_TYPE_TABLE, REPORT_TYPE_PIVOT, REPORT_TYPE_SUMMARY_VIEW, REPORT_TYPE_QUERY_TABLE)

            // For example, a full-view dashboard with every flag on and all permissions lists:
            // refresh, favourite, share, export, comment, insights, VUD, data label, delete, tips,
            // info. Change chart joins them when an icon is given and the type allows it.
            val options = mutableListOf<ZDGlobalMoreViewOption>()
            // Refresh and favourite appear only on a full-size view. A report inside a dashboard
            // starts at share.
            if (isFullView) {
                options.add(ZDGlobalMoreViewOption.RefreshSection)
                if (listDataModal.type == ListDataType.Dashboard) {
                    options.add(ZDGlobalMoreViewOption.FavouriteSection.setChecked(listDataModal.isFavorite))
                }
            }
            // Share, export and comment need both the caller's report-specific flag and the
            // matching permission.
            if (isReportSpecificOperationAllowed) {
                if (canShare) options.add(ZDGlobalMoreViewOption.ShareSection)
                if (canExport) options.add(ZDGlobalMoreViewOption.ExportSection)
                if (canComment) options.add(ZDGlobalMoreViewOption.CommentSection)
            }
            // Insights and VUD each need the caller's show flag and the permission.
            if (showInsightOption && canSeeInsights) options.add(ZDGlobalMoreViewOption.ZiaInsightsSection)
            if (showVudOption && canSeeVud) options.add(ZDGlobalMoreViewOption.VudSection)
            // An icon alone is not enough: tabular and widget reports never get this option.
            if (changeChartIcon != null && !isTabular && reportType != REPORT_TYPE_WIDGET) {
                options.add(ZDGlobalMoreViewOption.ChangeChartSection.setChangeChartIcon(changeChartIcon))
            }
            // The compact and data-as switches appear for any pivot detail. Their checked states
            // come from isCompactEnabled and dataAsRow.
            if (pivotStructDetail != null) {
                options.add(ZDGlobalMoreViewOption.ZDPivotCompactSwitch.setChecked(isCompactEnabled))
                options.add(ZDGlobalMoreViewOption.ZDPivotDataAs.setChecked(pivotStructDetail.dataAsRow))
                // Totals and the visualisation act on the pivot's data columns.
                if (pivotStructDetail.dataColumns.isNotEmpty()) {
                    options.add(ZDGlobalMoreViewOption.ZDTableShowHide)
                    options.add(ZDGlobalMoreViewOption.ZDPivotVisualization)
                }
            }
            // The data-label toggle depends only on the caller's flag, not on permissions.
            if (showDataLabelOption) options.add(ZDGlobalMoreViewOption.DataLabelSection.setChecked(isDataLabelEnabled))
            // A table or pivot report opened full size can be shown as a web view.
            if (isFullView && listDataModal.type == ListDataType.Report && isTabular) {
                options.add(ZDGlobalMoreViewOption.WebViewSection.setChecked(isWebViewEnabled))
            }
            // On a full view, delete is offered only for dashboards the user administers.
            if (isFullView && listDataModal.type == ListDataType.Dashboard && listDataModal.hasAdminPermission) {
                options.add(ZDGlobalMoreViewOption.DeleteSection)
            }
            // When shown, tips and info close the list in that order.
            if (showTipsOption) options.add(ZDGlobalMoreViewOption.TipsSection)
            if (showInfoOption) options.add(ZDGlobalMoreViewOption.InfoSection)
            return options
        }

        /** The info rows of an item; rows with no value are left out. */
        @JvmStatic
        fun getInfoData(listDataModal: ListDataModal, onInfoReady: (List<InfoItem>) -> Unit) {
            // Rows keep a fixed order: description, created by, created on, last modified by, last
            // modified on, shared by.
            val items = mutableListOf<InfoItem>()
            if (listDataModal.description.isNotBlank()) {
                items.add(InfoItem(com.zoho.zadashboards.R.string.zd_info_description, listDataModal.description))
            }
            if (listDataModal.createdBy.isNotBlank()) {
                items.add(InfoItem(com.zoho.zadashboards.R.string.zd_info_created_by, listDataModal.createdBy))
            }
            // A time of zero or less counts as unset and is left out.
            if (listDataModal.createdTime > 0) {
                items.add(InfoItem(com.zoho.zadashboards.R.string.zd_info_created_on, DashboardUtils.getFormatterTimeString(listDataModal.createdTime)))
            }
            if (listDataModal.lastModifiedBy.isNotBlank()) {
                items.add(InfoItem(com.zoho.zadashboards.R.string.zd_info_last_modified_by, listDataModal.lastModifiedBy))
            }
            if (listDataModal.modifiedTime > 0) {
                items.add(InfoItem(com.zoho.zadashboards.R.string.zd_info_last_modified_on, DashboardUtils.getFormatterTimeString(listDataModal.modifiedTime)))
            }
            // This row follows the flag, not the value, so it is added even when sharedBy is
            // blank.
            if (listDataModal.showSharedByDetails) {
                items.add(InfoItem(com.zoho.zadashboards.R.string.zd_info_shared_by, listDataModal.sharedBy))
            }
            // The callback runs exactly once, before getInfoData returns, possibly with an empty
            // list.
            onInfoReady(items)
        }

        /**
         * Runs a shared option on an item: favourite and default toggle, delete after the user
         * confirms. [onComplete] runs once the server accepted the change.
         */
        @JvmStatic
        fun performActionFor(
            option: ZDGlobalMoreViewOption,
            listDataModal: ListDataModal,
            context: Context,
            onComplete: () -> Unit = {}
        ) {
            // Options other than favourite, default and delete do nothing here.
            when (option) {
                // The item's current favourite flag picks the operation, so the same entry toggles
                // the state.
                ZDGlobalMoreViewOption.FavouriteSection -> runOperation(
                    listDataModal,
                    if (listDataModal.isFavorite) DashboardOperation.NotFavorite else DashboardOperation.Favorite,
                    onComplete
                )
                // Default is always sent as Default, whatever the item's isDefault flag is.
                ZDGlobalMoreViewOption.DefaultSection -> runOperation(listDataModal, DashboardOperation.Default, onComplete)
                // Delete never runs directly. confirmDelete may refuse it or wait for the user's
                // choice.
                ZDGlobalMoreViewOption.DeleteSection -> confirmDelete(listDataModal, context, onComplete)
                else -> {}
            }
        }

        /**
         * Runs an option of a folder's menu, and move-to-folder for any item. Create, rename and
         * move open their views through [folderMoreOptionAction]; default, move-as-parent and
         * delete go through the workspace's folder data manager, which keeps [folderAction]'s
         * database copy in step. [onDeleted] runs once the folder is deleted.
         */
        @JvmStatic
        fun folderItemMoreAction(
            listDataModal: ListDataModal,
            option: ZDGlobalMoreViewOption,
            context: Context,
            workspaceViewMeta: WorkspaceViewMeta,
            onDeleted: () -> Unit = {},
            folderAction: FolderDBAction,
            folderMoreOptionAction: FolderMoreOptionAction
        ) {
            // Options other than the six named here do nothing.
            when (option) {
                // These three options only open views. Nothing changes here, and onDeleted is not
                // called.
                ZDGlobalMoreViewOption.CreateFolderSection -> folderMoreOptionAction.openCreateFolderView(listDataModal)
                ZDGlobalMoreViewOption.RenameFolderSection -> folderMoreOptionAction.openRenameView(listDataModal)
                ZDGlobalMoreViewOption.MoveToFolderSection -> folderMoreOptionAction.moveToFolderView(listDataModal)
                ZDGlobalMoreViewOption.DefaultSection,
                ZDGlobalMoreViewOption.MoveAsParentFolderSection,
                ZDGlobalMoreViewOption.DeleteSection -> {
                    // Without a folder modal, default, move-as-parent and delete silently do
                    // nothing.
                    val folderItem = listDataModal.folderModal ?: return
                    // A manager is requested on every call for this workspace and folderAction.
                    val folderDataManager = ZDAppSetup.getKMPService().getFolderDataManager(workspaceViewMeta, folderAction)
                    // The manager's own copy is used when it holds the folder.
                    val folderModal = folderDataManager.folders.value[folderItem.id] ?: FolderModal(
                        folderId = folderItem.id,
                        folderName = folderItem.name,
                        folderDesc = folderItem.description,
                        isDefault = folderItem.isDefault,
                        parentFolderId = folderItem.parentFolderId,
                        lastAccessTime = folderItem.lastAccessedTime
                    )
                    // Default and move-as-parent start at once and report through a snackbar.
                    // Delete waits for the alert.
                    when (option) {
                        ZDGlobalMoreViewOption.DefaultSection -> folderDataManager.makeFolderDefault(folderModal) { success, error ->
                            showFolderResult(context, success, error, R.string.folderView_markAsDefault_successMessage)
                        }
                        // Moving as parent sends only the folder id, not the modal.
                        ZDGlobalMoreViewOption.MoveAsParentFolderSection -> folderDataManager.changeFolderHierarchy(folderModal.folderId) { success, error ->
                            showFolderResult(context, success, error, R.string.folderView_markAsParentFolder_successMessage)
                        }
                        else -> {
                            // The first delete passes false, so the server is asked first without
                            // deleting dependent views.
                            val deleteAction = AlertDiaolgActions().apply {
                                title = context.getString(R.string.dashboardView_dashboardDeleteButton_title)
                                isDestructive = true
                                action = { deleteFolder(folderDataManager, folderModal, false, context, onDeleted) }
                            }
                            val cancelAction = AlertDiaolgActions().apply {
                                title = context.getString(R.string.dashboardView_dashboardDelete_cancelButton_title)
                            }
                            // This first alert has no title, only the warning message. Its delete
                            // action is the only way into deleteFolder.
                            DialogUtils.showAlertView(context, null, context.getString(R.string.folderView_delete_warning_message), true, arrayListOf(deleteAction, cancelAction))
                        }
                    }
                }
                else -> {}
            }
        }

        /**
         * Deletes the folder. When the server refuses because views depend on it, the user is
         * asked once more and the folder is then deleted with those views.
         */
        private fun deleteFolder(folderDataManager: FolderDataManager, folderModal: FolderModal, deleteDependentViews: Boolean, context: Context, onDeleted: () -> Unit) {
            // The callback either asks again through a second alert or reports the result. It asks
            // at most once, because the retry passes true and the dependent-view branch then no
            // longer applies.
            folderDataManager.deleteFolder(folderModal, deleteDependentViews) { success, error ->
                if (!success && !deleteDependentViews && error == ZDErrorType.DependentViewPresent) {
                    val deleteAction = AlertDiaolgActions().apply {
                        title = context.getString(R.string.dashboardView_dashboardDeleteButton_title)
                        isDestructive = true
                        // The retry is the same call with deleteDependentViews set to true.
                        action = { deleteFolder(folderDataManager, folderModal, true, context, onDeleted) }
                    }
                    val cancelAction = AlertDiaolgActions().apply {
                        title = context.getString(R.string.dashboardView_dashboardDelete_cancelButton_title)
                    }
                    DialogUtils.showAlertView(
                        context,
                        context.getString(R.string.folderView_delete_dependentView_warning_title),
                        context.getString(R.string.folderView_delete_dependentView_warning_message),
                        true,
                        arrayListOf(deleteAction, cancelAction)
                    )
                } else {
                    // Any other outcome, including a failure after the retry, shows a snackbar.
                    // onDeleted runs only on success.
                    showFolderResult(context, success, error, R.string.folderView_delete_successMessage)
                    if (success) onDeleted()
                }
            }
        }

        /** The snackbar after a folder change: the success message, or the error's message. */
        private fun showFolderResult(context: Context, success: Boolean, error: ZDErrorType, successMessage: Int) {
            // When the error has no message, an empty text is shown. make may return null, and
            // then nothing is shown.
            SimpleCustomSnackbar.make(
                if (success) context.getString(successMessage) else DashboardUtils.getErrorMessage(error) ?: "",
                success
            )?.show()
        }

        /**
         * Checks the item, then shows a confirmation chosen by type. The delete operation runs
         * only from the alert's delete action.
         */
        private fun confirmDelete(listDataModal: ListDataModal, context: Context, onComplete: () -> Unit) {
            // Table reports are not deleted from the app; the user only sees a message.
            if (listDataModal.type == ListDataType.Report && listDataModal.reportModal?.reportEntity?.metaChartType?.isTable() == true) {
                // No alert is shown in this case, and onComplete never runs.
                SimpleCustomSnackbar.make(context.getString(R.string.table_report_delete_message), false)?.show()
                return
            }
            val deleteAction = AlertDiaolgActions().apply {
                title = context.getString(R.string.dashboardView_dashboardDeleteButton_title)
                isDestructive = true
                action = { runOperation(listDataModal, DashboardOperation.Delete, onComplete) }
            }
            val cancelAction = AlertDiaolgActions().apply {
                title = context.getString(R.string.dashboardView_dashboardDelete_cancelButton_title)
            }
            // Workspaces get a title and a message. Dashboards and every other type get only a
            // message, chosen by type.
            val (title, message) = when (listDataModal.type) {
                ListDataType.Workspaces -> context.getString(R.string.workspaceView_delete_alert_title) to
                    context.getString(R.string.workspaceView_delete_alert_message)
                ListDataType.Dashboard -> null to context.getString(R.string.dashboardView_multiDashboardDelete_message)
                else -> null to context.getString(R.string.dashboardView_multiReportDelete_message)
            }
            // The delete action is listed before cancel.
            DialogUtils.showAlertView(context, title, message, true, arrayListOf(deleteAction, cancelAction))
        }

        /**
         * Sends one operation for one item: the id map holds only this item's id and name.
         */
        private fun runOperation(listDataModal: ListDataModal, operation: DashboardOperation, onComplete: () -> Unit) {
            val operationModal = DashboardUtils.OperationModal().apply {
                workspaceId = listDataModal.workspaceId
                idNamePair = mapOf(listDataModal.id to listDataModal.name)
            }
            // The operation is sent only inside the org-id callback, so it always uses the
            // resolved org id. onComplete runs only when the status is true, and a failure calls
            // nothing back.
            DashboardUtils.getViewOrgIdIfNeeded(listDataModal.id, listDataModal.orgId) { orgId ->
                DashboardUtils.performOperation(operationModal, operation, listDataModal.type, orgId = orgId) { status, _, _, _ ->
                    if (status) onComplete()
                }
            }
        }
    }
}
