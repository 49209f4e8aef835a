/*
 * Binds workspace rows in the default-workspace list. Row differences are computed by
 * DefaultDashboardDiffCallback. Each holder gets the presenter and is initialized once at
 * creation; on binding it receives the item, Celltype.MyDashboards and its position.
 */
package com.zoho.dashboards.settingView.defaultview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zoho.dashboards.common.Celltype
import com.zoho.dashboards.database.WorkspaceEntity
import com.zoho.dashboards.databinding.DefaultDashboardCellBinding
import com.zoho.dashboards.settingView.presenter.SettingPresenter

class DefaultDashboardAdapter(var presenter: SettingPresenter) : ListAdapter<WorkspaceEntity, DefaultDashboardCard>(
    DefaultDashboardDiffCallback()
)
 {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultDashboardCard {
        val binding = DefaultDashboardCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val defaultcard = DefaultDashboardCard(binding, presenter)
        // Runs once per holder, not on every bind, so set-up placed here is not repeated when rows
        // are recycled.
        defaultcard.initialize()
        return defaultcard
    }

    override fun onBindViewHolder(holder: DefaultDashboardCard, position: Int) {
         // Every row is bound as Celltype.MyDashboards, including the synthetic default row at
         // position 0.
         holder.bindCell(getItem(position),Celltype.MyDashboards, position)
    }
}
