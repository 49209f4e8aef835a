/*
 * Pairs a prefix string resource with the login action after it.
 */
package com.zoho.dashboards.zdapp.launcher

import androidx.annotation.StringRes

internal data class ZDLoginPromptData(
    @param:StringRes val prefixRes: Int,
    val action: ZDLoginActionData
)
