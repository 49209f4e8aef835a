/*
 * Holds a read-only snapshot of older push registration values and flags, and derives whether both
 * halves of the key pair are non-blank.
 */
package com.zoho.dashboards.zdapp.push

/**
 * Legacy read-only push state.
 */
data class ZDLegacyPushState(
    val publicKey: String,
    val privateKey: String,
    val userKey: String,
    val fcmToken: String,
    val pushyToken: String,
    val installationId: String,
    val registered: Boolean,
    val userPreferenceAllowed: Boolean
) {
    val hasCompleteKeyPair: Boolean
        get() = !publicKey.isBlank() && !privateKey.isBlank()
}
