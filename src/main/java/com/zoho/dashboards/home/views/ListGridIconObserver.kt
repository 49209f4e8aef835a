/*
 * Swaps the dashboards section's layout toggle icon when the flag changes, then redraws every
 * dashboards row.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties

internal class ListGridIconObserver(private val pageContainerAdapter : WorkspacesListScrollContainerAdapter)
    : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            // True picks a card icon and false a list icon. Night mode uses the plain drawable and
            // day mode the black one.
            val id = if (p1)
                if(AppProperties.isNightMode()) R.drawable.home_card else R.drawable.home_card_black
            else
                if(AppProperties.isNightMode()) R.drawable.home_list else R.drawable.home_list_black

            pageContainerAdapter.dashboardsSectionViewHolder?.listGrid?.setImageResource(id)
            pageContainerAdapter.dashboardsSectionAdapter.notifyDataSetChanged()
        }
    }
