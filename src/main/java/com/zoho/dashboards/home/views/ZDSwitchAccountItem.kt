/*
 * Adds the switch-account row as a lazy list item that shows only when the app-wide feature check
 * allows it. ZDSwitchAccountRow then hands any tap to the shared profile state.
 */
package com.zoho.dashboards.home.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zoho.dashboards.common.AppDelegate
import com.zoho.zdcommon.ZDFeatures
import unnamed.FeatureItem

internal class ZDSwitchAccountItem(

    private val state: ZDUserProfileViewState

) {

    @Composable
    fun LazyItemScope.Content() {

        // Row is shown only when the switch account feature is supported
        AnimatedVisibility(

            visible = AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.SwitchAccount),
            enter = EnterTransition.None,
            exit = ExitTransition.None

        ) {

            // A new row object is built and invoked on each composition. With both transitions set
            // to None, the row appears or vanishes without animation.
            ZDSwitchAccountRow(state = state)()

        }

    }

}
