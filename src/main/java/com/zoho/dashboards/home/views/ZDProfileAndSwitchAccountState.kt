package com.zoho.dashboards.home.views

import androidx.compose.runtime.MutableState

/**
 * Profile and switch account states
 */
interface ZDProfileAndSwitchAccountState : ZDUserProfileViewState, ZDAccountSwitchState {
    /**
     * Held as MutableState so writing it recomposes every composable that reads it.
     */
    val showSwitchAccountView: MutableState<Boolean>
}
