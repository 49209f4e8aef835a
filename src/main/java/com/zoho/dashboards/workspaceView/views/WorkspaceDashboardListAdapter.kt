/*
 * Shows workspace items (dashboards, reports, workspaces and gallery entries) in a RecyclerView
 * through a ListAdapter, with placeholder rows until real data is submitted. getItemViewType turns
 * each item into one of eight integer codes. The code depends on the item id, the presenter's
 * gallery and search flags, the global list-view setting, and whether the item is shared with an
 * empty creator. onCreateViewHolder maps the same codes to layouts and ViewType values, so the two
 * methods must be changed together. onBindViewHolder connects each holder's tap callbacks to the
 * presenter, which carries out every operation and holds the shared state (isGallery,
 * searchEnabled, moreToggleDashboard, tabbedDashboardModals).
 */
package com.zoho.dashboards.workspaceView.views

import android.view.LayoutInflater
import android.view.ViewGroup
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
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Workspace_View
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.database.ReportEntity
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.home.views.ViewType
import com.zoho.dashboards.home.views.WorkspaceListCardHolder
import com.zoho.dashboards.workspaceView.presenter.WorkspaceViewPresenter

/**
 * The diff callback gets the same presenter, so item comparison can depend on presenter state as
 * well as on the items.
 */
class WorkspaceDashboardListAdapter(
    var presenter: WorkspaceViewPresenter,
    private val cellType: Celltype
) : ListAdapter<DashboardModal, WorkspaceListCardHolder>(
    WorkspaceDashboardPropertiesDiffCallback(presenter)
) {

    var gridCount = 1
    var recyclerView: RecyclerView? = null

    init {
        // Two default-constructed items are submitted at once so the list shows two rows right
        // away; they render as loading placeholders while their entity id is 0.
        submitList(listOf(DashboardModal(),DashboardModal()))
    }

    /**
     * Codes: 0/1 are list/card placeholders, 2/3 are list/card items, 4/5 are gallery card/search,
     * and 6/7 are the public card/list layouts. Example: a non-gallery item with id 12, isShared
     * true and createdBy "" while list view is on gives 7.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).dashboardEntity.id == 0L) {
            // Comparing with == true means a null list-view value or null searchEnabled counts as
            // false, which chooses the card layout.
            if(AppProperties.listViewEnabled.value == true || presenter.searchEnabled == true)
                0
            else
                1
        } else {
            // Gallery mode is checked before the shared test, so shared gallery items still get
            // code 4 or 5.
            if (presenter.isGallery) {
                if (presenter.searchEnabled == true)
                    5
                else
                    4
            } else {
                // An item is treated as public only when both conditions hold; a shared item with
                // any non-empty creator falls through to 2 or 3.
                if (getItem(position).dashboardEntity.isShared && getItem(position).dashboardEntity.createdBy == "") {
                    if (AppProperties.listViewEnabled.value == true || presenter.searchEnabled == true)
                        7
                    else
                        6
                } else {
                    if (AppProperties.listViewEnabled.value == true || presenter.searchEnabled == true)
                        2
                    else
                        3
                }
            }
        }
    }


    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WorkspaceListCardHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any code outside 0–7 falls back to the card loading layout, so an unexpected code still
        // creates a holder instead of failing.
        return when (viewType) {
            0 -> {
                val view = inflater
                    .inflate(R.layout.dashboards_list_loading_item, parent, false)
                WorkspaceListCardHolder(view, ViewType.LoadingView)
            }
            1 -> {
                val view = inflater
                    .inflate(R.layout.dashboards_card_loading_item, parent, false)
                WorkspaceListCardHolder(view, ViewType.LoadingCardView)
            }
            2 -> {
                val view = inflater
                    .inflate(R.layout.dashboards_list_shared_dashboard_card, parent, false)
                WorkspaceListCardHolder(view, ViewType.WorkspaceView)
            }
            3 -> {
                val view = inflater
                    .inflate(R.layout.dashboards_card_shared_dashboard_card, parent, false)
                WorkspaceListCardHolder(view, ViewType.DashboardCardView)
            }
            4 -> {
                val view = inflater
                    .inflate(R.layout.gallery_dashboards_card, parent, false)
                WorkspaceListCardHolder(view,ViewType.DashboardCardView)
            }
            5 -> {
                val view = inflater
                    .inflate(R.layout.gallery_search_dashboards_list_item, parent, false)
                WorkspaceListCardHolder(view,ViewType.GalleryDashboardSearchView)
            }
            6 -> {
                val view = inflater
                    .inflate(R.layout.public_dashboard_card_view, parent, false)
                WorkspaceListCardHolder(view,ViewType.PublicDashboardCardView)
            }
            7 -> {
                val view = inflater
                    .inflate(R.layout.public_dashboard_list_view, parent, false)
                WorkspaceListCardHolder(view, ViewType.PublicDashboardListView)
            }
            else -> {
                val view = inflater
                    .inflate(R.layout.dashboards_card_loading_item, parent, false)
                WorkspaceListCardHolder(view, ViewType.LoadingCardView)
            }
        }
    }

    /**
     * The item is converted with toListDataModal on every bind, and prepareForReuse runs before
     * any setup so that state from a recycled holder does not carry over.
     */
    override fun onBindViewHolder(holder: WorkspaceListCardHolder, position: Int) {
        val modal = getItem(position).toListDataModal()
        holder.prepareForReuse()
        // Placeholder rows get no callbacks, so taps on them reach the presenter only through
        // handlers left on the holder by earlier binds, if prepareForReuse does not clear them.
        if (modal.id == 0L) {
            holder.setupPlaceHolder()
        } else {

                // Gallery search rows only open the dashboard; they get no favourite, delete or
                // menu handlers.
                if (holder.viewType == ViewType.GalleryDashboardSearchView) {
                    holder.setupGallerySearchView(modal)
                    holder.onCellTap = {
                        presenter.openDashboardsView(
                            holder.itemView.context,
                            modal
                        )
                    }
                } else {
                    // A new operation modal is built on each bind, holding this item's workspace
                    // id and a map with this single id and name, so every operation below acts on
                    // this one item.
                    val operationModal = DashboardUtils.OperationModal()
                    operationModal.workspaceId = modal.workspaceId

                    val idNamePair = mutableMapOf<Long, String>()
                    idNamePair[modal.id] = modal.name
                    operationModal.idNamePair = idNamePair

                    // The operation is chosen when tapped from the modal captured at bind time:
                    // isFavorite true sends NotFavorite, and any other value sends Favorite.
                    holder.onFavouriteTap = {
                        ZDEvents.addEvent(ZD_Workspace_View.Favourite_Dashboard)
                        presenter.performWorkspaceCellOperation(
                            operationModal,
                            when (modal.isFavorite) {
                                true -> DashboardOperation.NotFavorite
                                else -> DashboardOperation.Favorite
                            },
                            modal.type
                        )
                    }

                    holder.onDefaultTap = {
                        presenter.performWorkspaceCellOperation(
                            operationModal,
                            DashboardOperation.Default,
                            modal.type
                        )
                    }

                    holder.onExportTap = {
                        presenter.performWorkspaceCellOperation(
                            operationModal,
                            DashboardOperation.Export,
                            modal.type
                        )
                    }

                    // The confirmation depends on the item type: dashboards and reports use a
                    // two-button alert, while workspaces use a separate delete dialog.
                    holder.onDeleteTap = {
                        ZDEvents.addEvent(ZD_Workspace_View.Delete_Dashboard)
                        val defaultAction = AlertDiaolgActions().apply {
                            title = holder.itemView.context.getString(R.string.dashboardView_dashboardDeleteButton_title)
                            isDestructive = true
                            // The delete runs only from this action, so closing the alert or
                            // choosing cancel leaves the item as it is.
                            action = {
                                presenter.performWorkspaceCellOperation(
                                    operationModal,
                                    DashboardOperation.Delete,
                                    modal.type
                                )
                            }
                        }

                        val cancelAction = AlertDiaolgActions().apply {
                            title = holder.itemView.context.getString(R.string.dashboardView_dashboardDelete_cancelButton_title)
                            // Cancel has an empty action; the dialog itself handles dismissal.
                            action = { }
                        }

                        when (modal.type) {
                            ListDataType.Dashboard -> {
                                DialogUtils.showAlertView(
                                    holder.itemView.context,
                                    null,
                                    holder.itemView.context.getString(R.string.dashboardView_multiDashboardDelete_message),
                                    true,
                                    arrayListOf(defaultAction, cancelAction)
                                )
                            }
                            ListDataType.Workspaces -> {
                                // The trailing lambda is the confirm callback, which sends the
                                // same Delete operation as defaultAction.
                                DialogUtils.showAlertDialogForDelete(
                                    holder.itemView.context,
                                    holder.itemView.context.getString(R.string.workspaceView_delete_alert_title),
                                    holder.itemView.context.getString(R.string.workspaceView_delete_alert_message)
                                ) { presenter.performWorkspaceCellOperation(operationModal, DashboardOperation.Delete, modal.type) }
                            }
                            else -> {
                                // The check is true only when every link in the chain is non-null
                                // and isTable returns true; a null at any step counts as not a
                                // table.
                                val isTableReport = modal.reportModal?.reportEntity?.metaChartType?.isTable() == true
                                if(isTableReport)
                                    // For table reports a snackbar message appears instead of a
                                    // confirmation, so no delete is sent.
                                    SimpleCustomSnackbar.make(holder.itemView.context.getString(R.string.table_report_delete_message), false)?.show()
                                else
                                    DialogUtils.showAlertView(
                                        holder.itemView.context,
                                        null,
                                        holder.itemView.context.getString(R.string.dashboardView_multiReportDelete_message),
                                        true,
                                        arrayListOf(defaultAction, cancelAction)
                                    )
                            }
                        }
                    }

                    holder.onCellTap = {
                        presenter.openDashboardsView(
                            holder.itemView.context,
                            modal
                        )
                    }

                    // Tapping toggles the menu: when this holder's toolbar is off the presenter
                    // stores the holder, and otherwise it clears the stored reference.
                    holder.onMoreTap = {
                        if (holder.listDataModal.isToolBarEnabled.not()) {
                            presenter.moreToggleDashboard = holder
                        } else {
                            presenter.moreToggleDashboard = null
                        }
                    }

                    // Only items that carry a dashboardModal can load their reports; for others
                    // the handler does nothing.
                    holder.fetchDashboard = {
                        modal.dashboardModal?.let {
                            presenter.getDashboardMetaData(it) { _, _ ->
                                val fetchedDashboard = presenter.tabbedDashboardModals.find {
                                    it.id == modal.id.toString()
                                }

                                fetchedDashboard?.let { dashboard ->
                                    val entities = ArrayList<ReportEntity>()
                                    // A dashboard with null reports gives an empty list, so the
                                    // holder still gets an update.
                                    for (report in dashboard.reports ?: ArrayList()) {
                                        report.getChartType(false)
                                        entities.add(report.prepareReportEntity())
                                    }
                                    // The holder is updated on the UI thread of the current
                                    // activity; if there is no current activity, no update
                                    // happens.
                                    AppDelegate.currentActivity?.runOnUiThread {
                                        holder.updateReportSection(entities)
                                    }
                                }
                            }
                        }
                    }
                   
                    // isGallery is set before bindCell so that binding can use it.
                    holder.isGallery = presenter.isGallery
                    // The third flag is false only for the Favorite cell type. The last flag
                    // repeats the public test from getItemViewType, so the holder and its layout
                    // agree.
                    holder.bindCell(
                        modal,
                        position,
                        cellType != Celltype.Favorite,
                        presenter.isFromDeepLink,
                        (modal.isShared && modal.createdBy== ""),
                    )
                }
        }
        // Margins are set for every row, placeholders included, after all other setup.
        holder.setMargins()
    }

}
