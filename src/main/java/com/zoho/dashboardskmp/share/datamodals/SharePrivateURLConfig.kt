/*
 * Serializable settings for a private share link, where password and expiryDate hold the text "-1"
 * when switched off, and the password and expiry checks both read that marker through isEnabled.
 */
package com.zoho.dashboardskmp.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
data class SharePrivateURLConfig(
    val isPrivate: Boolean = false,
    val isExpired: Boolean = false,
    val password: String = "-1",
    val expiryDate: String = "-1"
) {
    fun isExpiryEnabled(): Boolean {
        // With the default expiryDate of "-1" this returns false, and any other text, even an
        // empty one, returns true.
        return isEnabled(expiryDate)
    }

    fun isPasswordEnabled(): Boolean {
        return isEnabled(password)
    }

    fun isLinkGenerated(): Boolean {
        return isPrivate
    }

    /**
     * Compares the same four fields that the generated data-class equals compares.
     */
    fun isEqual(otherConfig: SharePrivateURLConfig): Boolean {
        return (this.isPrivate == otherConfig.isPrivate)
                && (this.isExpired == otherConfig.isExpired)
                && (this.password == otherConfig.password)
                && (this.expiryDate == otherConfig.expiryDate)
    }

    // "-1" marks a disabled value
    fun isEnabled(value: String): Boolean {
        return value != "-1"
    }
}
