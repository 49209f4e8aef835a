/*
 * Connects the app's analytics and feedback contract to the Apptics library. Building the object
 * initialises Apptics and sets default shake parameters, and each override then forwards to one
 * Apptics facade: users, theme, API timing, in-app updates, events, feedback or crash properties.
 * Tracking consent is stored by Apptics as one AppticsTrackingState. setAppticsTracking folds
 * three flags into that state, and the three is…Enabled queries decode it back. This class keeps
 * no state of its own.
 */
package com.libs.zdapptics

import android.app.Activity
import android.app.Application

import androidx.appcompat.app.AppCompatActivity

import com.zoho.apptics.analytics.AppticsApiTracker
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.apptics.common.Apptics
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.common.AppticsUser
import com.zoho.apptics.crash.AppticsCrashTracker
import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.zdcommon.libcontracts.ZDAppticsFeatureProvider

import org.json.JSONObject

class ZDAppticsImpl(private val application: Application) : ZDAppticsFeatureProvider {

    /**
     * Apptics.init must run before any other Apptics call here. The shake defaults (threshold
     * 1.5f, count 2) stay in force until setShakeDetection replaces them.
     */
    init {
        Apptics.init(application)
        AppticsFeedback.setShakeDetectionParams(1.5f, 2)
    }

    override fun updateUser(userId: String, isRemove:Boolean) {
        // With isRemove false, userId becomes the Apptics user instead.
        if(isRemove) AppticsUser.removeUser(userId, null)
        else AppticsUser.setUser(userId)
    }

    override fun updateAppticsTheme(isDarkMode: Boolean) {
        if (isDarkMode) {
            // Both style fields are always switched together, so the feedback screen and its
            // popups share one mode.
            AppticsSettings.themeRes = R.style.FeedbackNightTheme
            AppticsSettings.popupThemeRes = R.style.AppticsAlertDialogNight
        } else {
            AppticsSettings.themeRes = R.style.FeedbackWhiteTheme
            AppticsSettings.popupThemeRes = R.style.AppticsAlertDialogWhite
        }
    }

    override fun setShakeDetection(shakeThreshold: Float, count: Int) {
        AppticsFeedback.setShakeDetectionParams(shakeThreshold , count)
    }


    /**
     * The returned id is what the caller must later hand to endTrackApi to close this measurement.
     */
    override fun startTrackApi(apiId: Long, requestMethod: String): Int {
        return AppticsApiTracker.startTrackApi(apiId, requestMethod)
    }

    override fun endTrackApi(trackingId: Int?, responseCode: Int) {
        // A null trackingId ends nothing and reports no response code.
        trackingId?.run {
            AppticsApiTracker.endTrackApi(this, responseCode)
        }
    }

    override fun checkAndShowAppticsUpdate(activity: AppCompatActivity) {
        AppticsInAppUpdates.checkAndShowVersionAlert(activity)
        // The listener is registered after the version check, and each call registers it again.
        // When a flexible update finishes downloading, it is installed at once with no extra
        // prompt.
        AppticsInAppUpdates.setOnFlexibleUpdateDownloaded {
            //This callback will be triggered once the flexible update is downloaded
            AppticsInAppUpdates.installFlexibleUpdate()
        }
    }

    override fun isSendCrashEnabled(): Boolean {
        val trackingStatus = AppticsSettings.getTrackingStatus()
        // This is true for the four states that include crash tracking, with or without PII. It is
        // false for NO_TRACKING and the usage-only states.
        return (trackingStatus == AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII) ||
                (trackingStatus == AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII) ||
                (trackingStatus == AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII) ||
                (trackingStatus == AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII)
    }

    override fun isSendStatisticsEnabled(): Boolean {
        val trackingStatus = AppticsSettings.getTrackingStatus()
        return (trackingStatus == AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII) ||
                (trackingStatus == AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII) ||
                (trackingStatus == AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII) ||
                (trackingStatus == AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII)
    }

    override fun setAppticsTracking(sendCrashEnabled: Boolean,
                                    sendStatisticsEnabled: Boolean,
                                    sendAnonymouslyEnabled: Boolean) {

        // The anonymity flag only chooses between the WITHOUT_PII and WITH_PII variants. For
        // example, crash true, statistics false and anonymous true gives
        // ONLY_CRASH_TRACKING_WITHOUT_PII. If both crash and statistics are false, the result is
        // NO_TRACKING either way, so isSendAnonymouslyEnabled then reads false even if anonymity
        // was requested.
        val state = when{
            sendAnonymouslyEnabled ->{
                when {
                    sendCrashEnabled && sendStatisticsEnabled -> AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
                    sendCrashEnabled -> AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
                    sendStatisticsEnabled -> AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
                    else -> AppticsTrackingState.NO_TRACKING
                }
            }
            else -> {
                when {
                    sendCrashEnabled && sendStatisticsEnabled -> AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII
                    sendCrashEnabled -> AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII
                    sendStatisticsEnabled -> AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII
                    else -> AppticsTrackingState.NO_TRACKING
                }
            }
        }
        AppticsSettings.setTrackingStatus(state)
    }

    override fun isSendAnonymouslyEnabled(): Boolean {
        val trackingStatus = AppticsSettings.getTrackingStatus()
        // Only the three WITHOUT_PII states count here; NO_TRACKING reads as not anonymous.
        return trackingStatus == AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII ||
                trackingStatus == AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII ||
                trackingStatus == AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
    }

    override fun addEvent(groupName: String, eventName: String) {
        // Apptics takes the event name first and the group second, which is the reverse of this
        // method's parameters.
        AppticsEvents.addEvent(eventName, groupName)
    }

    override fun isShakeForFeedbackEnabled(): Boolean {
        return AppticsFeedback.isShakeForFeedbackEnabled()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        // The host activity has to pass its results through here so the in-app update flow
        // receives them.
        AppticsInAppUpdates.doOnActivityResult(requestCode, resultCode)
    }

    override fun updateShakeForFeedback(isEnable: Boolean) {
        if(isEnable){
            AppticsFeedback.enableShakeForFeedback()
        }else{
            AppticsFeedback.disableShakeForFeedback()
        }
    }

    override fun openFeedbackActivity(activity: Activity) {
        AppticsFeedback.openFeedback(activity)
    }

    override fun sendFeedback(message: String) {
        AppticsFeedback.sendFeedback(
                AppticsFeedback.Type.FEEDBACK, //type
                message, //messageText
                false, // showMessage
                true // silentMode
        )
    }

    override fun updateCrashTrackingProperties(value: Map<String, Any>) {
        // The merge runs under Apptics' own properties lock, so other holders of that lock never
        // see a partly merged object.
        synchronized(AppticsCrashTracker.customPropertiesLock) {
            // The first call wraps the map in a new JSONObject, and later calls overwrite key by
            // key. For example, {a:1} followed by {a:2, b:3} leaves {a:2, b:3}.
            if (AppticsCrashTracker.customProperties == null) {
                AppticsCrashTracker.customProperties = JSONObject(value)
            } else {
                value.entries.forEach { entry ->
                    AppticsCrashTracker.customProperties?.put(entry.key, entry.value)
                }
            }
        }
    }
}
