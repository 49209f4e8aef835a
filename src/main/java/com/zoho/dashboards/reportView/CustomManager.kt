/*
 * A LinearLayoutManager whose scrolling can be switched off through scrollable. Its
 * smoothScrollToPosition aligns the target item with the list's start edge.
 */
package com.zoho.dashboards.reportView

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView.State as RecyclerState

class CustomManager(context: Context) : LinearLayoutManager(context) {
     /**
      * When false, both overrides report no scrolling on either axis. When true, the base
      * orientation decides.
      */
     var scrollable = true

    override fun canScrollHorizontally(): Boolean {
       return scrollable && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return scrollable && super.canScrollVertically()
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerState?,
        position: Int
    ) {
        // Creates a new scroller for each request, with the given position as its target.
        val smoothScroller: RecyclerView.SmoothScroller = TopSnappedSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    class TopSnappedSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // snap the target to the start of the list
            return -1
        }
    }
}
