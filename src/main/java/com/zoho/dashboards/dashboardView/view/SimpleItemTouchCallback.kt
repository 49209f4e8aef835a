/*
 * Drives drag-to-reorder of dashboard items. ItemTouchHelper calls onSelectedChanged when a drag
 * starts or stops, onMove for each swap, and onMoved after it. Drag start puts the presenter in
 * reorder mode and highlights the dragged holder, which is remembered in prevViewHolder. Release
 * clears the highlight and, 300 ms later, restores per-index edit mode from that remembered
 * holder.
 */
package com.zoho.dashboards.dashboardView.view

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DrawableUtils
import timber.log.Timber

/**
 * Drag is allowed in all four directions; the swipe direction flags are 0.
 */
internal class SimpleItemTouchCallback(private val activity: DashboardActivity) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0
) {

    /**
     * The last holder picked up for dragging; it is not cleared on release, so later releases
     * still resolve to it.
     */
    var prevViewHolder : ViewHolder? = null
    /**
     * With userInteraction set, this follows layoutEditMode; otherwise it takes the inverse. A
     * null mode equals neither true nor false, so it yields false in both branches.
     */
    override fun isItemViewSwipeEnabled() = if (activity.presenter.userInteraction) {
        activity.presenter.layoutEditMode.value == true
    } else {
        activity.presenter.layoutEditMode.value == false
    }

    /**
     * Long-press drag works only when userInteraction is set and layoutEditMode is exactly true;
     * null counts as false.
     */
    override fun isLongPressDragEnabled() = if (activity.presenter.userInteraction) {
        activity.presenter.layoutEditMode.value == true
    } else false

    /**
     * The adapter must be a DashboardViewAdapter or the cast throws. The data is reordered before
     * notifyItemMoved so the animated move matches the backing list.
     */
    override fun onMove(recyclerView: RecyclerView, source: ViewHolder, target: ViewHolder): Boolean {
        val adapter = recyclerView.adapter as DashboardViewAdapter
        val sourcePos = source.adapterPosition
        val targetPos = target.adapterPosition
        adapter.moveItem(sourcePos,targetPos)
        adapter.notifyItemMoved(sourcePos, targetPos)
        // Returning true tells ItemTouchHelper the move happened, which leads to the onMoved call.
        return true
    }

    override fun onMoved(recyclerView: RecyclerView, viewHolder: ViewHolder, fromPos: Int, target: ViewHolder, toPos: Int, x: Int, y: Int) {
        if (activity.presenter.userInteraction) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager){
                // LinearLayoutManager adjusts its own scroll so the dragged view stays under the
                // finger.
                layoutManager.prepareForDrop(viewHolder.itemView, target.itemView, x, y)
            } else {
                // A non-null layout manager is required here. For other managers, when the target
                // touches or passes a padded edge the list scrolls to toPos. Example: paddingLeft
                // 16 and target left edge 10 gives 10 <= 16, so it scrolls.
                if (layoutManager!!.canScrollHorizontally()) {
                    val start = layoutManager.getDecoratedLeft(target.itemView)
                    val end = layoutManager.getDecoratedRight(target.itemView)
                    if (start <= recyclerView.paddingLeft) {
                        recyclerView.scrollToPosition(toPos)
                    }
                    if (end >= recyclerView.width - recyclerView.paddingRight) {
                        recyclerView.scrollToPosition(toPos)
                    }
                }

                if (layoutManager.canScrollVertically()) {
                    val start = layoutManager.getDecoratedTop(target.itemView)
                    val end = layoutManager.getDecoratedBottom(target.itemView)
                    if (start <= recyclerView.paddingTop) {
                        recyclerView.scrollToPosition(toPos)
                    }
                    if (end >= recyclerView.height - recyclerView.paddingBottom) {
                        recyclerView.scrollToPosition(toPos)
                    }
                }
            }
            // Timber.tag sets a tag used only by the next log call on this thread.
            Timber.tag("Reorder Moved")
            Timber.i("from : $fromPos, to : $toPos")
        }
    }

    override fun onSelectedChanged(source: ViewHolder?, actionState: Int) {
        // Drag start enters reorder mode, clears any per-index edit selection, and moves the
        // highlight border from the previous holder to the new one.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            activity.presenter.layoutReOrderMode = true
            activity.presenter.layoutEditModeForIndex = null
            activity.updateEditViewProperties(null)
            prevViewHolder.let {
                (it as? DashboardHolderView)?.rootView?.background = null
            }
            (source as? DashboardHolderView)?.rootView?.background = DrawableUtils.getDrawable(1.0, AppProperties.appHighLightColor, null, 5.0)
            prevViewHolder = source
        } else {
            // On release ItemTouchHelper passes the idle state with a null holder. The remembered
            // holder is therefore preferred over source.
            activity.presenter.layoutReOrderMode = false
            (prevViewHolder ?: source).let {
                (it as? DashboardHolderView)?.rootView?.background = null
                // Restore the edit mode once the drop has settled
                activity.recyclerView.postDelayed({ postSelectedChangedOnUiThread(activity, this, source) }, 300)
            }
        }
    }

    companion object {
        private fun postSelectedChangedOnUiThread(activity: DashboardActivity, simpleItemTouchCallback: SimpleItemTouchCallback, viewHolder: ViewHolder?) {
            activity.runOnUiThread { applySelectedChangedLayoutMode(activity, simpleItemTouchCallback, viewHolder) }
        }

        private fun applySelectedChangedLayoutMode(activity: DashboardActivity, callback: SimpleItemTouchCallback, selectedViewHolder: ViewHolder?) {
            // The index comes from the last dragged holder's report, or from the selected holder
            // when none was remembered. It is null when neither is a DashboardHolderView.
            activity.presenter.layoutEditModeForIndex = ((callback.prevViewHolder ?: selectedViewHolder) as? DashboardHolderView)?.report?.index
            activity.updateDashboardViewProperties()
        }
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {

    }
}
