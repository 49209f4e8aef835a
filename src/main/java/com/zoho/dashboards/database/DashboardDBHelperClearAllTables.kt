package com.zoho.dashboards.database

import com.zoho.dashboards.common.AppDelegate
import unnamed.np7

internal suspend fun clearAllDashboardTables() {
try {
// Does nothing if AppDelegate.instance is null; errors never reach callers.
AppDelegate.instance?.let {
DashboardDatabase.getInstance(it).clearAllTables()
}
} catch (ex: java.lang.Exception) {
np7.a.d("DB error")
np7.a.b(ex.localizedMessage ?: "")
}
}
