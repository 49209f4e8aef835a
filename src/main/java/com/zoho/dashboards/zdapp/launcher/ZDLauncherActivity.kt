package com.zoho.dashboards.zdapp.launcher

/**
 * A launcher session can resume only when a data session is registered and exactly one of
 * cloud sign-in or on-premise sign-in (with saved credentials) is active.
 */
internal fun canResumeLauncherSession(
    cloudSignedIn: Boolean,
    onPremiseSignedIn: Boolean,
    hasOnPremiseCredentials: Boolean,
    isDataSessionRegistered: Boolean,
): Boolean = isDataSessionRegistered && (cloudSignedIn xor (onPremiseSignedIn && hasOnPremiseCredentials))
