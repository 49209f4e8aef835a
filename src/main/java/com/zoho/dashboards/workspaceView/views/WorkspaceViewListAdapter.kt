/*
 * Shows a list of ListDataModal items (workspaces, dashboards or reports) as
 * WorkspaceListCardHolder cells and passes cell actions to WorkspaceViewPresenter. ListAdapter
 * compares submitted lists with WorkspacesDiffCallback, and getItemViewType picks one of three
 * layouts for each item: placeholder, public dashboard row or regular card. onBindViewHolder then
 * attaches tap callbacks. Favourite, default, export and delete actions go to
 * presenter.performWorkspaceCellOperation, and a cell tap opens the dashboard, report or workspace
 * screen. The confirmation shown before a delete depends on the item's ListDataType.
 */
package com.zoho.dashboards.workspaceView.views

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AlertDiaolgActions
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.home.views.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.home.views.ViewType
import com.zoho.dashboards.home.views.WorkspaceListCardHolder
import com.zoho.dashboards.home.views.WorkspacesDiffCallback
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.workspaceView.presenter.WorkspaceViewPresenter

/**
 * The presenter is shared with every bound cell, since each callback set in onBindViewHolder
 * captures it.
 */
class WorkspaceViewListAdapter(var presenter : WorkspaceViewPresenter) : ListAdapter<ListDataModal, WorkspaceListCardHolder>(WorkspacesDiffCallback()) {

    var gridCount = 1

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            // An id of 0 marks a loading placeholder row. It maps to LOADING_VIEW (0), so it gets
            // the loading layout and is never wired to actions.
            item.id == 0L -> LOADING_VIEW
            // Shared dashboards without a creator are shown as public dashboards
            item.isShared() && item.createdBy == "" -> 1
            else -> WORKSPACE_VIEW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkspaceListCardHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View
        // The keys match getItemViewType: LOADING_VIEW gives the loading layout, the literal 1
        // gives the public dashboard row, and anything else, including WORKSPACE_VIEW (2), gives
        // the shared dashboard card.
        val type = when(viewType) {
            LOADING_VIEW -> {
                view = inflater.inflate(R.layout.workspaces_list_loading_view, parent, false)
                ViewType.LoadingView
            }
            1 -> {
                view = inflater.inflate(R.layout.public_dashboard_list_view, parent, false)
                ViewType.PublicDashboardListView
            }
            else -> {
                view = inflater.inflate(R.layout.dashboards_list_shared_dashboard_card, parent, false)
                ViewType.WorkspaceView
            }
        }
        return WorkspaceListCardHolder(view, type)
    }

    override fun onBindViewHolder(holder: WorkspaceListCardHolder, position: Int) {
        val item = getItem(position)
        // Runs first on every bind, for placeholders as well as real items, before the holder gets
        // new callbacks or data.
        holder.prepareForReuse()
        if (item.id == 0L) holder.setupPlaceHolder()
        else{
            // One OperationModal is built per bind and captured by every action lambda below. It
            // carries the item's workspace id and a map holding only this item's id to name pair,
            // so each operation targets just this item.
            val operationModal = DashboardUtils.OperationModal()
            operationModal.workspaceId = item.workspaceId
            operationModal.idNamePair = mutableMapOf(Pair(item.id,item.name))
            // Toggles the current state: an item that is already a favourite sends NotFavorite,
            // any other sends Favorite.
            holder.onFavouriteTap = {
                presenter.performWorkspaceCellOperation(
                    operationModal,
                    if (item.isFavorite()) DashboardOperation.NotFavorite else DashboardOperation.Favorite, item.type
                )
            }
            holder.onDefaultTap = {
                presenter.performWorkspaceCellOperation(
                    operationModal,
                    DashboardOperation.Default, item.type
                )
            }
            holder.onExportTap = {
                presenter.performWorkspaceCellOperation(operationModal, DashboardOperation.Export, item.type)
            }
            // The dialog depends on the type. Workspaces get the workspace delete dialog, whose
            // callback deletes. Dashboards get an alert with a destructive Delete action and a
            // Cancel action that does nothing. Every other type goes to the report branch below.
            holder.onDeleteTap = {
                val destructiveDeleteAction = AlertDiaolgActions()
                destructiveDeleteAction.title = holder.itemView.context.getString(R.string.dashboardView_dashboardDeleteButton_title)
                destructiveDeleteAction.isDestructive = true

                destructiveDeleteAction.action = {
                    presenter.performWorkspaceCellOperation(operationModal, DashboardOperation.Delete, item.type)
                }
                val destructiveCancelAction = AlertDiaolgActions()
                destructiveCancelAction.title = holder.itemView.context.getString(R.string.dashboardView_dashboardDelete_cancelButton_title)
                destructiveCancelAction.action = {}
                when(item.type){
                    ListDataType.Workspaces ->{
                        DialogUtils.showAlertDialogForDelete(holder.itemView.context,
                            holder.itemView.context.getString(R.string.workspaceView_delete_alert_title), holder.itemView.context.getString(R.string.workspaceView_delete_alert_message)){
                            presenter.performWorkspaceCellOperation(operationModal, DashboardOperation.Delete, item.type)
                        }
                    }
                    ListDataType.Dashboard -> {
                        val alertMessage = holder.itemView.context.getString(R.string.dashboardView_multiDashboardDelete_message)
                        DialogUtils.showAlertView(holder.itemView.context, null, alertMessage, true, arrayListOf(destructiveDeleteAction, destructiveCancelAction))
                    }
                    else -> {
                        val reportModal = item.reportModal
                        val reportEntity = reportModal?.reportEntity
                        val metaChartType = reportEntity?.metaChartType
                        // Delete is offered only when the chain reportModal, reportEntity and
                        // metaChartType is fully non-null and the chart is not a table. A table
                        // report only shows a snackbar message and never reaches
                        // DashboardOperation.Delete.
                        if (reportModal != null && reportEntity != null && metaChartType != null && metaChartType.isTable()) {
                            val alertMessage = holder.itemView.context.getString(R.string.table_report_delete_message)
                            val simpleCustomSnackbar = SimpleCustomSnackbar.make(alertMessage, false)
                            simpleCustomSnackbar?.show()
                        }else{
                            val alertMessage = holder.itemView.context.getString(R.string.dashboardView_multiReportDelete_message)
                            DialogUtils.showAlertView(holder.itemView.context, null, alertMessage, true, arrayListOf(destructiveDeleteAction, destructiveCancelAction))
                        }
                    }
                }
            }
            // Routes by type. Dashboards open through the presenter. Reports start
            // ReportViewActivity with "reportId" set to the item id. Every other type starts
            // WorkspaceViewActivity with "workspaceId" set to the item id.
            holder.onCellTap = {
                when (item.type) {
                    ListDataType.Dashboard -> {
                        presenter.openDashboardsView(holder.itemView.context, item)
                    }
                    ListDataType.Report -> {
                        val intent =  Intent(holder.itemView.context, ReportViewActivity::class.java)
                        intent.putExtra("reportId", item.id)
                        holder.itemView.context.startActivity(intent)
                    }
                    else -> {
                        val intent =  Intent(holder.itemView.context, WorkspaceViewActivity::class.java)
                        intent.putExtra("workspaceId", item.id)
                        holder.itemView.context.startActivity(intent)
                    }
                }
            }
            // bindingAdapterPosition is read when the tap happens, not taken from the bind-time
            // position, so it stays correct after the list shifts.
            holder.onMoreTap = {
                presenter.showOptionsForList(holder, holder.itemView, holder.bindingAdapterPosition)
            }
            holder.fetchDashboard = {}
            // isMenuHidden uses the same test as the viewType 1 branch of getItemViewType, so
            // public dashboard rows show no menu.
            holder.bindCell(
                item, position, showLoadingScreen = true,
                isMenuHidden = item.isShared() && item.createdBy == ""
            )
        }
        // Called for placeholder and real rows alike, after any binding.
        holder.setMargins()
    }
}
