package com.zoho.dashboards.zdfeature.settings.ui

// ──────────────────────────────────────────────────────────────────────────────
//  ZDSwitchAccountTestTags — stable test-tag string constants for E2E identification.
// ──────────────────────────────────────────────────────────────────────────────

/**
 * Stable test-tag strings for [ZDSwitchAccountScreen].
 *
 * Use these in instrumented / E2E tests to locate specific UI elements.
 */
object ZDSwitchAccountTestTags {

    /**
     * Returns the test tag for an account row identified by [id].
     *
     * Tag format: `zd_switch_account_row_<id>`.
     */
    fun accountRow(id: String): String = "zd_switch_account_row_$id"
}
