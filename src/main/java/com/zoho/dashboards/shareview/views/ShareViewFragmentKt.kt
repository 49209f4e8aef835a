/*
 * Provides the Compose entry for the share screen and the Ask Zia pane layout rules. ShareView
 * wraps ShareNavHost in the app theme with a remembered nav controller. The two helpers give
 * ShareViewFragment the pane's pixel width and its gravity.
 */
@file:JvmName("ShareViewFragmentKt")

package com.zoho.dashboards.shareview.views

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.rememberNavController
import com.zoho.dashboards.shareview.ShareViewPresenter
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.actionBarColor

/**
 * This is the window width in dp at or above which the Ask Zia pane shrinks to a fraction of the
 * screen.
 */
private const val ASK_ZIA_TABLET_BREAKPOINT_DP = 600
private const val ASK_ZIA_TABLET_PANE_COUNT = 2

@Composable
fun ShareView(
    presenter: ShareViewPresenter,
    activity: FragmentActivity,
    isFromAskZia: Boolean = false,
    isFromFragment: Boolean = false
) {
    DashboardsTheme {

        // The nav controller is remembered, so the back stack survives recompositions of
        // ShareView.
        val navController = rememberNavController()
        val containerColor = actionBarColor
        ShareNavHost(
            navController = navController,
            presenter = presenter,
            modifierWithViewTransformationLayer = Modifier
                .background(containerColor),
            activity = activity,
            isFromDetailedView = isFromFragment,
            isSharingMode = isFromAskZia
        )
    }
}

/**
 * Returns -1, equal to MATCH_PARENT, when the launch is not from Ask Zia or the window is under
 * 600 dp. For example, 600 dp at 1201 px gives 600, since integer division drops the remainder.
 */
fun askZiaSharePaneWidthPx(
    isAskZiaLaunch: Boolean,
    windowWidthDp: Int,
    windowWidthPx: Int
): Int {
    return if (isAskZiaLaunch && windowWidthDp >= ASK_ZIA_TABLET_BREAKPOINT_DP) {
        windowWidthPx / ASK_ZIA_TABLET_PANE_COUNT
    } else {
        -1
    }
}

fun askZiaSharePaneGravity(): Int {
    // RIGHT is absolute and is not mirrored for right-to-left layouts, unlike END.
    return Gravity.RIGHT
}
