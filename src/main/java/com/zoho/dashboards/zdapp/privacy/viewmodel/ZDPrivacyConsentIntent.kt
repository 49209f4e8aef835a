/*
 * Sealed set of actions the privacy consent screen sends to its view model: toggles carrying a
 * switch value, plus payload-free actions for agreeing, answering alerts, and opening passcode
 * settings or legal pages.
 */
package com.zoho.dashboards.zdapp.privacy.viewmodel

sealed class ZDPrivacyConsentIntent {
    /**
     * Each toggle carries the requested new state rather than asking for a flip of the current
     * one.
     */
    data class ToggleSendStatistics(val enabled: Boolean) : ZDPrivacyConsentIntent()
    data class ToggleSendCrash(val enabled: Boolean) : ZDPrivacyConsentIntent()
    data class ToggleShakeForFeedback(val enabled: Boolean) : ZDPrivacyConsentIntent()
    data class ToggleSendAnonymously(val enabled: Boolean) : ZDPrivacyConsentIntent()
    data class ToggleAllowScreenshot(val enabled: Boolean) : ZDPrivacyConsentIntent()
    data class ToggleTextCopy(val enabled: Boolean) : ZDPrivacyConsentIntent()
    data class ToggleThirdPartyKeyboard(val enabled: Boolean) : ZDPrivacyConsentIntent()
    data class TogglePushNotifications(val enabled: Boolean) : ZDPrivacyConsentIntent()
    data class TogglePredictiveText(val enabled: Boolean) : ZDPrivacyConsentIntent()
    data object Agree : ZDPrivacyConsentIntent()
    /**
     * Confirm and dismiss answers to the alert about sending anonymously.
     */
    data object ConfirmAnonymousAlert : ZDPrivacyConsentIntent()
    data object DismissAnonymousAlert : ZDPrivacyConsentIntent()
    data object OpenPasscodeSettings : ZDPrivacyConsentIntent()
    data object OpenPrivacyPolicy : ZDPrivacyConsentIntent()
    data object OpenTermsOfService : ZDPrivacyConsentIntent()
    /**
     * These alerts can only be dismissed, with no confirm action in this set.
     */
    data object DismissScreenshotRestrictionAlert : ZDPrivacyConsentIntent()
    data object DismissPersistenceErrorAlert : ZDPrivacyConsentIntent()
}
