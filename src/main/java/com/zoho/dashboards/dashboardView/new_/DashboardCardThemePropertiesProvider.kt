/*
 * Gives card drawables and view holders the card theme they read when drawing.
 */
package com.zoho.dashboards.dashboardView.new_

import unnamed.DashboardCardTheme

interface DashboardCardThemePropertiesProvider {
    val zdDashboardCardThemeModal: DashboardCardTheme
}
