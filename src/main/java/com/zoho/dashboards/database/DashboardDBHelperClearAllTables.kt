/*
 * Wipes every dashboard database table, does nothing when no app instance exists, and logs any
 * exception instead of throwing it.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.common.AppDelegate
import timber.log.Timber

internal suspend fun clearAllDashboardTables() {
try {
AppDelegate.instance?.let {
DashboardDatabase.getInstance(it).clearAllTables()
}
} catch (ex: java.lang.Exception) {
Timber.tag("DB error")
Timber.e(ex.localizedMessage ?: "")
}
}
