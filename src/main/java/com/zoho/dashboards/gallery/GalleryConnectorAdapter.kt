/*
 * Shows workspaces as connector tiles in one of three layouts: shimmer placeholders while loading,
 * a search row naming the department, or a plain tile. Binding sets the icon from the connector
 * name and fills the text. It also makes each real tile open WorkspaceViewActivity for that
 * workspace in gallery mode.
 */
package com.zoho.dashboards.gallery

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.databinding.GalleryConnectorListItemBinding
import com.zoho.dashboards.databinding.GalleryConnectorSearchListItemBinding
import com.zoho.dashboards.workspaceView.views.WorkspaceViewActivity

/**
 * The flags are vals fixed per instance, so changing between loading, search and normal display
 * means building a new adapter.
 */
class GalleryConnectorAdapter(val isLoading : Boolean = false, val searchMode : Boolean = false, val loadingCount : Int = 3) : ListAdapter<WorkSpaceProperties,GalleryConnectorHolder>(GalleryWorkspaceDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryConnectorHolder {
        // searchMode is checked before isLoading when the layout is chosen.
        val view = LayoutInflater.from(parent.context).inflate((if (searchMode) R.layout.gallery_connector_search_list_item else if ( isLoading) R.layout.gallery_connector_list_item_loading else R.layout.gallery_connector_list_item),parent,false)
        return GalleryConnectorHolder(view)
    }

    override fun onBindViewHolder(holder: GalleryConnectorHolder, position: Int) {
        // Loading rows may outnumber the submitted list, so binding returns before getItem is
        // reached.
        if(isLoading) {
            holder.setupPlaceHolder()
            return
        }
        val item = getItem(position)
        holder.setIcon(item.connectorName)
        if (searchMode) {
            GalleryConnectorSearchListItemBinding.bind(holder.itemView).apply {
            // The department text colour follows night mode and is set again on every bind.
            val colorId =  if(AppProperties.isNightMode()) com.zoho.zdcommon.R.color.gallery_search_department_night else com.zoho.zdcommon.R.color.gallery_search_department
            departmentName.setTextColor(holder.itemView.context.getColor(colorId))
            searchConnectorName.text = item.connectorName
            departmentName.text = holder.itemView.context.getString(R.string.gallery_search_in_department,item.department)}
        } else {
            GalleryConnectorListItemBinding.bind(holder.itemView).connectorName.text = item.connectorName
        }
        holder.itemView.setOnClickListener {
            if(!isLoading) {
                val id = item.id
                val intent = Intent(holder.itemView.context, WorkspaceViewActivity::class.java)
                // The id is sent as a Long under "workspaceId", with "isGallery" set to true, for
                // the opened activity to read.
                intent.putExtra("workspaceId", id.toLong())
                intent.putExtra("isGallery",true)
                holder.itemView.context.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int {
        // In loading mode the count ignores the submitted list: with loadingCount 3, three
        // placeholder tiles show even for an empty list.
        return if (isLoading) loadingCount else super.getItemCount()
    }

}
