/*
 * Watches a RecyclerView adapter, recording the lowest position at which items were inserted and,
 * on any move, calling notifyDataSetChanged on the attached view's adapter; the other callbacks do
 * nothing.
 */
package com.zoho.dashboards.home.views

import androidx.recyclerview.widget.RecyclerView

class CustomAdapterDataListener (val view: RecyclerView?) : RecyclerView.AdapterDataObserver() {
    var firstInsert= -1
    override fun onChanged() {

    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // -1 means no insert has been seen yet; inserts at 5 and then at 2 leave 2.
        if(firstInsert==-1 || firstInsert > positionStart){
            firstInsert= positionStart
        }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {

    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        view?.adapter?.notifyDataSetChanged()
    }
}
