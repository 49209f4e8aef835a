/*
 * Shows gallery categories as rows, each with its own horizontal list of connector tiles fed by a
 * new GalleryConnectorAdapter. In loading mode it shows two skeleton rows whose nested lists hold
 * placeholder tiles. Otherwise each row shows the category's display name and its connected
 * workspaces.
 */
package com.zoho.dashboards.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.zoho.dashboards.R
import com.zoho.dashboards.dataModals.GalleryCategory
import com.zoho.dashboards.databinding.GalleryCategoryItemBinding
import com.zoho.dashboards.databinding.GalleryCategoryItemLoadingBinding

class GalleryListViewAdapter(val isLoading : Boolean = false) : ListAdapter<GalleryCategory, GalleryListItemHolder>(GalleryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryListItemHolder {
        // Loading rows use a separate layout whose binding holds the shimmer views.
        val view = LayoutInflater.from(parent.context).inflate((if (isLoading) R.layout.gallery_category_item_loading else R.layout.gallery_category_item),parent,false)
        return GalleryListItemHolder(view)
    }

    override fun onBindViewHolder(holder: GalleryListItemHolder, position: Int) {
        if(isLoading) {
            holder.setupPlaceHolder()
            GalleryCategoryItemLoadingBinding.bind(holder.itemView).apply {
                // The first skeleton row gets 3 placeholder tiles and the second gets 2.
                val connectorAdapter = GalleryConnectorAdapter(isLoading, loadingCount = if (position == 0) 3 else  2)
                connectorAdapter.setHasStableIds(true)
                // A new adapter and layout manager are attached on every bind, replacing whatever
                // a recycled row's nested list held.
                connectorsList.layoutManager = LinearLayoutManager(holder.itemView.context)
                    .apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                connectorsList.setHasFixedSize(true)
                connectorsList.adapter = connectorAdapter
                // The empty list only starts the nested adapter; its tile count comes from
                // loadingCount, not from this list.
                connectorAdapter.submitList(ArrayList())
            }
        } else {
            val item = getItem(position)
            GalleryCategoryItemBinding.bind(holder.itemView).apply {
                categoryTitle.text = item.categoryType.getDisplayName()
                val connectorAdapter = GalleryConnectorAdapter()
                connectorAdapter.setHasStableIds(true)
                connectorsList.layoutManager = LinearLayoutManager(holder.itemView.context)
                    .apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                connectorsList.setHasFixedSize(true)
                connectorsList.adapter = connectorAdapter
                connectorAdapter.submitList(item.connectedWorkspaces)
            }
        }
    }

    override fun getItemCount(): Int {
        // Loading mode always reports two rows, whatever list was submitted.
        return if(isLoading) 2 else currentList.size
    }

}
