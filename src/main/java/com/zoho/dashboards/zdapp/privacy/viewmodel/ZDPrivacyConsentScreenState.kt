package com.zoho.dashboards.zdapp.privacy.viewmodel

import com.zoho.dashboards.zdapp.privacy.data.ZDPrivacyPrefs

/**
 * Stable UDF state for ZDPrivacyConsentScreen.
 *
 * Holds the current preferences snapshot and all alert visibility flags.
 */
data class ZDPrivacyConsentScreenState(
    val prefs: ZDPrivacyPrefs = ZDPrivacyPrefs(),
    val showPushNotifications: Boolean = false,
    /** Defaults to true: analytics section visible. */
    val showAnalyticsRows: Boolean = true,
    val showAnonymousAlert: Boolean = false,
    val showScreenshotRestrictionAlert: Boolean = false,
    val showPersistenceErrorAlert: Boolean = false,
    /** Non-null when navigation is required. */
    val destination: ZDPrivacyConsentDestination? = null
)
