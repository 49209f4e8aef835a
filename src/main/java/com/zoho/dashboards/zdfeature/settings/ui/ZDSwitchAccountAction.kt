/*
 * User intents from the switch-account screen, each routed by the detail host to one callback.
 */
package com.zoho.dashboards.zdfeature.settings.ui

sealed class ZDSwitchAccountAction {
    data object NavigateBack : ZDSwitchAccountAction()
    data class SelectAccount(val account: ZDAccountItem) : ZDSwitchAccountAction()
    data object AddAccount : ZDSwitchAccountAction()
}
