/*
 * Watches an adapter's data and reacts only to moves, which send the given list back to its top;
 * every other kind of change is ignored.
 */
package com.zoho.dashboards.workspaceView.views

import androidx.recyclerview.widget.RecyclerView

class AdapterDataListener(
    val recyclerView: RecyclerView?
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        val adapter = recyclerView?.adapter
        val totalItemCount = adapter?.itemCount ?: 0
        // Smooth scrolling only for small lists; large lists jump to the top
        if (totalItemCount in 1..99) {
            recyclerView?.smoothScrollToPosition(0)
        } else {
            recyclerView?.scrollToPosition(0)
        }
    }
}
