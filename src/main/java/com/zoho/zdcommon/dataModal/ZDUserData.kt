package com.zoho.zdcommon.dataModal

/**
 * Holds a user's zuid, email, display name and location as strings.
 */
data class ZDUserData(
    val zuid: String,
    val email: String,
    val displayName: String,
    val location: String
)
