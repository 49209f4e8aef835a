package com.zoho.dashboards.zdapp.auth

/**
 * Tracks whether a login is in progress and whether it targets on-premise.
 */
object ZDLoginRedirectState {
    /**
     * Volatile makes a write from one thread visible to readers on others; there is no other
     * locking.
     */
    @Volatile
    private var pendingLoginIsOnPremise: Boolean = false

    fun setLoginInProgress(isOnPremise: Boolean) {
        pendingLoginIsOnPremise = isOnPremise
    }

    fun clearLoginInProgress() {
        pendingLoginIsOnPremise = false
    }

    /** Whether the login in progress targets on-premise. */
    fun isOnPremiseLoginInProgress(): Boolean = pendingLoginIsOnPremise

    fun reset() {
        pendingLoginIsOnPremise = false
    }
}
