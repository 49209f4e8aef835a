/*
 * Supplies SharedViewHolder rows for a fixed list of ShareViewModal items. Each holder is inflated
 * from shared_views_list_item and bound to the item at its position.
 */
package com.zoho.dashboards.notifications

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zoho.dashboards.R

class SharedViewsListAdapter(val views: ArrayList<ShareViewModal>) : RecyclerView.Adapter<SharedViewHolder>() {

    override fun getItemCount(): Int {
        return views.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharedViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.shared_views_list_item, parent, false)
        return SharedViewHolder(view)
    }

    override fun onBindViewHolder(holder: SharedViewHolder, position: Int) {
        // getOrNull leaves the row unbound instead of throwing when position falls outside the
        // list.
        val shareViewModal = views.getOrNull(position)
        if (shareViewModal != null) {
            holder.setupView(shareViewModal)
        }
    }

}
