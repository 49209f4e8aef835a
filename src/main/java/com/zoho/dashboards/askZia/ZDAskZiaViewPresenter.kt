/*
 * Acts as the view model behind an Ask Zia screen for one workspace, and routes the user's actions
 * on listed dashboards and reports to app screens. On construction it builds an AskZiaState from
 * the shared KMP service, the workspace, a chart renderer and the signed-in user's details. It
 * passes itself as the presenter, so that the state can call back into the open, share, export and
 * folder methods here. Item taps arrive through onViewItemSelect, which chooses between export,
 * open, an action handled by the state, or a selection toggle.
 */
package com.zoho.dashboards.askZia

import android.content.Context
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.common.ZDAppRouter
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.database.DashboardEntity
import unnamed.AskZiaPresenterBase
import unnamed.AskZiaState
import unnamed.BaseItem
import androidx.lifecycle.ViewModel
import unnamed.FolderDataManager
import unnamed.ReportAction
import unnamed.ShareAction
import unnamed.StaticRouteEntry
import unnamed.ViewItem
import unnamed.WorkspaceInfo
import unnamed.ZDAskZiaEditShareData
import unnamed.ZDContactModel
import unnamed.ZiaViewItem
import unnamed.ListItemState
import com.zoho.zdcommon.getActivity

class ZDAskZiaViewPresenter(
    val workspaceViewMeta: WorkspaceInfo,
    val workspaceName: String
): ViewModel(), AskZiaPresenterBase {

    val chartRenderers = ChartRenderer()
    /**
     * The contact payload is read from the session only once, when the presenter is created, so a
     * later change of signed-in user does not reach this state.
     */
    val askZiaState = ZDAppSetup.getKMPService().let { service ->
        val sd =
            ZDContactModel(SessionHelperFunctions.fullName, SessionHelperFunctions.email, SessionHelperFunctions.zuid)
        AskZiaState(
            manager = service,
            where = workspaceViewMeta,
            rendererList = chartRenderers,
            presenter = this,
            sourceDetail = workspaceName, sessionPayload = sd)
    }

    override fun onViewItemSelect(
        context: Context,
        data: ViewItem,
        viewData: ZiaViewItem
    ) {
        // Only StaticRouteEntry and ListItemState items are acted on; any other ViewItem is
        // ignored.
        if(data is StaticRouteEntry) {
            // Export is checked first, so an export request on a dashboard exports it instead of
            // opening it.
            if(data.request == ReportAction.EXPORT) {
                exportView(context, viewData, workspaceViewMeta)
                return
            }
            // A dashboard always opens whatever its request is, so only non-dashboard items with
            // other requests reach the state's action handler.
            if(data.request == ReportAction.OPEN || viewData.isDashboard()){
                openView(context,viewData)
                return
            }
            askZiaState.handleItemAction(viewData, data.selected.value)
        }else if(data is ListItemState) {
            // In list mode a tap toggles the item's selection instead of routing anywhere.
            data.toggleSelection(viewData)
        }
    }

    fun openView(
        context: Context,
        viewData: ZiaViewItem
    ) {
        // Both branches open the item inside this presenter's own workspace.
        if(viewData.isDashboard()) {
            openDashboardView(context, viewData.id, workspaceViewMeta)
        }else {
            openReportView(context, viewData.id, workspaceViewMeta)
        }
    }
    override fun openCreateFolderView(
        context: Context,
        folderDataManager: FolderDataManager,
        onDetachCallBack: () -> Unit
    ) {
        // Returns without opening anything when the context's activity is not a BaseActivity.
        val activity = context.getActivity() as? BaseActivity ?: return
        ZDAppRouter.openCreateFolderView(activity, folderDataManager, ListDataModal(),workspaceViewMeta,onDetachCallBack)
    }

    override fun openWhoCanAccessView(
        context: Context,
        viewData: ZiaViewItem,
        workspaceViews: WorkspaceInfo
    ) {
        val dataName = viewData.title
        val dataId = viewData.id
        val activity = context.getActivity() as? BaseActivity ?: return
        // The list data is built with the presenter's workspaceViewMeta, while the router below
        // receives the workspaceViews argument.
        val listDataModal = getListDataModalForActivity(activity,
            if(viewData.isDashboard()) ListDataType.Dashboard else ListDataType.Report,
            dataName,dataId,workspaceViewMeta)
        ZDAppRouter.openShareWhoCanAccessView(activity, workspaceViews, listDataModal, false)
    }

    override fun openDashboardView(
        context: Context,
        dashboardId: String,
        workspaceViewMeta: WorkspaceInfo
    ) {
        val dashbaord = DashboardModal().apply {
            // An id that is not a base-10 Long becomes 0; for example, "abc" gives id 0, and the
            // dashboard screen still opens with that id.
            this.dashboardEntity = DashboardEntity(id = dashboardId.toLongOrNull(10) ?: 0L,
                wid = workspaceViewMeta.workspaceID, orgId = workspaceViewMeta.orgID)
        }
        ZDAppRouter.openDashboardView(context, dashbaord.toListDataModal())
    }

    override fun openReportView(
        context: Context,
        reportId: String,
        workspaceViewMeta: WorkspaceInfo
    ) {
        // Unlike dashboards, a non-numeric report id makes this return without opening anything.
        ZDAppRouter.openReportView(context, workspaceViewMeta.workspaceID, reportId.toLongOrNull()?:return, workspaceViewMeta.orgID)
    }

    override fun exportView(context: Context, viewData: ZiaViewItem, workspaceViewMeta: WorkspaceInfo) {
        val dataName = viewData.title
        val dataId = viewData.id
        // As with sharing, a context whose activity is not a BaseActivity makes this a silent
        // no-op.
        val activity = context.getActivity() as? BaseActivity ?: return
        val listDataModal = getListDataModalForActivity(activity,
            if(viewData.isDashboard()) ListDataType.Dashboard else ListDataType.Report,
            dataName,dataId,workspaceViewMeta)
        ZDAppRouter.openExportView(activity, listDataModal, null, null, null, "0")
    }

}
