/*
 * Feeds a RecyclerView with dashboard cells, starting with two placeholder rows and choosing list
 * or card layouts from the global list-view toggle. getItemViewType picks one of four view types
 * from the entity id and that toggle, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder wraps each item in a ListDataModal and wires the holder's tap callbacks to
 * presenter operations, each sharing one OperationModal built for that bind. The delete path
 * chooses a confirmation flow by item type, and fetchDashboard requests metadata, refreshing the
 * report section only for tabbed cells.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.common.ListDataType
import android.view.LayoutInflater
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
import com.zoho.dashboards.common.DashboardPropertiesDiffCallback
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.database.ReportEntity
import com.zoho.dashboards.home.presenter.WorkspacesListPresenter

/**
 * cellType changes binding in two places: Tabbed cells get a report-refreshing metadata callback,
 * and Favorite cells pass false as bindCell's last argument.
 */
class WorkspaceDashboardListFavouritesAdapter(var presenter: WorkspacesListPresenter, private val cellType: Celltype) :
    ListAdapter<DashboardModal, WorkspaceListCardHolder>(
        DashboardPropertiesDiffCallback()
    ) {

    var recyclerView: RecyclerView? = null
    var gridCount: Int = 1

    init {
        // Two default-constructed models are shown at once, so the list has two placeholder cells
        // before real data is submitted; any item whose entity id is 0 binds as a placeholder.
        submitList(listOf(DashboardModal(), DashboardModal()))
    }

    // View types: 0 list placeholder, 1 card placeholder, 2 list item, 3 card item
    override fun getItemViewType(position: Int): Int {

        val model = getItem(position)

        // A non-zero id marks a real dashboard. The comparison with true treats a null toggle
        // value as card mode, so id 5 with a null value gives type 3.
        if (model.dashboardEntity.id != 0L) {
            return if (AppProperties.listViewEnabled.value == true) 2 else 3
        }
        return if (AppProperties.listViewEnabled.value == true) 0 else 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WorkspaceListCardHolder {

        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Types 0 and 1 are the loading layouts and 2 and 3 the real ones; any other value falls
        // back to the card loading layout.
        return when (viewType) {
            0 -> WorkspaceListCardHolder(
                inflater.inflate(
                    R.layout.dashboards_list_loading_item,
                    parent,
                    false
                ), ViewType.LoadingView
            )
            1 -> WorkspaceListCardHolder(
                inflater.inflate(
                    R.layout.dashboards_card_loading_item,
                    parent,
                    false
                ), ViewType.LoadingCardView
            )
            3 -> WorkspaceListCardHolder(
                inflater.inflate(
                    R.layout.dashboards_card_shared_dashboard_card,
                    parent,
                    false
                ), ViewType.DashboardCardView
            )
            2 -> WorkspaceListCardHolder(
                inflater.inflate(
                    R.layout.dashboards_list_shared_dashboard_card,
                    parent,
                    false
                ), ViewType.WorkspaceView
            )
            else -> WorkspaceListCardHolder(
                inflater.inflate(
                    R.layout.dashboards_card_loading_item,
                    parent,
                    false
                ), ViewType.LoadingCardView
            )
        }
    }

    override fun onBindViewHolder(holder: WorkspaceListCardHolder, position: Int) {

        val model = ListDataModal(dashboardModal = getItem(position), type = ListDataType.Dashboard)

        // Runs on every bind, before either placeholder or real setup.
        holder.prepareForReuse()

        // Placeholders get no tap callbacks; only setupPlaceHolder and the margins below are
        // applied.
        if (model.id == 0L)
            holder.setupPlaceHolder()
        else {

            // One modal per bind carries the workspace id and a single id-to-name pair, and every
            // callback below captures this same instance.
            var operationModal = DashboardUtils.OperationModal()
            operationModal.workspaceId = model.workspaceId

            val dashboardModal:MutableMap<Long,String> = mutableMapOf()
            dashboardModal[model.id] = model.name

            operationModal.idNamePair = dashboardModal

            // isFavorite is read when the tap happens, so a favourite item sends NotFavorite and
            // any other item sends Favorite.
            holder.onFavouriteTap = {
                presenter.performWorkspaceCellOperation(operationModal, if (model.isFavorite()) DashboardOperation.NotFavorite else DashboardOperation.Favorite, model.type)
            }

            holder.onDefaultTap = {
                presenter.performWorkspaceCellOperation(operationModal, DashboardOperation.Default, model.type )
            }

            holder.onExportTap = {
                presenter.performWorkspaceCellOperation(operationModal, DashboardOperation.Export,model.type)
            }

            // Builds a destructive delete action and a cancel action whose body runs nothing; only
            // the Dashboard and report branches use them.
            holder.onDeleteTap = {
                var deleteDashboardAction: AlertDiaolgActions = AlertDiaolgActions()
                deleteDashboardAction.title = holder.itemView.context.getString(R.string.dashboardView_dashboardDeleteButton_title)
                deleteDashboardAction.isDestructive = true
                deleteDashboardAction.action = {
                    presenter.performWorkspaceCellOperation(operationModal, DashboardOperation.Delete, model.type)
                }

                var cancelDeleteAction: AlertDiaolgActions = AlertDiaolgActions()
                cancelDeleteAction.title = holder.itemView.context.getString(R.string.dashboardView_dashboardDelete_cancelButton_title)
                cancelDeleteAction.action = {

                }

                when (model.type) {
                    ListDataType.Dashboard -> {
                        // Dashboards get the generic alert with both actions; the delete request
                        // runs only if the destructive action is chosen.
                        DialogUtils.showAlertView(holder.itemView.context, null, holder.itemView.context.getString(R.string.dashboardView_multiDashboardDelete_message), true, arrayListOf(deleteDashboardAction, cancelDeleteAction))
                    }
                    ListDataType.Workspaces -> {
                        val titleText = holder.itemView.context.getString(R.string.workspaceView_delete_alert_title)
                        val messageText = holder.itemView.context.getString(R.string.workspaceView_delete_alert_message)
                        // Workspaces use a separate delete dialog and ignore the two actions built
                        // above, calling the presenter from its own confirm callback.
                        DialogUtils.showAlertDialogForDelete(holder.itemView.context, titleText, messageText) {

                            presenter.performWorkspaceCellOperation(operationModal, DashboardOperation.Delete, model.type)
                        }
                    }
                    else -> {
                        // Table reports are never deleted from here: a snackbar message is shown
                        // instead, and no presenter call is made.
                        if (model.reportModal?.reportEntity?.metaChartType?.isTable() == true) {
                            val message = holder.itemView.context.getString(R.string.table_report_delete_message)
                            val snackbar = SimpleCustomSnackbar.make(message, false)
                            snackbar?.show()
                        } else {
                            DialogUtils.showAlertView(holder.itemView.context, null, holder.itemView.context.getString(R.string.dashboardView_multiReportDelete_message), true, arrayListOf(deleteDashboardAction, cancelDeleteAction))
                        }
                    }
                }

            }

            holder.onCellTap = {
                presenter.openDashboardView(holder.itemView.context, model)
            }

            // Only switches the card to its highlighted look; clearing the highlight is not done
            // in this method.
            holder.onMoreTap = {
                highlightCardSelection(true, holder)
            }

            // The callback ignores its arguments and looks up the tabbed dashboard by comparing
            // each entry's string id with model.id converted to a string; if nothing matches, the
            // report section is left unchanged.
            holder.fetchDashboard = {
                // Refreshes the report section once the tabbed dashboard's properties arrive
                val reportsUpdateCallback = { _: DashboardProperties?, _: ErrorType ->
                    val dashboardProperties =
                        presenter.tabbedDashboardModals.firstOrNull { it.id == model.id.toString() }
                    if (dashboardProperties != null) {
                        val arrayListOfReports = arrayListOf<ReportEntity>()
                        // A null reports list leaves the entity list empty, so the section is
                        // updated with no reports.
                        dashboardProperties.reports?.forEach { report ->
                            report.getChartType(false)
                            val reportEntity = report.prepareReportEntity()
                            arrayListOfReports.add(reportEntity)
                        }

                        // The holder is updated on the UI thread; if no current activity is set,
                        // the update is skipped.
                        AppDelegate.currentActivity?.runOnUiThread {
                            holder.updateReportSection(arrayListOfReports)
                        }
                    }
                }

                if(cellType == Celltype.Tabbed){
                    model.dashboardModal?.let { presenter.getDashboardMetaData(it, reportsUpdateCallback) }
                }
                else{
                    // Non-tabbed cells still fetch metadata but pass a callback that does nothing,
                    // so their report section is not refreshed here.
                    model.dashboardModal?.let { presenter.getDashboardMetaData(it) { _, _ -> } }
                }
            }

            // The last argument is false only for Favorite cells.
            holder.bindCell(model, position, cellType != Celltype.Favorite)
        }

        // Runs for placeholders and real cells alike.
        holder.setMargins()
    }

    /**
     * Both branches draw the same fill, stroke width 1.0 and corner radius 10.0; only the stroke
     * colour (highlight or normal) and the more-icon image change.
     */
    private fun highlightCardSelection(enabled: Boolean, holder: WorkspaceListCardHolder) {
        if (enabled) {
            holder.itemView.background = DrawableUtils.getDrawable(1.0, AppProperties.appHighLightColor, AppProperties.homeCardFillColor, 10.0)
            holder.moreIcon?.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.selection_multiple_on))
        } else {
            holder.itemView.background = DrawableUtils.getDrawable(1.0, AppProperties.homeCardStrokeColor, AppProperties.homeCardFillColor, 10.0)
            holder.moreIcon?.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.selection_multiple_off))

        }
    }
}
