/*
 * Holds the screen's toggle values and visibility flags as one immutable snapshot, with these
 * defaults until changed.
 */
package com.zoho.dashboards.zdfeature.settings.ui

/**
 * As a data class, equality compares all thirteen fields, and copy() yields updated states.
 */
data class ZDPrivacySecurityViewState(
    val pushNotifications: Boolean = true,
    val shareToFeedback: Boolean = false,
    val sendCrashReport: Boolean = true,
    val sendStatisticalData: Boolean = true,
    val sendAnonymously: Boolean = false,
    val allowScreenshot: Boolean = true,
    val textCopyEnabled: Boolean = true,
    val disablePredictiveText: Boolean = false,
    val thirdPartyKeyboards: Boolean = true,

    val showPushNotifications: Boolean = true,
    val showAnalyticsRows: Boolean = true,
    val showDiagnosticDialog: Boolean = false,
    val showRestrictionAlert: Boolean = false,
)
