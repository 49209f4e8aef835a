@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.zoho.dashboards.zdfeature.home.workspace.ui

import com.zoho.dashboards.zdfeature.home.R
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.DrawableIconSource
import unnamed.IconSize
import unnamed.IconViews
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.Composer as UiComposerImpl

/**
 * Each property holds one fixed icon lambda, so every use shares the same instance rather than
 * building a new one.
 */
object `ComposableSingletons$ZDFolderHierarchyChromeKt` {

    // Large workspaces icon
    internal val `lambda$_957171290`: Function2<UiComposer, Int, Unit> =
        composableLambdaInstance(block = { composer: UiComposer, changed: Int ->
            val dirty = (changed and 3) != 2
            // When the low two bits of changed equal 2 the lambda counts as clean, and
            // shouldExecute may then skip drawing.
            val skipBit = changed and 1
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(dirty, skipBit)) {
                IconViews.icon(null, DrawableIconSource(R.drawable.zd_home_workspaces), null, IconSize.Large, 0L, impl, 3456, 17)
            } else {
                // Nothing is drawn on this path; the composer jumps to the end of the group
                // instead.
                impl.skipToGroupEnd()
            }
            Unit
        }, tracked = false, key = -957171290) as Function2<UiComposer, Int, Unit>

    // Large folder icon
    internal val `lambda$_1726735907`: Function2<UiComposer, Int, Unit> =
        composableLambdaInstance(block = { composer: UiComposer, changed: Int ->
            val dirty = (changed and 3) != 2
            val skipBit = changed and 1
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(dirty, skipBit)) {
                IconViews.icon(null, DrawableIconSource(R.drawable.zd_home_folder), null, IconSize.Large, 0L, impl, 3456, 17)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }, tracked = false, key = -1726735907) as Function2<UiComposer, Int, Unit>
}
