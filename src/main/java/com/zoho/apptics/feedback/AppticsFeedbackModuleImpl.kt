package com.zoho.apptics.feedback

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppticsConstants
import unnamed.ActivityTracker
import unnamed.AppServices
import com.zoho.apptics.core.AppticsModule
import unnamed.AppticsDebug
import unnamed.CoroutineHelper
import unnamed.FeedbackConfig
import unnamed.FeedbackHelper
import unnamed.FeedbackRepository
import unnamed.ModuleType
import unnamed.OptionHolder
import unnamed.SessionHook
import unnamed.ShakeMonitorHolder

/**
 * Module entry point for in-app feedback; exposes the feedback repository, settings, preferences
 * and context to the rest of the module.
 */
object AppticsFeedbackModuleImpl : AppticsModule() {

    /** The module has no start-up work of its own: its repository is created on first use. */
    override fun onInitialize() {
    }

    override fun getModuleType() = ModuleType.IN_APP_FEEDBACK

    fun getMetadata() = null
    fun getDataHandler(): SessionHook? = null

    /**
     * Returns a feature config only while FeedbackHelper.isFeatureEnabled is true; otherwise null.
     */
    fun getFeatureConfig(): ShakeMonitorHolder? =
        if (FeedbackHelper.isFeatureEnabled) OptionHolder.secondOption.value as ShakeMonitorHolder else null

    private val feedbackRepositoryLazy = lazy { FeedbackRepository() }

    /**
     * The cast throws ClassCastException if the lazy holds anything other than a
     * FeedbackRepository.
     */
    fun getFeedbackRepository(): FeedbackRepository = feedbackRepositoryLazy.value as FeedbackRepository

    fun getFeedbackSettings() = OptionHolder.thirdOption.value

    fun getLogger() = AppServices.log.value

    fun getPreferences(): SharedPreferences = getModulePreferences()

    fun getContext(): Context = AppServices.appContext

    fun getCurrentActivity(): Activity? {
        // Null when no current activity reference is held.
        return ActivityTracker.instance.currentActivity?.get()
    }

    /**
     * Snapshot of device state taken at call time; it does not update afterwards. FeedbackHelper sends the values as
     * networkstatus, battery, edge, ram and sessionstarttime (as CrashReportBuilder sends the same readings).
     */
    fun createFeedbackConfig() = FeedbackConfig(
        AppticsDebug.getOrientation(),
        AppticsDebug.getConnectivityStatus(),
        AppticsConstants.batteryStatus,
        AppticsDebug.getNetworkType(),
        CoroutineHelper.getRamInfo(AppServices.appContext),
        AppticsConstants.sessionStartTime
    )

    fun sendPendingFeedback() {
        // Each call starts a new coroutine on Main that is tied to no lifecycle; the caller does
        // not wait for sending to finish.
        CoroutineScope(Dispatchers.Main).launch {
            getFeedbackRepository().sendPendingFeedbacks()
        }
    }
}
