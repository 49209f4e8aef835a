/*
 * Data source for privacy and security settings. It exposes five toggles as Boolean flows, each
 * with a suspend saver, two legal URLs read synchronously, and four analytics and feedback flags
 * read and written through plain blocking calls.
 */
package com.zoho.dashboards.zdfeature.settings.viewmodel

import kotlinx.coroutines.flow.Flow

interface ZDPrivacySecurityRepositoryProtocol {

    fun pushNotificationsFlow(): Flow<Boolean>

    fun disablePredictiveTextFlow(): Flow<Boolean>

    fun textCopyEnabledFlow(): Flow<Boolean>

    fun allowScreenshotFlow(): Flow<Boolean>

    fun thirdPartyKeyboardsFlow(): Flow<Boolean>

    fun privacyPolicyUrl(): String

    fun termsOfServiceUrl(): String

    suspend fun savePushNotifications(enabled: Boolean)

    suspend fun saveDisablePredictiveText(enabled: Boolean)

    suspend fun saveTextCopyEnabled(enabled: Boolean)

    suspend fun saveAllowScreenshot(enabled: Boolean)

    suspend fun saveThirdPartyKeyboards(enabled: Boolean)

    fun isSendCrashReportEnabled(): Boolean

    fun isSendStatisticalDataEnabled(): Boolean

    fun isSendAnonymouslyEnabled(): Boolean

    fun isShareToFeedbackEnabled(): Boolean

    /**
     * All three flags are required, so a caller changing one must pass the current values of the
     * other two, for example from their getters.
     */
    fun updateAnalyticsTracking(
        sendCrashReport: Boolean,
        sendStatisticalData: Boolean,
        sendAnonymously: Boolean
    )

    fun setShareToFeedback(enabled: Boolean)
}
