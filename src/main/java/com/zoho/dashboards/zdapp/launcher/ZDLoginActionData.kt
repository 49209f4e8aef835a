/*
 * Wraps the string resource id used as a login action's label.
 */
package com.zoho.dashboards.zdapp.launcher

import androidx.annotation.StringRes

internal data class ZDLoginActionData(
    @StringRes val textRes: Int
)
