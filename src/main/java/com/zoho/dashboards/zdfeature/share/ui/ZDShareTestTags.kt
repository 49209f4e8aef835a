/*
 * Holds string tags for the share access-mode menu and its three options as compile-time
 * constants, so every user shares one spelling.
 */
package com.zoho.dashboards.zdfeature.share.ui

object ZDShareTestTags {
    const val ACCESS_MODE_MENU = "zd_share_access_mode_menu"
    const val ACCESS_MODE_WITH_LOGIN = "zd_share_access_mode_with_login"
    const val ACCESS_MODE_WITHIN_ORG_OR_EXTERNAL = "zd_share_access_mode_within_org_or_external"
    const val ACCESS_MODE_WITHOUT_LOGIN = "zd_share_access_mode_without_login"
}
