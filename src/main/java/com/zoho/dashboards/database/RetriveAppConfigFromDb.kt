/*
 * Puts the first app config row into the caller's holder, or null when there are no rows, on the
 * calling thread.
 */
package com.zoho.dashboards.database

import kotlin.jvm.internal.Ref

internal fun retriveAppConfigFromDB(
    appConfigEntity : Ref.ObjectRef<AppConfigEntity?>,
    helper  : DashboardDBHelper
){
    appConfigEntity.element = helper.dashboardDatabaseDOA.getAppConfig().firstOrNull()
}
