/*
 * Shows one workspace row in the default-dashboard picker and turns taps into a delayed request to
 * make that workspace the default. bindCell stores the workspace, then updateSearchResultRingIcon
 * compares it with AppProperties.defaultWorkspace to show either the on or the off ring.
 * initialize must run once per holder, before taps arrive; DefaultSearchAdapter calls it right
 * after creation. The click handler and bindCell share the workspace field, and the handler copies
 * it at tap time.
 */
package com.zoho.dashboards.settingView.defaultview

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.Celltype
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.database.WorkspaceEntity
import com.zoho.dashboards.databinding.DefaultDashboardCellBinding
import com.zoho.dashboards.settingView.presenter.SettingPresenter
import java.util.Timer
import java.util.TimerTask

class DefaultDashboardCard(
    val binding: DefaultDashboardCellBinding,
    var presenter: SettingPresenter
) : RecyclerView.ViewHolder(binding.getRoot()) {
    /**
     * Replaced on every bind; read by the ring check and copied by the click handler, so a tap
     * always sends the workspace shown at that moment.
     */
    var workspace: WorkspaceEntity = WorkspaceEntity()
    private var cellPosition = 0
    private var cellType: Celltype = Celltype.MyDashboards
    /**
     * Holds only the most recent pending tap; stays null until the first tap.
     */
    private var updateListGridModeTimer: Timer? =
        null

    private fun updateSearchResultRingIcon() {
        // A null default means none is set, so the off ring shows; otherwise the value is cast to
        // Long, e.g. default 42 and workspace.id 42 shows the on ring.
        if (AppProperties.defaultWorkspace.value != null && AppProperties.defaultWorkspace.value as Long == workspace.id) {
            binding.ringon.setVisibility(View.VISIBLE)
            binding.rinfoff.setVisibility(View.INVISIBLE)
        } else {
            binding.ringon.setVisibility(View.INVISIBLE)
            binding.rinfoff.setVisibility(View.VISIBLE)
        }

        // An id of -1 hides the type icon but keeps its space, so the name label does not shift.
        binding.typeIcon.setVisibility(if (workspace.id == -1L) View.INVISIBLE else View.VISIBLE)
    }

    fun initialize() {

        itemView.let {
            binding.defaultdashboardcard.apply {
                // Each tap cancels any pending timer and starts a new one, so repeated taps within
                // 650 ms produce a single operation. The task runs on the Timer's own thread, uses
                // the workspace bound when tapped, and then ends that thread.
                setOnClickListener { v: View? ->
                    if (updateListGridModeTimer != null) {
                        updateListGridModeTimer!!.cancel()
                    }
                    updateListGridModeTimer = Timer()
                    val timer = updateListGridModeTimer!!
                    val tappedWorkspace = workspace

                    updateListGridModeTimer!!.schedule(object : TimerTask() {
                        override fun run() {
                            // Runs on the Timer thread, not the UI thread, so the presenter call
                            // must cope with a background caller.
                            presenter.performDefaultWorkspaceOperation(
                                DashboardOperation.Default,
                                arrayListOf(tappedWorkspace)
                            )
                            timer.cancel()
                        }
                    }, 650)
                }

                // The colour is chosen once per holder, so a holder made before a night-mode
                // switch keeps its old colour until it is recreated.
                if (AppProperties.isNightMode()) {
                    binding.view4.setBackgroundColor(Color.parseColor("#202020"))
                } else {
                    binding.view4.setBackgroundColor(Color.parseColor("#ebefef"))
                }
            }
        }
    }


    /**
     * cellType and position are only stored; the ring state and the label come from workspace
     * alone.
     */
    fun bindCell(workspace: WorkspaceEntity, cellType: Celltype, position: Int) {
        this.cellType = cellType
        cellPosition = position
        this.workspace = workspace
        updateSearchResultRingIcon()
        binding.dashboardnamelabel.text = workspace.name
    }
}
