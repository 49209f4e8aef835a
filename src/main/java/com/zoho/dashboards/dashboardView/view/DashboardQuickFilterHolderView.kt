/*
 * Holds the inflated filter item binding and the view type that getItemViewType returned for the
 * item.
 */
package com.zoho.dashboards.dashboardView.view

import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.databinding.DasboardFilterRecyclerItemBinding

class DashboardQuickFilterHolderView(val binding: DasboardFilterRecyclerItemBinding, val viewType: Int): RecyclerView.ViewHolder(binding.root) {}
