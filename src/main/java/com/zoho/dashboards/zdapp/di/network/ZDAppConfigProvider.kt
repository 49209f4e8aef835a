/*
 * Reports night mode by masking the current configuration's uiMode with the night bits and
 * comparing the result against the night-yes value.
 */
package com.zoho.dashboards.zdapp.di.network

import android.content.Context
import android.content.res.Configuration
import unnamed.ConfigProvider

class ZDAppConfigProvider(
    private val context: Context,
) : ConfigProvider {

    override fun isNightMode(): Boolean {
        return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
