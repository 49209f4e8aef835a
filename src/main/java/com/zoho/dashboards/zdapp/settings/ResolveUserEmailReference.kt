package com.zoho.dashboards.zdapp.settings

/**
 * Relays the user email resolved by [ZDSettingsActivity.resolveUserEmail].
 */
private class ResolveUserEmailReference(private val activity: ZDSettingsActivity) : () -> String {
    /**
     * Re-reads the email on each call instead of caching it.
     */
    override fun invoke(): String = activity.resolveUserEmail()
}
