package com.zoho.dashboards.zdfeature.settings

/**
 * Provider of the org-level screenshot policy.
 */
fun interface ZDScreenshotOrgPolicy {
    /** Returns `true` if screenshots are disabled by the organization policy. */
    fun isScreenshotDisabledByOrg(): Boolean
}
