/*
 * Gives reactive search results over locally stored dashboards: each method turns the search text
 * into a wildcard pattern and exposes the DAO's LiveData result as a Flow.
 */
package com.zoho.dashboards.homeSearch.dataManager

import android.content.Context
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.database.DashboardDatabase
import com.zoho.dashboards.database.DashboardDatabaseDOA
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow

class DashboardListRepository(context: Context) {

    /**
     * Taken from the shared database instance once, at construction, and reused by every search
     * method.
     */
    private val homeDOA: DashboardDatabaseDOA

    init {
        homeDOA = DashboardDatabase.getInstance(context).getDashboardDatabaseDao()
    }

    fun getSearchAllListData(text: String): Flow<List<DashboardModal>> {
        return homeDOA.getAllSearchData("%$text%").asFlow()
    }

    fun getSearchMyDashboardListData(text: String): Flow<List<DashboardModal>> {
        return homeDOA.getMySearchData("%$text%").asFlow()
    }

    fun getSearchSharedListData(text: String): Flow<List<DashboardModal>> {
        return homeDOA.getSharedSearchData("%$text%").asFlow()
    }
}
