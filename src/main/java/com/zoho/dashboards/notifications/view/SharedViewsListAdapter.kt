/*
 * Feeds a list of ShareViewModal items to a RecyclerView. It inflates one
 * SharedViewsListItemBinding per row and hands all binding to SharedViewHolder.setupView. The
 * adapter keeps the list it was given by reference, so a change to that list needs a notify call
 * before the rows update.
 */
package com.zoho.dashboards.notifications.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.databinding.SharedViewsListItemBinding
import com.zoho.zdcore.notification.ShareViewModal

class SharedViewsListAdapter(val views : ArrayList<ShareViewModal>) : RecyclerView.Adapter<SharedViewHolder>(){
    override fun getItemCount(): Int {
        return views.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharedViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = SharedViewsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SharedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SharedViewHolder, position: Int) {
        // getOrNull leaves the holder unchanged instead of throwing when position is outside the
        // list.
        views.getOrNull(position)?.let {
            holder.setupView(it)
        }
    }
}
