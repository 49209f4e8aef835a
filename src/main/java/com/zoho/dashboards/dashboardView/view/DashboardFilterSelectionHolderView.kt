/*
 * Holds the view binding and view type for one row of a RecyclerView filter selection list.
 */
package com.zoho.dashboards.dashboardView.view

import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.databinding.FilterSelectionItemViewBinding

class DashboardFilterSelectionHolderView(val binding: FilterSelectionItemViewBinding,val viewType :Int):RecyclerView.ViewHolder(binding.root)
