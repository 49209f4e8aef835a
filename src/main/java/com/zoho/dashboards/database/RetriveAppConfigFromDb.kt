package com.zoho.dashboards.database

import kotlin.jvm.internal.Ref
import unnamed.dz0

internal fun retriveAppConfigFromDB(
    appConfigEntity : Ref.ObjectRef<AppConfigEntity?>,
    helper  : DashboardDBHelper
){
    // This runs on the calling thread because there is no dispatcher switch.
    appConfigEntity.element = dz0.q0(helper.dashboardDatabaseDOA.getAppConfig())
}
