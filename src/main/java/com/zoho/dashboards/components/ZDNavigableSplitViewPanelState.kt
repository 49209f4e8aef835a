package com.zoho.dashboards.components

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A state class to manage pane navigation in a split view.
 * @property defaultViewRoute The initial view to display when the state is first created,
 * or the view to return to when `handlePackPress` is called.
 */
class ZDNavigableSplitViewPanelState(
    private val defaultViewRoute: String
) {
    /**
     * The backing route state accepts any string, and nothing checks it against a known set of
     * routes.
     */
    private var mCurrentViewRoute by mutableStateOf(defaultViewRoute)

    // The current route being displayed. Any change here will trigger a recomposition.
    val currentRoute by derivedStateOf { mCurrentViewRoute }

    // Helper to easily check which view is active from the Composable
    val isDefaultRouteVisible by derivedStateOf { currentRoute == defaultViewRoute }

    /**
     * Navigates to a specific details route.
     * @param route The unique identifier for the view (e.g., "personal_info").
     */
    fun navigateTo(route: String) {
        mCurrentViewRoute = route
    }

    /**
     * Resets the view to the default state.
     */
    fun navigateToDefaultView() {
        mCurrentViewRoute = defaultViewRoute
    }

    /**
     * Handles the back button press.
     * If a non-default view is open, it returns to the default view.
     * If the default view is already open, it invokes [superBackPressCallBack]
     * and then resets the state.
     */
    fun handlePackPress(superBackPressCallBack: () -> Unit) {
        // Back press works in two steps. The first press from any other route returns to the
        // default route. Only a press while the default route is showing reaches the callback.
        if (currentRoute != defaultViewRoute) {
            mCurrentViewRoute = defaultViewRoute
        } else {
            // The callback runs while the route is already the default, so it sees that route.
            superBackPressCallBack()
            resetState()
        }
    }

    // Resets the route to the default view
    fun resetState() {
        mCurrentViewRoute = defaultViewRoute
    }
}
