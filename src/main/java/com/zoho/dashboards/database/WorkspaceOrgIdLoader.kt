/*
 * Fetches a workspace's org id on the IO dispatcher and gives the callback 0 when it is null.
 */
package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashboardDBHelper.getWorkspaceOrgId(onComplete: (Long) -> Unit,id:Long){
    var orgId: Long? = null
    withContext(Dispatchers.IO){
        orgId = dashboardDatabaseDOA.getWorkspaceOrgId(id)
    }
    onComplete(orgId ?: 0L)
}
