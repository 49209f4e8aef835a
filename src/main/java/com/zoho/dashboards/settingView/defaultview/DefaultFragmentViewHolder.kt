package com.zoho.dashboards.settingView.defaultview

import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.databinding.DefaultdashboardFragementBinding

/**
 * One page of the default-dashboard picker: the page's inflated layout, whose root is the item
 * view.
 */
class DefaultFragmentViewHolder(val binding: DefaultdashboardFragementBinding) :
    RecyclerView.ViewHolder(binding.getRoot())
