package com.zoho.dashboards.home.repository

import android.app.Application
import androidx.lifecycle.LiveData
import com.zoho.dashboards.dataModals.WorkspaceModal
import com.zoho.dashboards.database.DashboardDatabase
import com.zoho.dashboards.database.DashboardDatabaseDOA

/**
 * Workspace search lists read from the local database, as the search screen shows them.
 */
class WorkspacesListRepository(application: Application) {
    private val homeDOA : DashboardDatabaseDOA = DashboardDatabase.getInstance(application.applicationContext).getDashboardDatabaseDao()

    /**
     * Wrapping in % makes this a substring LIKE match, so "sales" becomes "%sales%". Empty text
     * gives "%%", which matches every row.
     */
    fun getSearchAllListData(text: String): LiveData<List<WorkspaceModal>> {
        return homeDOA.getAllWorkspaceSearchData("%"+text+"%")
    }

    fun getSearchMyWorkspaceListData(text: String): LiveData<List<WorkspaceModal>> {
        return homeDOA.getMyWorkspaceSearchData("%"+text+"%")
    }

    fun getSearchSharedListData(text: String): LiveData<List<WorkspaceModal>> {
        return homeDOA.getSharedWorkspaceSearchData("%"+text+"%")
    }
}
