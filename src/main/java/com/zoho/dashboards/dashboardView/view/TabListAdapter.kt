package com.zoho.dashboards.dashboardView.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter
import com.zoho.dashboards.databinding.TabSelectorHolderViewBinding

/**
 * The tab selector list of a tabbed dashboard: one row per tab of the presenter's dashboard, showing the tab's name.
 * A tap shows that tab (which also closes the selector).
 */
class TabListAdapter(private val presenter: DashboardPresenter) : RecyclerView.Adapter<TabListAdapter.TabHolder>() {

    class TabHolder(val binding: TabSelectorHolderViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder =
        TabHolder(TabSelectorHolderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = presenter.dashboard?.tabDetails?.size ?: 0

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        holder.binding.tabName.text = presenter.dashboard?.tabDetails?.getOrNull(position)?.tabName ?: ""
        holder.binding.root.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) presenter.showTabAtIndex(index)
        }
    }
}
