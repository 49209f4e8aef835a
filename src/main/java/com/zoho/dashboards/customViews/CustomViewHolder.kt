package com.zoho.dashboards.customViews

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A plain holder for the list adapters that inflate their row themselves and reach its views
 * through [itemView].
 */
open class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
