package unnamed

import android.content.Context

/**
 * What the Ask Zia screens ask of the presenter that hosts them: act on a picked view (open, share
 * settings, export, create folder) and on a share-row button.
 */
interface AskZiaPresenterBase {
    fun onViewItemSelect(context: Context, data: ViewItem, viewData: ZiaViewItem)

    fun openCreateFolderView(context: Context, folderDataManager: FolderDataManager, onDetachCallBack: () -> Unit)

    fun openWhoCanAccessView(context: Context, viewData: ZiaViewItem, workspaceViews: WorkspaceInfo)

    fun openDashboardView(context: Context, dashboardId: String, workspaceViewMeta: WorkspaceInfo)

    fun openReportView(context: Context, reportId: String, workspaceViewMeta: WorkspaceInfo)

    fun exportView(context: Context, viewData: ZiaViewItem, workspaceViewMeta: WorkspaceInfo)

    fun onButtonClick(context: Context, data: BaseItem, buttonType: ShareAction) {}
}
