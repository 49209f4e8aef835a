package com.zoho.dashboards.zdapp.settings

/**
 * Relays the user display name resolved by [ZDSettingsActivity.resolveUserName].
 */
private class ResolveUserNameReference(private val activity: ZDSettingsActivity) : () -> String {
    /**
     * Re-reads the name on each call instead of caching it.
     */
    override fun invoke(): String = activity.resolveUserName()
}
