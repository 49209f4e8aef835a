/*
 * Holds dashboard search results grouped as shared, own, gallery and all.
 */
package com.zoho.dashboards.dataModals

class SearchResultObject {
    var SharedDashboardList =  arrayListOf<DashboardProperties>()
    var MyDashboardList =  arrayListOf<DashboardProperties>()
    var GalleryDashboardList =  arrayListOf<DashboardProperties>()
    var AllDashboardList =  arrayListOf<DashboardProperties>()

    /**
     * Assigns new lists rather than clearing the old ones, so lists already handed out keep their
     * old contents.
     */
    fun reset() {
        SharedDashboardList = arrayListOf()
        MyDashboardList = arrayListOf()
        AllDashboardList = arrayListOf()
        GalleryDashboardList = arrayListOf()
    }

}
