/*
 * Gathers the privacy and security settings into one repository by sending each read flow and each
 * save to the store behind it. Screenshot permission goes to the screenshot preference store, and
 * the keyboard and text-copy options go to the settings repository. Push notifications go to an
 * optional flow-and-setter pair. Feedback shake detection and tracking consent are read from and
 * written to the Apptics library, but only when the analytics contract exposes an Apptics
 * implementation. Otherwise the reads report false and the writes do nothing, and library
 * exceptions are likewise turned into false or a no-op. The extension at the end builds the push
 * preference from the host's push runtime.
 */
package com.zoho.dashboards.zdapp.settings.data

import com.zoho.dashboards.zdapp.ZDAnalyticsContract
import com.zoho.dashboards.zdapp.ZDLegalUrlsContract
import com.zoho.dashboards.zdapp.di.ZDAppHost
import com.zoho.dashboards.zdapp.security.ZDScreenshotPreferenceStore
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDPrivacySecurityRepositoryProtocol
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDSettingsRepositoryProtocol
import com.zoho.apptics.common.AppticsSettings
import unnamed.AppticsFeatureController
import unnamed.FeedbackHelper
import kotlinx.coroutines.flow.flowOf
import com.zoho.apptics.common.AppticsTrackingState as TrackingConsent
import kotlinx.coroutines.flow.Flow

class ZDPrivacySecurityRepository(
    private val analyticsContract: ZDAnalyticsContract?,
    private val legalUrlsContract: ZDLegalUrlsContract?,
    private val settingsRepository: ZDSettingsRepositoryProtocol,
    private val screenshotPreferenceStore: ZDScreenshotPreferenceStore,
    /**
     * Null when push notifications aren't part of the integration; the flow then always reports
     * "on" and saving does nothing.
     */
    private val pushNotificationsPreference: ZDPushNotificationsPreference? = null
) : ZDPrivacySecurityRepositoryProtocol {

    override fun allowScreenshotFlow(): Flow<Boolean> =
        screenshotPreferenceStore.allowScreenshotFlow()

    override fun thirdPartyKeyboardsFlow(): Flow<Boolean> =
        settingsRepository.thirdPartyKeyboardsFlow()

    override fun textCopyEnabledFlow(): Flow<Boolean> =
        settingsRepository.textCopyEnabledFlow()

    override fun disablePredictiveTextFlow(): Flow<Boolean> =
        settingsRepository.disablePredictiveTextFlow()

    override suspend fun saveThirdPartyKeyboards(enabled: Boolean) {
        settingsRepository.saveThirdPartyKeyboards(enabled)
    }

    override suspend fun saveTextCopyEnabled(enabled: Boolean) {
        settingsRepository.saveTextCopyEnabled(enabled)
    }

    override suspend fun saveAllowScreenshot(enabled: Boolean) {
        screenshotPreferenceStore.setScreenshotAllowed(enabled)
    }

    override suspend fun saveDisablePredictiveText(enabled: Boolean) {
        settingsRepository.saveDisablePredictiveText(enabled)
    }

    /**
     * With no push preference, the returned flow emits a single true and then completes.
     */
    override fun pushNotificationsFlow(): Flow<Boolean> =
        pushNotificationsPreference?.flow ?: flowOf(true)

    override suspend fun savePushNotifications(enabled: Boolean) {
        // When the preference is absent, nothing is saved and the call returns at once.
        pushNotificationsPreference?.save?.invoke(enabled)
    }

    override fun isShareToFeedbackEnabled(): Boolean {
        // Without an Apptics implementation, the feedback module is not queried at all.
        if (analyticsContract?.appticsImpl == null) return false
        return runCatching {
            // True only when the module is initialised and the stored "dontShowShakePopUp" flag is
            // true. A missing flag counts as true, and any exception yields false.
            FeedbackHelper.feedbackModule.isInitialized() &&
                FeedbackHelper.feedbackModule.getPreferences().getBoolean("dontShowShakePopUp", true)
        }.getOrDefault(false)
    }

    override fun setShareToFeedback(enabled: Boolean) {
        val appticsImpl = analyticsContract?.appticsImpl ?: return
        // The cast and the call both run inside runCatching, so an implementation that is not a
        // controller, or a library error, leaves the setting unchanged without throwing.
        runCatching { (appticsImpl as AppticsFeatureController).setShakeDetection(enabled) }
    }

    /**
     * Falls back to a built-in address when there is no legal contract or it returns null.
     */
    override fun privacyPolicyUrl(): String =
        legalUrlsContract?.privacyPolicyUrl ?: "https://legal.example/privacy.html"

    override fun termsOfServiceUrl(): String =
        legalUrlsContract?.termsOfServiceUrl ?: "https://legal.example/terms.html"

    override fun isSendCrashReportEnabled(): Boolean {
        if (analyticsContract?.appticsImpl == null) return false
        return runCatching {
            val current = AppticsSettings.getTrackingStatus().code
            // A status code that matches no consent entry becomes UNKNOWN, which none of the three
            // checks accept, so all three getters report false.
            val state = TrackingConsent.entries.find { it.code == current } ?: TrackingConsent.UNKNOWN
            // Counts as on for the four states that include crash tracking, with or without PII.
            // For example, ONLY_CRASH_TRACKING_WITH_PII is true here but false for statistics and
            // anonymity.
            state == TrackingConsent.ONLY_CRASH_TRACKING_WITHOUT_PII ||
                state == TrackingConsent.ONLY_CRASH_TRACKING_WITH_PII ||
                state == TrackingConsent.USAGE_AND_CRASH_TRACKING_WITHOUT_PII ||
                state == TrackingConsent.USAGE_AND_CRASH_TRACKING_WITH_PII
        }.getOrDefault(false)
    }

    override fun isSendStatisticalDataEnabled(): Boolean {
        if (analyticsContract?.appticsImpl == null) return false
        return runCatching {
            val current = AppticsSettings.getTrackingStatus().code
            val state = TrackingConsent.entries.find { it.code == current } ?: TrackingConsent.UNKNOWN
            // Same lookup as the crash check, but it accepts the four states that include usage
            // tracking.
            state == TrackingConsent.ONLY_USAGE_TRACKING_WITHOUT_PII ||
                state == TrackingConsent.ONLY_USAGE_TRACKING_WITH_PII ||
                state == TrackingConsent.USAGE_AND_CRASH_TRACKING_WITH_PII ||
                state == TrackingConsent.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
        }.getOrDefault(false)
    }

    override fun isSendAnonymouslyEnabled(): Boolean {
        if (analyticsContract?.appticsImpl == null) return false
        return runCatching {
            val current = AppticsSettings.getTrackingStatus().code
            val state = TrackingConsent.entries.find { it.code == current } ?: TrackingConsent.UNKNOWN
            // Any WITHOUT_PII state counts as anonymous. For example,
            // USAGE_AND_CRASH_TRACKING_WITHOUT_PII makes all three getters true.
            state == TrackingConsent.USAGE_AND_CRASH_TRACKING_WITHOUT_PII ||
                state == TrackingConsent.ONLY_USAGE_TRACKING_WITHOUT_PII ||
                state == TrackingConsent.ONLY_CRASH_TRACKING_WITHOUT_PII
        }.getOrDefault(false)
    }

    override fun updateAnalyticsTracking(
        sendCrashReport: Boolean,
        sendStatisticalData: Boolean,
        sendAnonymously: Boolean
    ) {
        val appticsImpl = analyticsContract?.appticsImpl ?: return
        // All three flags go to the controller in one call, and failures are swallowed as in
        // setShareToFeedback.
        runCatching {
            (appticsImpl as AppticsFeatureController).setTrackingMode(sendCrashReport, sendStatisticalData, sendAnonymously)
        }
    }
}

/**
 * Derives the push-notification preference from [ZDAppHost.pushRuntime], or null when the host
 * has no push runtime.
 */
fun ZDAppHost.pushNotificationsPreference(): ZDPushNotificationsPreference? {
    val pushRuntime = pushRuntime ?: return null
    // Reads come from the runtime's store, while saves go through its registrar.
    return ZDPushNotificationsPreference(
        flow = pushRuntime.store.userPreferenceFlow(),
        save = { enabled -> pushRuntime.registrar.setUserPreference(enabled) }
    )
}
