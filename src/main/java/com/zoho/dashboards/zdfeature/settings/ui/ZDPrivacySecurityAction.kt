/*
 * The interface is sealed, so a `when` over an action can be exhaustive without an else branch;
 * each toggle case carries the switch's new value as `enabled`, while parameterless cases are
 * singleton objects.
 */
package com.zoho.dashboards.zdfeature.settings.ui

/**
 * Screen actions emitted by Privacy & Security UI events.
 */
sealed interface ZDPrivacySecurityAction {
    // Navigation
    data object NavigateBack : ZDPrivacySecurityAction
    data class ToggleTextCopy(val enabled: Boolean) : ZDPrivacySecurityAction
    data class ToggleAllowScreenshot(val enabled: Boolean) : ZDPrivacySecurityAction
    data class ToggleDisablePredictiveText(val enabled: Boolean) : ZDPrivacySecurityAction
    data class ToggleThirdPartyKeyboards(val enabled: Boolean) : ZDPrivacySecurityAction
    data object OpenPasscodeSettings : ZDPrivacySecurityAction
    /**
     * These are two separate objects rather than one class with a flag, so a handler tells
     * anonymous sending apart from email sending by type.
     */
    data object SendDiagnosticAnonymously : ZDPrivacySecurityAction
    data object SendDiagnosticWithEmail : ZDPrivacySecurityAction
    data object DismissDiagnosticDialog: ZDPrivacySecurityAction
    data object DismissRestrictionAlert: ZDPrivacySecurityAction

    // Notifications
    data class TogglePushNotifications(val enabled: Boolean) : ZDPrivacySecurityAction

    // Analytics
    data class ToggleShareToFeedback(val enabled: Boolean) : ZDPrivacySecurityAction
    data class ToggleSendStatisticalData(val enabled: Boolean) : ZDPrivacySecurityAction
    data class ToggleSendCrashReport(val enabled: Boolean) : ZDPrivacySecurityAction
    /**
     * Data classes compare by value, so two instances with the same `enabled` value are equal.
     */
    data class ToggleSendAnonymously(val enabled: Boolean) : ZDPrivacySecurityAction

    // Legal
    data object OpenPrivacyPolicy : ZDPrivacySecurityAction
    data object OpenTermsOfService : ZDPrivacySecurityAction
}
