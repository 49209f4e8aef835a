/*
 * Declares the presenter state the quick filter adapter drives: it sets filter, copyFilter and
 * preAppliedfilter before opening a dialog, and calls resetFilter after confirmation.
 */
package com.zoho.dashboards.dashboardView.presenter

import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.Filter

interface FilterPresenterProtocol {

    var filter : Filter
    var copyFilter : Filter
    var preAppliedfilter : Filter?
    var searchQuery : String?

    var searchMode : Boolean

    var isDataRequestInProgress : Boolean
    var isGalleryFilter : Boolean

    fun applyFilter()
    fun resetFilter()
    fun resetFilterval(dashboardval : DashboardProperties)

}
