package com.zoho.zdsecurity

/**
 * Callback interface for handling security-related actions.
 *
 * Implement this interface to define how the application should respond when a security
 * threat is detected, such as a compromised (jailbroken or rooted) device.
 *
 * Set the implementation via [SecurityBaseActivity.securityActionCallback].
 */
interface SecurityActionCallback {
    /**
     * Called when a security logout is required,
     * typically due to the device being compromised.
     *
     * @param onComplete The callback to invoke once the logout is complete.
     */
    fun onSecurityLogoutRequired(onComplete: () -> Unit)
}
