/*
 * Holds the account list, current account id and add-account flag.
 */
package com.zoho.dashboards.zdapp.launcher

data class ZDLauncherSwitchAccountState(
    val accounts: List<ZDLauncherAccountModal> = emptyList(),
    val currentId: String = "",
    val showAddAccount: Boolean = true
)
