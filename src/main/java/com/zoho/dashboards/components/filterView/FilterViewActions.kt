/*
 * Contract for handling a tap on a filter at a list position.
 */
package com.zoho.dashboards.components.filterView

import android.content.Context
import com.zoho.dashboards.dataModals.Filter

interface FilterViewActions {
    fun onFilterClick(context: Context, position: Int, filter: Filter)

}
