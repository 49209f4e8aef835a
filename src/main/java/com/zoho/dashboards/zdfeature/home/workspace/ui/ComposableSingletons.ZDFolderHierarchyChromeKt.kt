/*
 * Holds two large icons as composable lambdas: one draws the workspaces drawable and one draws the
 * folder drawable. Both use ZDIcon with no content description. Because they are vals of an
 * object, each lambda is created once and the same instance is reused on every composition.
 */
package com.zoho.dashboards.zdfeature.home.workspace.ui

import androidx.compose.runtime.Composable
import com.zoho.dashboards.zdfeature.home.R
import unnamed.DrawableIconSource
import unnamed.IconSize
import unnamed.ZDIcon

object `ComposableSingletons$ZDFolderHierarchyChromeKt` {

    // Large workspaces icon
    internal val `lambda$_957171290`: @Composable () -> Unit = {
        ZDIcon(icon = DrawableIconSource(R.drawable.zd_home_workspaces), contentDescription = null, size = IconSize.Large)
    }

    // Large folder icon
    internal val `lambda$_1726735907`: @Composable () -> Unit = {
        ZDIcon(icon = DrawableIconSource(R.drawable.zd_home_folder), contentDescription = null, size = IconSize.Large)
    }
}
