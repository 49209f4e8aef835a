/*
 * Feeds dashboards into a RecyclerView, showing two placeholder rows until real data arrives and
 * choosing list or card layouts from the global list-view flag and the presenter's search state.
 * Binding wraps each DashboardModal in a ListDataModal and wires the holder's tap callbacks to
 * presenter operations, to opening DashboardActivity, or to fetching report metadata. For
 * MyDashboards cells outside search, a long press starts selection mode, and later taps toggle the
 * item in the presenter's multiSelectedDashboardModals. The presenter is shared state: its
 * searchEnabled, selectionMode and selection list are read on every bind.
 */
package com.zoho.dashboards.dashboardsList.views

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AlertDiaolgActions
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.Celltype
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.dashboardView.view.DashboardActivity
import com.zoho.dashboards.dashboardsList.presenter.DashboardListPresenter
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.home.views.ListDataModal
import com.zoho.dashboards.home.views.ViewType
import com.zoho.dashboards.home.views.WorkspaceListCardHolder

/**
 * Item diffing is handed to DashboardPropertiesDiffCallback, built from the constructor's
 * presenter; cellType decides whether selection mode is offered and what bindCell receives.
 */
class DashboardListFavouritesAdapter(
    presenter: DashboardListPresenter,
    private val cellType: Celltype
) :
    ListAdapter<DashboardModal, WorkspaceListCardHolder>(
        DashboardPropertiesDiffCallback(
            presenter
        )
    ) {

    /**
     * Reassigning this changes the presenter used by binding and selection only; the diff callback
     * keeps the presenter passed to the constructor.
     */
    var presenter = presenter
    var recyclerView: RecyclerView? = null
    var gridCount: Int = 1

    init {
        // Two placeholder items are shown until real data is submitted
        submitList(listOf(DashboardModal(), DashboardModal()))
    }

    // Placeholders (id 0) use the loading layouts 0/1, real items the list/card layouts 2/3
    override fun getItemViewType(position: Int): Int {
        // An id of 0 marks a placeholder, the same test onBindViewHolder uses to skip wiring
        // callbacks.
        return if (getItem(position).dashboardEntity.id == 0L) {

            // A null LiveData value or a null searchEnabled counts as off, so with listViewEnabled
            // null and search off, a placeholder gets card layout 1.
            if ((AppProperties.listViewEnabled.value == true) || (presenter.searchEnabled == true)) {
                0
            } else {
                1
            }
        } else {

            if ((AppProperties.listViewEnabled.value == true) || (presenter.searchEnabled == true)) {
                2
            } else {
                3
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkspaceListCardHolder {
        val inflater = LayoutInflater.from(parent.context)
        // These view type numbers must match those returned by getItemViewType; 2 and 3 are the
        // real list row and the card.
        return when (viewType) {
            0 -> WorkspaceListCardHolder(
                inflater.inflate(
                    R.layout.dashboards_list_loading_item,
                    parent,
                    false
                ),
                ViewType.LoadingView
            )
            2 -> WorkspaceListCardHolder(
                inflater.inflate(
                    R.layout.dashboards_list_shared_dashboard_card,
                    parent,
                    false
                ),
                ViewType.WorkspaceView
            )
            3 -> WorkspaceListCardHolder(
                inflater.inflate(
                    R.layout.dashboards_card_shared_dashboard_card,
                    parent,
                    false
                ),
                ViewType.DashboardCardView
                 )
            1 -> WorkspaceListCardHolder(
                inflater.inflate(
                    R.layout.dashboards_card_loading_item,
                    parent,
                    false
                ),
                ViewType.LoadingCardView
            )
            else -> {
                // Any view type outside 0 to 3 falls back to the card loading layout, so inflation
                // never fails on an unexpected type.
                WorkspaceListCardHolder(
                    inflater.inflate(
                        R.layout.dashboards_card_loading_item,
                        parent,
                        false
                    ),
                    ViewType.LoadingCardView
                )
            }
        }
    }

    override fun onBindViewHolder(holder: WorkspaceListCardHolder, position: Int) {
        val dashboard = ListDataModal(dashboardModal = getItem(position), type = ListDataType.Dashboard)
        // Runs for placeholders and real items alike, before any branch binds new state into the
        // recycled holder.
        holder.prepareForReuse()
        // Placeholders get no callbacks, so taps on them have no effect here.
        if (dashboard.id == 0L) {
            holder.setupPlaceHolder()
        } else {
            // One operation modal is built per bind and captured by every callback below; its
            // single id/name entry means each operation targets only this dashboard.
            val operationModal = DashboardUtils.OperationModal()
            operationModal.workspaceId = dashboard.workspaceId
            operationModal.idNamePair = linkedMapOf(dashboard.id to dashboard.name)
            // isFavorite is read when the tap happens, from the ListDataModal captured at bind, so
            // the toggle direction follows that object's state.
            holder.onFavouriteTap = {
                presenter.performWorkspaceCellOperation(
                    operationModal,
                    if (dashboard.isFavorite()) DashboardOperation.NotFavorite else DashboardOperation.Favorite,
                    dashboard.type
                )
            }
            holder.onDefaultTap = {
                presenter.performWorkspaceCellOperation(
                    operationModal,
                    DashboardOperation.Default,
                    dashboard.type
                )
            }
            holder.onExportTap = {
                presenter.performWorkspaceCellOperation(
                    operationModal,
                    DashboardOperation.Export,
                    dashboard.type
                )
            }
            // The delete and cancel actions are built on every tap; they are used by the dashboard
            // and report branches but not by the workspace branch.
            holder.onDeleteTap = {
                val cancelOption = AlertDiaolgActions()
                cancelOption.title =
                    holder.itemView.context.getString(R.string.dashboardView_dashboardDelete_cancelButton_title)
                cancelOption.action = {}
                val deleteOption = AlertDiaolgActions()
                deleteOption.title =
                    holder.itemView.context.getString(R.string.dashboardView_dashboardDeleteButton_title)
                deleteOption.isDestructive = true
                deleteOption.action = { presenter.performWorkspaceCellOperation(operationModal, DashboardOperation.Delete, dashboard.type) }
                when (dashboard.type) {
                    // Workspaces use a separate confirmation dialog whose onDelete runs the same
                    // Delete operation.
                    ListDataType.Workspaces -> {
                        DialogUtils.showAlertDialogForDelete(
                            context = holder.itemView.context,
                            title = holder.itemView.context.getString(R.string.workspaceView_delete_alert_title),
                            message = holder.itemView.context.getString(R.string.workspaceView_delete_alert_message),
                            onDelete = { presenter.performWorkspaceCellOperation(operationModal, DashboardOperation.Delete, dashboard.type) }
                        )
                    }
                    ListDataType.Dashboard -> {
                        // No title is passed; the actions are listed delete first, then cancel.
                        DialogUtils.showAlertView(
                            holder.itemView.context,
                            null,
                            holder.itemView.context.getString(
                                R.string.dashboardView_multiDashboardDelete_message
                            ),
                            true,
                            arrayListOf(deleteOption,cancelOption))
                    }
                    else -> {
                        // Table reports are not deleted: a snackbar with status false is shown
                        // instead of a confirmation dialog.
                        if (dashboard.reportModal?.reportEntity?.metaChartType?.isTable() == true) {
                            SimpleCustomSnackbar.make(
                                message = holder.itemView.context.getString(R.string.table_report_delete_message),
                                status = false
                            )?.show()
                        } else {
                            DialogUtils.showAlertView(
                                holder.itemView.context,
                                null,
                                holder.itemView.context.getString(
                                    R.string.dashboardView_multiReportDelete_message
                                ),
                                true,
                                arrayListOf(deleteOption, cancelOption))
                        }
                    }
                }
            }
            // The presenter is told first, then DashboardActivity starts with the id under the
            // "dashboardId" extra as a Long.
            holder.onCellTap = {
                presenter.presentDashboardsView(dashboard.id)
                val intent = Intent(holder.itemView.context, DashboardActivity::class.java).apply {
                    putExtra("dashboardId", dashboard.id)
                }
                holder.itemView.context.startActivity(intent)
            }
            // The presenter keeps this holder only when its toolbar is currently off and clears it
            // to null when on, so it tracks at most one holder.
            holder.onMoreTap = { presenter.moreToggleDashboard = if (holder.listDataModal.isToolBarEnabled.not()) holder else null }
            holder.fetchDashboard = {
                // As WorkspaceDashboardListFavouritesAdapter: a tabbed dashboard's reports fill the card's report section.
                dashboard.dashboardModal?.let {
                    // For each report, getChartType(false) runs first and prepareReportEntity's
                    // result becomes the list element; the update is posted to the UI thread
                    // through the current activity and is dropped if there is none.
                    presenter.getDashboardMetaData(it) { dashboardProperties, _ ->
                        val reports = dashboardProperties?.reports?.map { report -> report.getChartType(false); report.prepareReportEntity() }
                        if (reports != null) AppDelegate.currentActivity?.runOnUiThread { holder.updateReportSection(reports) }
                    }
                }
            }
            // The last argument is false only for Favorite cells outside search; every other
            // combination passes true.
            holder.bindCell(dashboard, position, cellType != Celltype.Favorite || presenter.searchEnabled == true)
            // Selection handling applies only to the MyDashboards list and never while searching.
            if (cellType == Celltype.MyDashboards && presenter.searchEnabled != true) {
                if (presenter.selectionMode.value == true) {
                    // INVISIBLE rather than GONE keeps the space of the last-accessed text, so the
                    // card layout does not shift.
                    holder.lastAccessed?.visibility = View.INVISIBLE
                    holder.hideInfoView(removeMoreOption = true)
                    holder.moreIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.selection_multiple_off
                        )
                    )
                    // Highlight is reapplied on every bind because a recycled holder may still
                    // show another item's selection state.
                    highlightCardSelection(
                        presenter.multiSelectedDashboardModals?.contains(
                            dashboard.dashboardModal
                        ) == true,
                        holder
                    )
                    // In selection mode, a tap on the card, favourite icon or more icon, or a long
                    // press, toggles selection; these listeners replace any set earlier on the
                    // same views.
                    holder.itemView.setOnClickListener {
                        dashboard.dashboardModal?.let {
                            cardSelected(it, holder)
                        }
                    }
                    holder.topFavouriteIcon?.setOnClickListener {
                        dashboard.dashboardModal?.let {
                            cardSelected(it, holder)
                        }
                    }
                    holder.moreIcon?.setOnClickListener {
                        dashboard.dashboardModal?.let {
                            cardSelected(it, holder)
                        }
                    }
                    holder.itemView.setOnLongClickListener {
                        dashboard.dashboardModal?.let {
                            cardSelected(it, holder)
                        }
                        // Returning true consumes the long press so no click follows it.
                        true
                    }
                } else {
                    holder.lastAccessed?.visibility = View.VISIBLE
                    // Starting selection replaces any previous selection with a new list holding
                    // only this item; postValue updates observers later, but this card is
                    // highlighted at once.
                    holder.itemView.setOnLongClickListener {
                        presenter.selectionMode.postValue(true)
                        presenter.multiSelectedDashboardModals = arrayListOf()
                        dashboard.dashboardModal?.let {
                            presenter.multiSelectedDashboardModals?.add(it)
                            highlightCardSelection(
                                presenter.multiSelectedDashboardModals?.contains(it) == true,
                                holder
                            )
                        }
                        true
                    }
                }
            }
        }
        // Margins are applied to every row, placeholders included.
        holder.setMargins()
    }

    /**
     * Toggles membership: a selected modal is removed, otherwise added. If the presenter's list is
     * null nothing changes and the card is drawn unselected.
     */
    private fun cardSelected(it: DashboardModal, holder: WorkspaceListCardHolder) {
        if (presenter.multiSelectedDashboardModals?.contains(it) == true) {
            presenter.multiSelectedDashboardModals?.remove(it)
        } else {
            presenter.multiSelectedDashboardModals?.add(it)
        }
        highlightCardSelection(
            selected = presenter.multiSelectedDashboardModals?.contains(it) == true,
            holder = holder
        )
    }

    /**
     * Both states share a 1.0 stroke width, the home fill colour and a 10dp corner radius; only
     * the stroke colour and the selection icon differ.
     */
    private fun highlightCardSelection(selected: Boolean, holder: WorkspaceListCardHolder) {
        if (selected) {
            holder.itemView.background = DrawableUtils.getDrawable(
                1.0,

                strokeColor =  AppProperties.appHighLightColor,
                fillColor =  AppProperties.homeCardFillColor,
                cornerRadiusInDp = 10.0
            )
            holder.moreIcon?.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.selection_multiple_on
                )
            )
        } else {
            holder.itemView.background = DrawableUtils.getDrawable(
                1.0,
                strokeColor = AppProperties.homeCardStrokeColor,
                fillColor = AppProperties.homeCardFillColor,
                cornerRadiusInDp = 10.0
            )
            holder.moreIcon?.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.selection_multiple_off
                )
            )
        }
    }
}
