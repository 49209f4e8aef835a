/*
 * Fetches all dashboards from dashboardDatabaseDOA on the caller's dispatcher.
 */
package com.zoho.dashboards.database

internal suspend fun DashboardDBHelper.loadDashboardList() = dashboardDatabaseDOA.getDashboardsList()
