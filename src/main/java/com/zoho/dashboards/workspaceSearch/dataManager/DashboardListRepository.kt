/*
 * Runs text searches through the dashboard database DAO over all, own and shared dashboards, each
 * returning LiveData that the caller observes.
 */
package com.zoho.dashboards.workspaceSearch.dataManager

import android.app.Application
import androidx.lifecycle.LiveData
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.database.DashboardDatabase
import com.zoho.dashboards.database.DashboardDatabaseDOA

class DashboardListRepository(application: Application) {
    private val homeDOA : DashboardDatabaseDOA = DashboardDatabase.getInstance(application.applicationContext).getDashboardDatabaseDao()
    /**
     * The text is wrapped in % wildcards before querying, so "sales" is passed as "%sales%"; the
     * other two searches build the pattern the same way.
     */
    fun getSearchAllListData(text: String): LiveData<List<DashboardModal>> {
        return homeDOA.getAllSearchData("%"+text+"%")
    }

    fun getSearchMyDashboardListData(text : String) : LiveData<List<DashboardModal>> {
        return homeDOA.getMySearchData("%"+text+"%")
    }
    fun getSearchSharedListData(text: String): LiveData<List<DashboardModal>> {
        return homeDOA.getSharedSearchData("%"+text+"%")
    }
}
