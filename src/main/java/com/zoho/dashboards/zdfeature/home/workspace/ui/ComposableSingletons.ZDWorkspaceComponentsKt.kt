@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.zoho.dashboards.zdfeature.home.workspace.ui

import com.zoho.dashboards.zdfeature.home.R
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.PainterIcon
import unnamed.PainterViews
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.Composer as UiComposerImpl

object `ComposableSingletons$ZDWorkspaceComponentsKt` {

    // Sort icon
    internal val `lambda$_1900439688`: Function2<UiComposer, Int, Unit> =
        composableLambdaInstance(block = { composer: UiComposer, changed: Int ->
            val dirty = (changed and 3) != 2
            // As in the other singletons, a value of 2 in the low two bits of changed marks the
            // lambda clean, so shouldExecute may skip drawing the icon.
            val skipBit = changed and 1
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(dirty, skipBit)) {
                PainterIcon.draw(PainterViews.painterFromResource(R.drawable.zd_home_sort, impl, 0), null, null, 0L, impl, 56, 12)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }, tracked = false, key = -1900439688) as Function2<UiComposer, Int, Unit>
}
