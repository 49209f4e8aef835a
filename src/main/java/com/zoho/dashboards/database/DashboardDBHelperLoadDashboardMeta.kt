/*
 * Fetches a single dashboard's metadata by id on the caller's dispatcher.
 */
package com.zoho.dashboards.database

internal suspend fun DashboardDBHelper.loadDashboardMeta(dashboardId: Long) = dashboardDatabaseDOA.getDashboardMeta(dashboardId)
