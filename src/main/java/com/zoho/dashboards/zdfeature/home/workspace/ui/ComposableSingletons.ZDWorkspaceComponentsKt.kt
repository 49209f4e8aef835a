/*
 * Holds one composable lambda that draws the sort drawable as a Material 3 Icon with no content
 * description; as an object val it is built once and shared.
 */
package com.zoho.dashboards.zdfeature.home.workspace.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zoho.dashboards.zdfeature.home.R

object `ComposableSingletons$ZDWorkspaceComponentsKt` {

    // Sort icon
    internal val `lambda$_1900439688`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.zd_home_sort), contentDescription = null)
    }
}
