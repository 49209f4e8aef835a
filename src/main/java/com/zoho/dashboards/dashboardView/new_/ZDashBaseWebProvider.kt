/*
 * Extends the card theme provider with the theme model and host activity that card holders read.
 */
package com.zoho.dashboards.dashboardView.new_

import android.app.Activity
import unnamed.ViewThemeModel

interface ZDashBaseWebProvider : DashboardCardThemePropertiesProvider {
    val dashboardViewThemeModal: ViewThemeModel
    val activity: Activity?
    val shouldUseMobileDefaults: Boolean
}
