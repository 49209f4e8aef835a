/*
 * A ListAdapter of WorkspaceEntity rows, diffed by DefaultDashboardDiffCallback, with type naming
 * the tab it serves. It creates and initializes DefaultDashboardCard holders and binds each one to
 * its item. validateErrorView shows or hides the no-results view on the tab's page holder, which
 * it finds through tabLayoutAdapter.
 */
package com.zoho.dashboards.settingView.defaultview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zoho.dashboards.R
import com.zoho.dashboards.common.Celltype
import com.zoho.dashboards.database.WorkspaceEntity
import com.zoho.dashboards.databinding.DefaultDashboardCellBinding
import com.zoho.dashboards.settingView.presenter.SettingPresenter

class DefaultSearchAdapter(val type: Celltype, var presenter: SettingPresenter, var tabLayoutAdapter: DefaultDashboardScrollAAdapter) :
    ListAdapter<WorkspaceEntity, DefaultDashboardCard>(DefaultDashboardDiffCallback()) {

    init {
        // Starting with an empty list makes currentList size 0, so a page bound before any data
        // shows the no-results view.
        submitList(emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultDashboardCard {
        // initialize runs once per created holder, not per bind, so each card gets exactly one
        // click listener.
        return DefaultDashboardCard(
            DefaultDashboardCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
            presenter
        ).also { it.initialize() }
    }

    override fun onBindViewHolder(holder: DefaultDashboardCard, position: Int) {
        with(holder) {
            bindCell(getItem(position), type, position)
        }
    }


    /**
     * The container is always hidden first and shown only for size 0: with 3 rows it stays hidden,
     * with 0 it shows the no-results image and message.
     */
    fun validateErrorView(sectionsSize: Int) {
        // Any other Celltype maps to null and the method returns without touching the page.
        val customViewHolder: DefaultFragmentViewHolder? = when (type) {
            Celltype.SearchAll -> tabLayoutAdapter.favouritesCustomViewHolder
            Celltype.SearchMyDashboards -> tabLayoutAdapter.myDashboardsCustomViewHolder
            Celltype.SearchShared -> tabLayoutAdapter.sharedCustomViewHolder
            else -> {
                null
            }
        }
        if (customViewHolder == null) return
        with(customViewHolder.binding) {
            this.errorContainer.visibility = View.INVISIBLE
            if (sectionsSize == 0) {
                // The size is set in sp, since the textSize setter calls setTextSize(float).
                this.errorTitle.textSize = 21f
                errorContainer?.visibility = View.VISIBLE
                this.errorImage.setImageResource(R.drawable.search_no_results)
                this.errorTitle.text =
                    customViewHolder.itemView.context.getString(R.string.settingsView_defaultDashboard_noResults_message)
            }
        }
    }

}
