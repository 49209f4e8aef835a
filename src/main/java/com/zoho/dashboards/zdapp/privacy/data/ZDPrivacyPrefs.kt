/*
 * Holds privacy and input-restriction settings as one immutable value, changed only through
 * copies.
 */
package com.zoho.dashboards.zdapp.privacy.data

/**
 * Defaults turn every option on except sendAnonymously and predictiveTextDisabled.
 */
data class ZDPrivacyPrefs(
    val sendCrash: Boolean = true,
    val sendStatistics: Boolean = true,
    val sendAnonymously: Boolean = false,
    val shakeForFeedback: Boolean = true,
    val pushNotifications: Boolean = true,
    val allowScreenshot: Boolean = true,
    val textCopyAllowed: Boolean = true,
    val predictiveTextDisabled: Boolean = false,
    val thirdPartyKeyboardAllowed: Boolean = true
)
