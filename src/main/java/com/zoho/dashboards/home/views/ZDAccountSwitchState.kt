/*
 * Declares account-switch state: an observable user list and back-icon visibility, plus callbacks
 * to open login and switch account. Back press defaults to doing nothing.
 */
package com.zoho.dashboards.home.views

import androidx.compose.runtime.MutableState
import com.zoho.zdcommon.dataModal.ZDUserData

interface ZDAccountSwitchState {

    val userLists: MutableState<List<ZDUserData>>

    val showSwitchAccountBackIcon: MutableState<Boolean>

    fun onSwitchAccountBackButtonPress() {
    }

    fun openAccountLoginView()

    fun switchCurrentAccount(userDate: ZDUserData)


}
