/*
 * Backs a RecyclerView list of workspaces, dashboards and reports through a ListAdapter diffed by
 * WorkspacesDiffCallback. Items whose id is 0 are shown with a loading layout; every other item
 * gets a card whose tap callbacks are set again on each bind. Those callbacks send analytics
 * events, show confirmation dialogs, start activities or call the shared presenter, which receives
 * this item's operations and also stores the holder whose toolbar is open.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.common.ListDataType
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AlertDiaolgActions
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Home_View
import com.zoho.dashboards.home.presenter.WorkspacesListPresenter
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.workspaceView.views.WorkspaceViewActivity

/**
 * The presenter is a var, so later binds and taps use whichever presenter is assigned at that
 * moment; workspacesListViewType only decides whether cards show a workspace count.
 */
class WorkspacesListAdapter(var presenter: WorkspacesListPresenter, private val workspacesListViewType: WorkspacesListViewType) :
        ListAdapter<ListDataModal, WorkspaceListCardHolder>(WorkspacesDiffCallback()) {

    // Items with id 0 are loading placeholders
    override fun getItemViewType(position: Int): Int {
        // The 0 and 1 returned here are the keys onCreateViewHolder switches on, so the two
        // methods must change together.
        return if(getItem(position).id == 0L) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkspaceListCardHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType){
            0 -> {
                val view = inflater.inflate(R.layout.workspaces_list_loading_view, parent, false)
                WorkspaceListCardHolder(view, ViewType.LoadingView)
            }
            else -> {
                // Every real item uses this one card layout, whatever its type.
                val view = inflater.inflate(R.layout.dashboards_list_shared_dashboard_card, parent, false)
                WorkspaceListCardHolder(view, ViewType.WorkspaceView)
            }
        }
    }

    override fun onBindViewHolder(holder: WorkspaceListCardHolder, position: Int) {
        val item = getItem(position)
        // This runs on every bind, before either branch, because holders are recycled between
        // placeholders and cards.
        holder.prepareForReuse()
        if(item.id == 0L){
            holder.setupPlaceHolder()
        }else{
            // The modal is built once per bind and captured by all the callbacks below, so every
            // operation targets only this item: a one-entry map from its id to its name, plus its
            // workspace id.
            val modal = DashboardUtils.OperationModal().apply {
                this.workspaceId = item.workspaceId
                this.idNamePair = mutableMapOf(item.id to item.name)
            }
            holder.let {
                // Favouriting toggles the current state: an item that is already a favourite sends
                // NotFavorite, and any other item sends Favorite.
                it.onFavouriteTap = {
                    when(item.type){
                        ListDataType.Dashboard -> ZDEvents.addEvent(ZD_Home_View.Mark_As_Favourite_Dashboards)
                        else -> ZDEvents.addEvent(ZD_Home_View.Mark_As_Favourite_Workspace)
                    }
                    presenter.performWorkspaceCellOperation(
                        modal,
                        if (item.isFavorite()) DashboardOperation.NotFavorite else DashboardOperation.Favorite,
                        item.type
                    )
                }
                it.onDefaultTap = {
                    ZDEvents.addEvent(ZD_Home_View.Mark_As_Default_Workspace)
                    presenter.performWorkspaceCellOperation(
                        modal,
                        DashboardOperation.Default,
                        item.type
                    )
                }
                it.onExportTap = {
                    presenter.performWorkspaceCellOperation(
                        modal,
                        DashboardOperation.Export,
                        item.type
                    )
                }
                // Deletion depends on the item type: workspaces use the dedicated delete dialog,
                // dashboards use a generic alert with delete and cancel actions, and every other
                // type is treated as a report.
                it.onDeleteTap = {
                    when(item.type){
                        ListDataType.Dashboard -> ZDEvents.addEvent(ZD_Home_View.Delete_Dashboard)
                        else -> ZDEvents.addEvent(ZD_Home_View.Delete_Workspace)
                    }
                    val deleteAction = AlertDiaolgActions().apply {
                        this.title = it.itemView.context.getString(R.string.dashboardView_dashboardDeleteButton_title)
                        this.isDestructive = true
                        // The delete operation runs only if the user picks this destructive action
                        // in the alert.
                        this.action = { presenter.performWorkspaceCellOperation(modal, DashboardOperation.Delete, item.type) }
                    }
                    val cancelAction = AlertDiaolgActions().apply {
                        this.title = it.itemView.context.getString(R.string.dashboardView_dashboardDelete_cancelButton_title)
                        // Cancel only closes the alert and performs no operation.
                        this.action = {}
                    }
                    when(item.type){
                        ListDataType.Workspaces -> DialogUtils.showAlertDialogForDelete(
                            it.itemView.context,
                            it.itemView.context.getString(R.string.workspaceView_delete_alert_title),
                            it.itemView.context.getString(R.string.workspaceView_delete_alert_message),
                            { presenter.performWorkspaceCellOperation(modal, DashboardOperation.Delete, item.type) }
                        )
                        ListDataType.Dashboard -> {
                            val message = it.itemView.context.getString(R.string.dashboardView_multiDashboardDelete_message)
                            DialogUtils.showAlertView(it.itemView.context, null, message, true, arrayListOf(deleteAction, cancelAction))
                        }
                        else -> {
                            // If the report modal or its chart type is null, the check below fails
                            // and the normal delete confirmation is shown.
                            val reportModal = item.reportModal
                            val metaType = reportModal?.reportEntity?.metaChartType
                            // Table reports cannot be deleted from here; only a message is shown
                            if(reportModal != null && metaType != null && metaType.isTable){
                                val deleteMessageTable = it.itemView.context.getString(R.string.table_report_delete_message)
                                val simpleCustomSnackbar = SimpleCustomSnackbar.make(deleteMessageTable, false)
                                simpleCustomSnackbar?.show()
                            }else{
                                val message = it.itemView.context.getString(R.string.dashboardView_multiReportDelete_message)
                                DialogUtils.showAlertView(it.itemView.context, null, message, true, arrayListOf(deleteAction, cancelAction))
                            }
                        }
                    }
                }
                // Dashboards open through the presenter, while reports and other items start their
                // activity directly, passing item.id under the extra key "reportId" or
                // "workspaceId".
                it.onCellTap = {
                    when(item.type){
                        ListDataType.Dashboard -> presenter.openDashboardView(it.itemView.context, item)
                        ListDataType.Report -> {
                            val reportView = Intent(it.itemView.context, ReportViewActivity::class.java)
                                .apply {  putExtra("reportId",  item.id) }
                            it.itemView.context.startActivity(reportView)
                        }
                        else -> {
                            val workspaceView = Intent(it.itemView.context, WorkspaceViewActivity::class.java)
                                .apply { putExtra("workspaceId", item.id) }
                            it.itemView.context.startActivity(workspaceView)
                        }
                    }
                }
                // This reads holder.listDataModal at tap time rather than the captured item. If
                // the toolbar is not enabled, the presenter stores this holder; otherwise it
                // clears the stored holder.
                it.onMoreTap = { presenter.moreToggleDashboard = if (holder.listDataModal.isToolBarEnabled.not()) holder else null }
                // Fetching is set to a no-op, so this adapter never loads dashboard content for a
                // card.
                it.fetchDashboard = {}
                // Counts are shown only in the OwnedWorkspaces and SharedWorkspaces list types.
                val showWorkspaceCount = listOf(WorkspacesListViewType.OwnedWorkspaces, WorkspacesListViewType.SharedWorkspaces).contains(workspacesListViewType)
                it.bindCell(item, position, showWorkspaceCount)
            }
        }
        // Margins are applied after both branches, so placeholders and cards get the same spacing.
        holder.setMargins()
    }
}
