/*
 * Binds search results into card rows and routes their taps to the presenter or to new screens. A
 * row whose item id is 0 is drawn as a loading placeholder and gets no callbacks. Every other row
 * gets a DashboardUtils.OperationModal holding its workspace id and a single id-to-name entry.
 * Each tap callback passes that modal to presenter.performWorkspaceCellOperation together with an
 * operation and the item's type. Deletes first go through a confirmation dialog chosen by item
 * type, and table reports are refused with a snackbar, while ListAdapter with
 * WorkspacesDiffCallback decides which rows change on each list update.
 */
package com.zoho.dashboards.workspaceSearch.views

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
import com.zoho.dashboards.home.views.WorkspacesListViewType
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.workspaceSearch.presenter.WorkspacesListSearchPresenter
import com.zoho.dashboards.workspaceView.views.WorkspaceViewActivity

class WorkspacesListSearchAdapter(
    var presenter: WorkspacesListSearchPresenter,
    private val workspacesListViewType: WorkspacesListViewType
) :
    ListAdapter<ListDataModal, WorkspaceListCardHolder>(WorkspacesDiffCallback()) {

    var gridCount: Int = 1

    // 0: loading placeholder, 1: card layout for owned/shared/all lists, 2: plain list holder
    override fun getItemViewType(position: Int): Int {
        // The placeholder check runs first, so an id-0 item stays type 0 whatever list type the
        // adapter was built for.
        if (getItem(position).id == 0L) {
            return 0
        } else if (arrayListOf(
                WorkspacesListViewType.OwnedWorkspaces,
                WorkspacesListViewType.SharedWorkspaces,
                WorkspacesListViewType.AllWorkspaces
            ).contains(workspacesListViewType)
        ) {
            return 1
        }
        // Any other WorkspacesListViewType falls to the plain list holder.
        return 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkspaceListCardHolder {
        val view: View

        // Type 2 and any unknown value take the else branch and the plain holder layout.
        when (viewType) {
            0 -> view = LayoutInflater.from(parent.context)
                .inflate(R.layout.workspaces_list_loading_view, parent, false)
            1 -> view = LayoutInflater.from(parent.context)
                .inflate(R.layout.dashboards_list_shared_dashboard_card, parent, false)
            else -> view = LayoutInflater.from(parent.context)
                .inflate(R.layout.workspaces_list_holder_view, parent, false)
        }

        // Types 1 and 2 differ only in layout; both holders are built as ViewType.WorkspaceView.
        return WorkspaceListCardHolder(
            view,
            if (viewType == 0) ViewType.LoadingView else ViewType.WorkspaceView
        )
    }

    override fun onBindViewHolder(holder: WorkspaceListCardHolder, position: Int) {
        val item = getItem(position)
        // Holders are recycled, so the previous row's state is cleared before binding. The
        // callbacks below are set again on each bind so that each closure captures this position's
        // item.
        holder.prepareForReuse()
        if (item.id == 0L) {
            holder.setupPlaceHolder()
        } else {
            // Shared by every callback of this row; for an item with id 42 named "Sales" the map
            // is {42 to "Sales"}.
            val rowOperationModal = DashboardUtils.OperationModal().apply {
                workspaceId = item.workspaceId
                idNamePair = mutableMapOf(item.id to item.name)
            }

            // The operation is chosen at tap time from the item's favourite flag: a favourite
            // sends NotFavorite, and any other item sends Favorite.
            holder.onFavouriteTap = {
                presenter.performWorkspaceCellOperation(
                    rowOperationModal,
                    if (item.isFavorite()) DashboardOperation.NotFavorite else DashboardOperation.Favorite,
                    item.type
                )
            }

            holder.onDefaultTap = {
                presenter.performWorkspaceCellOperation(
                    rowOperationModal,
                    DashboardOperation.Default,
                    item.type
                )
            }

            holder.onExportTap = {
                presenter.performWorkspaceCellOperation(
                    rowOperationModal,
                    DashboardOperation.Export,
                    item.type
                )
            }

            holder.onDeleteTap = {
                val deleteCancelAction = AlertDiaolgActions().apply {
                    title = holder.itemView.context.getString(R.string.dashboardView_dashboardDelete_cancelButton_title)
                    action = {}
                }

                when (item.type) {
                    ListDataType.Workspaces -> {
                        // Workspaces use a separate delete dialog helper that takes the delete
                        // request as a trailing lambda instead of a list of AlertDiaolgActions.
                        DialogUtils.showAlertDialogForDelete(
                            holder.itemView.context,
                            holder.itemView.context.getString(R.string.workspaceView_delete_alert_title),
                            holder.itemView.context.getString(R.string.workspaceView_delete_alert_message)
                        ) {
                            presenter.performWorkspaceCellOperation(
                                rowOperationModal,
                                DashboardOperation.Delete,
                                item.type
                            )
                        }
                    }
                    ListDataType.Dashboard -> {
                        val deleteTitle =
                            holder.itemView.context.getString(R.string.dashboardView_multiDashboardDelete_message)

                        val deleteButtonAction = AlertDiaolgActions().apply {
                            title = holder.itemView.context.getString(R.string.dashboardView_dashboardDeleteButton_title)
                            isDestructive = true
                            action = {
                                presenter.performWorkspaceCellOperation(
                                    rowOperationModal,
                                    DashboardOperation.Delete,
                                    item.type
                                )
                            }
                        }
                        // The destructive delete button is listed before cancel; the title
                        // argument is null and the message is the multi-dashboard delete text.
                        DialogUtils.showAlertView(
                            holder.itemView.context,
                            null,
                            deleteTitle,
                            true,
                            arrayListOf(deleteButtonAction, deleteCancelAction)
                        )
                    }
                    else -> {
                        // Covers reports and any other type. When the chart type is a table, the
                        // item is not deleted and only a snackbar is shown; a null anywhere in the
                        // chain makes the comparison false and opens the delete dialog instead.
                        if (item.reportModal?.reportEntity?.metaChartType?.isTable() == true) {
                            // make may return null, in which case nothing is shown.
                            SimpleCustomSnackbar.make(
                                holder.itemView.context.getString(R.string.table_report_delete_message),
                                false
                            )?.let {
                                it.show()
                            }
                        } else {
                            val deleteTitle =
                                holder.itemView.context.getString(R.string.dashboardView_multiReportDelete_message)

                            val deleteButtonAction = AlertDiaolgActions().apply {
                                title =
                                    holder.itemView.context.getString(R.string.dashboardView_dashboardDeleteButton_title)
                                isDestructive = true
                                action = {
                                    presenter.performWorkspaceCellOperation(
                                        rowOperationModal,
                                        DashboardOperation.Delete,
                                        item.type
                                    )
                                }
                            }
                            DialogUtils.showAlertView(
                                holder.itemView.context,
                                null,
                                deleteTitle,
                                true,
                                arrayListOf(deleteButtonAction, deleteCancelAction)
                            )
                        }
                    }
                }

            }

            // Dashboards open through the presenter, while reports and every other type start an
            // activity with item.id as the extra. A workspace row therefore passes its own id, not
            // item.workspaceId, under "workspaceId".
            holder.onCellTap = {
                when (item.type) {
                    ListDataType.Dashboard -> {
                        presenter.openDashboardView(holder.itemView.context, item)
                    }
                    ListDataType.Report -> {
                        val reportIntent =
                            Intent(holder.itemView.context, ReportViewActivity::class.java)
                        reportIntent.putExtra("reportId", item.id)
                        holder.itemView.context.startActivity(reportIntent)
                    }
                    else -> {
                        val workspaceIntent =
                            Intent(holder.itemView.context, WorkspaceViewActivity::class.java)
                        workspaceIntent.putExtra("workspaceId", item.id)
                        holder.itemView.context.startActivity(workspaceIntent)
                    }
                }
            }

            holder.onMoreTap = {
                presenter.showMoreOptions(holder)
            }
            // Set to a no-op on every bind.
            holder.fetchDashboard = {}
            holder.bindCell(item, position, true)
        }
        // Runs for placeholder and real rows alike.
        holder.setMargins()
    }

}
