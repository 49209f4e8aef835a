/*
 * Converts the launcher's switch-account state into the settings screen's state, copying each
 * account's id, display name and email plus the current id and add-account flag.
 */
package com.zoho.dashboards.zdapp.launcher

import com.zoho.dashboards.zdfeature.settings.ui.ZDAccountItem
import com.zoho.dashboards.zdfeature.settings.ui.ZDSwitchAccountState

internal fun ZDLauncherSwitchAccountState.toAndroidState(): ZDSwitchAccountState {
    // Arguments are positional, so their order must match the ZDSwitchAccountState constructor;
    // map keeps the account order.
    return ZDSwitchAccountState(
        accounts.map { account ->
            ZDAccountItem(
                account.id,
                account.displayName,
                account.email
            )
        },
        currentId,
        showAddAccount
    )
}
