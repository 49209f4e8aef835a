package com.zoho.dashboards.zdfeature.share.ui

/**
 * Test tags of the share screens' list rows (headers of the apply-permissions list). Tests that
 * find nodes by these strings must change with them.
 */
object ZDShareTag {
    const val ReadOptionsHeader = "zd_share_apply_permissions_read_options_header"
}
