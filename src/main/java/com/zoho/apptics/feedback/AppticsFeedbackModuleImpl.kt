package com.zoho.apptics.feedback

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppticsConstants
import unnamed.AppticsCore
import unnamed.AppticsDebug
import unnamed.CoroutineHelper
import unnamed.FeatureConfig
import unnamed.FeedbackConfig
import unnamed.FeedbackHelper
import unnamed.FeedbackRepository
import unnamed.ModuleType
import unnamed.OptionHolder
import unnamed.SessionHook

/**
 * Module entry point for in-app feedback; exposes the feedback repository, settings, preferences
 * and context to the rest of the module.
 */
object AppticsFeedbackModuleImpl : AppticsConstants() {

    override fun getModuleType() = ModuleType.IN_APP_FEEDBACK

    override fun getMetadata() = null
    override fun getDataHandler(): SessionHook? = null

    /**
     * Returns a feature config only while FeedbackHelper.isFeatureEnabled is true; otherwise null.
     */
    override fun getFeatureConfig(): FeatureConfig? =
        if (FeedbackHelper.isFeatureEnabled) OptionHolder.secondOption.value else null

    /**
     * The cast throws ClassCastException if the lazy holds anything other than a
     * FeedbackRepository.
     */
    fun getFeedbackRepository(): FeedbackRepository = feedbackRepositoryLazy.value as FeedbackRepository

    fun getFeedbackSettings() = OptionHolder.thirdOption.value

    fun getLogger() = AppticsCore.logger

    fun getPreferences(): SharedPreferences = getModulePreferences()

    fun getContext(): Context = AppticsCore.requireAppContext()

    fun getCurrentActivity(): Activity? {
        // Null when no current activity reference is held.
        return AppticsCore.activityTrackerLazy.value.currentActivityRef?.get()
    }

    /**
     * Snapshot of device state taken at call time; it does not update afterwards.
     */
    fun createFeedbackConfig() = FeedbackConfig(
        AppticsDebug.getOrientation(),
        AppticsDebug.getConnectivityStatus(),
        CoroutineHelper.getDeviceState(AppticsCore.requireAppContext()),
        AppticsDebug.getNetworkType(),
        CoroutineHelper.getNetworkSubType(AppticsCore.requireAppContext()),
        AppticsConstants.count
    )

    override fun sendPendingFeedback() {
        // Each call starts a new coroutine on Main that is tied to no lifecycle; the caller does
        // not wait for sending to finish.
        CoroutineScope(Dispatchers.Main).launch {
            getFeedbackRepository().sendPendingFeedbacks()
        }
    }
}
