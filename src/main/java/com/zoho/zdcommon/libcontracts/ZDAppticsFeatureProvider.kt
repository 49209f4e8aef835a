package com.zoho.zdcommon.libcontracts

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/**
 * Contract for an analytics and feedback provider covering update prompts, user binding, the
 * feedback screen, shake-to-feedback, tracking consent flags, crash properties, theme and API call
 * timing.
 */
interface ZDAppticsFeatureProvider {
    fun checkAndShowAppticsUpdate(activity: AppCompatActivity)
    fun updateUser(userId: String, isRemove: Boolean = false)
    fun openFeedbackActivity(activity: Activity)
    fun setAppticsTracking(
        sendCrashEnabled: Boolean,
        sendStatisticsEnabled: Boolean,
        sendAnonymouslyEnabled: Boolean
    )

    fun isSendStatisticsEnabled(): Boolean
    fun isSendCrashEnabled(): Boolean
    fun isSendAnonymouslyEnabled(): Boolean
    fun isShakeForFeedbackEnabled(): Boolean
    fun sendFeedback(message: String)
    fun setShakeDetection(shakeThreshold: Float, count: Int)
    fun updateShakeForFeedback(isEnable: Boolean)
    fun updateCrashTrackingProperties(value: Map<String,Any>)
    fun onActivityResult(requestCode: Int,resultCode: Int)
    fun updateAppticsTheme(isDarkMode: Boolean)
    /**
     * Returns an Int id that endTrackApi takes back as trackingId, which endTrackApi also accepts
     * as null.
     */
    fun startTrackApi(apiId: Long,requestMethod: String): Int
    fun endTrackApi(trackingId: Int?,responseCode: Int)
    /**
     * Has an empty default body, so implementations need not override it and the call then does
     * nothing.
     */
    fun addEvent(groupName: String,eventName: String) {}
}
