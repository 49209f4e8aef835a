/*
 * Supplies Ask Zia theme values from the app's current appearance properties: primary and primary
 * dark both use the highlight color, accent and toolbar use the dashboard background, and the
 * style resource follows night mode.
 */
package com.zoho.dashboards.askZia

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import unnamed.ThemeColors

class AskZiaThemeImpl : ThemeColors, com.zoho.ask.zia.analytics.AskZiaThemeInterface {
    override fun getPrimaryColor(): Int {
        return AppProperties.appHighLightColor
    }

    override fun getPrimaryDarkColor(): Int {
        return AppProperties.appHighLightColor
    }

    override fun getAccentColor(): Int {
        return AppProperties.dashboardBackgroundColor
    }

    override fun getToolBarColor(): Int {
        return AppProperties.dashboardBackgroundColor
    }

    override fun themeResID(): Int {
        return if (AppProperties.isNightMode()) R.style.askZiaAnalyticsNightTheme else R.style.askZiaAnalyticsTheme
    }
}
