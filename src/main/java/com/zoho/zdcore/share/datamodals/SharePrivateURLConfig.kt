package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.Serializable

/**
 * A class containing statuses of private link configurations for a document.
 *
 * @property isPrivate Is a private link generated
 * @property isExpired Is the private link expired
 * @property password  Private link password, "-1" when not set
 * @property expiryDate Private link expiry date, "-1" when not set
 */

@Serializable
data class SharePrivateURLConfig(
    val isPrivate: Boolean = false,
    val isExpired: Boolean = false,
    val password: String = "-1",
    val expiryDate: String="-1" ) {

    /**
     * Depends only on expiryDate being set, not on isExpired.
     */
    fun isExpiryEnabled(): Boolean {
        return isEnabled(expiryDate)
    }

    fun isPasswordEnabled(): Boolean {
        return isEnabled(password)
    }

    fun isLinkGenerated(): Boolean {
        return this.isPrivate
    }

    /**
     * Compares all four constructor properties, so the result always matches the data class's
     * generated equals.
     */
    fun isEqual(otherConfig: SharePrivateURLConfig): Boolean {
        return this.isPrivate == otherConfig.isPrivate
                && this.isExpired == otherConfig.isExpired
                && this.password == otherConfig.password
                && this.expiryDate == otherConfig.expiryDate
    }

    /**
     * Only the exact "-1" sentinel counts as unset, so an empty string or any other value reads as
     * enabled.
     */
    fun isEnabled(value: String): Boolean {
        return value != "-1"
    }
}
