/*
 * Wraps the analytics SDK behind one controller: custom event registration, in-app update prompts,
 * user identity, feedback, crash metadata and tracking consent. setTrackingMode writes consent as
 * a numeric code. trackingState reads that code back, and the three consent flags decode it into
 * crash, usage and anonymous switches. setDarkTheme stores a flag that showUpdateDialog reads
 * later, so it should run before the update dialog is shown. uploadPendingData blocks while it
 * loads a stored value and hands any non-blank value to a background coroutine.
 */
package unnamed

import android.util.Log
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsUser
import com.zoho.apptics.common.AppticsTrackingState as TrackingConsent
import com.zoho.apptics.core.AppticsModules
import com.zoho.apptics.crash.AppticsCrashTracker
import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.zadashboards.R
import com.zoho.zdsecurity.SecurityBaseActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

public class AppticsFeatureController : AnalyticsUserManager {
    /**
     * Read only by showUpdateDialog, and changed only through setDarkTheme.
     */
    private var darkTheme: Boolean = false

    fun trackCustomEvent(groupName: String, eventName: String) {
        // Names starting with "ap_" in any letter case are refused before the format check.
        // Nothing is sent, and a log line appears only when DEBUG logging is enabled for the tag.
        if(eventName.startsWith("ap_",true) || groupName.startsWith("ap_",true)) {
            if (Log.isLoggable("Apptics Debug", Log.DEBUG))
                Log.e("Apptics Debug", "Event and group names are reserved in Apptics; they cannot be used as custom events.", null)
        } else {
            // A name must be a letter followed by up to 99 letters, digits or underscores, so 1 to
            // 100 characters. "Sales_View" passes, while "9sales" and "sales-view" fail, and both
            // names must pass.
            val eventOrGroupRegex = Regex("^[a-zA-Z][a-zA-Z0-9_]{0,99}$")
            if(eventName.matches(eventOrGroupRegex) && groupName.matches(eventOrGroupRegex)) {
                AppticsEvents.addEvent(eventName, groupName)
                val message = "$groupName/$eventName has been successfully registered."
                if (Log.isLoggable("Apptics Debug", Log.DEBUG))
                    Log.d("Apptics Debug", message, null)
            } else {
                if (Log.isLoggable("Apptics Debug", Log.DEBUG))
                    Log.e("Apptics Debug", "Invalid event or group name. Please provide a valid one.", null)
            }
        }
    }

    fun showUpdateDialog(context: SecurityBaseActivity) {
        // The style is forced onto the activity's theme before the SDK builds its alert, so the
        // dialog colors follow the last setDarkTheme call.
        context.theme.applyStyle(if (darkTheme) R.style.ZDAppUpdateDialogColorsDark else R.style.ZDAppUpdateDialogColorsLight, true)
        AppticsInAppUpdates.checkAndShowVersionAlert(context)
    }

    fun uploadPendingData() {
        // runBlocking holds the calling thread until the loader finishes. A null or blank value
        // means there is nothing to upload.
        val storedValue = (runBlocking(EmptyCoroutineContext, StoredValueLoader(2, null, 5)) as String?)
            ?.takeIf { !it.isBlank() }
        if (storedValue != null) {
            // The new scope is not kept, so this call returns at once and nothing here can await
            // or cancel the upload.
            CoroutineScope(WorkerDispatcher.instance).launch(block = PendingUploadTask(storedValue, null, 0))
        }
    }

    fun handleAppUpdateResult(requestCode: Int, resultCode: Int) {
        // Logged at debug level without the isLoggable check the other logs here use.
        Log.d("Apptics Debug", "AppticsAppUpdate - Do on ActivityResult:-> requestCode: $requestCode  and resultCode: $resultCode")
        // Request code 500 (a cancelled flexible update) and 501 (an immediate one) are the
        // update flows' results; the SDK records a cancelled one as "remind later".
        AppticsInAppUpdates.doOnActivityResult(requestCode, resultCode)
    }

    /** Analytics data is recorded under this user (the signed-in user's email). */
    fun updateUserKey(userKey: String) {
        // Same SDK call as startMetrics, so whichever of the two runs last decides the recorded
        // user.
        AppticsUser.setUser(userKey)
    }

    /** Starts recording analytics for the account just switched to. */
    fun startMetrics(userId: String) {
        AppticsUser.setUser(userId)
    }

    /** Forgets the user analytics data was recorded under. */
    override fun removeUser() {
        // Removes whichever user the SDK currently holds.
        AppticsUser.removeUser(AppticsUser.getUser(), null)
    }

    /** Opens the analytics SDK's feedback screen (as ZDAppticsImpl.openFeedbackActivity and FeedbackLauncher.open do). */
    fun openFeedbackActivity(activity: android.app.Activity) {
        AppticsFeedback.openFeedback(activity)
    }

    fun submitFeedback(email: String) {
        AppticsFeedback.sendFeedback(AppticsFeedback.Type.FEEDBACK, email, false, true)
    }
    fun setTrackingMode(isCrashTracking:Boolean, isUserInteractionTracking:Boolean, isWithoutPII:Boolean) {
        // The two tracking flags pick one of four modes, and isWithoutPII only chooses the
        // variant. For example, crash true, usage false and without-PII true give
        // ONLY_CRASH_TRACKING_WITHOUT_PII, while both flags false give NO_TRACKING either way.
        val consentLevel = if (isWithoutPII) {
            when {
                isCrashTracking && isUserInteractionTracking -> TrackingConsent.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
                isCrashTracking -> TrackingConsent.ONLY_CRASH_TRACKING_WITHOUT_PII
                isUserInteractionTracking -> TrackingConsent.ONLY_USAGE_TRACKING_WITHOUT_PII
                else -> TrackingConsent.NO_TRACKING
            }
        } else {
            when {
                isCrashTracking && isUserInteractionTracking -> TrackingConsent.USAGE_AND_CRASH_TRACKING_WITH_PII
                isCrashTracking -> TrackingConsent.ONLY_CRASH_TRACKING_WITH_PII
                isUserInteractionTracking -> TrackingConsent.ONLY_USAGE_TRACKING_WITH_PII
                else -> TrackingConsent.NO_TRACKING

            }

        }
        // The SDK stores the enum's numeric code, which trackingState maps back to an enum value.
        AppticsModules.instance().setTrackingStatus(consentLevel.code)
    }

    /**
     * The current tracking consent as the privacy switches read it (the same reads as ZDPrivacySecurityRepository's
     * isSendCrashReportEnabled / isSendStatisticalDataEnabled / isSendAnonymouslyEnabled); an unknown code or a failing
     * read gives false.
     */
    private fun trackingState(): TrackingConsent {
        val current = AppticsSettings.getTrackingStatus().code
        // A code matching no entry becomes UNKNOWN, which none of the flags below count as
        // enabled.
        return TrackingConsent.entries.find { it.code == current } ?: TrackingConsent.UNKNOWN
    }

    /** Any of the four crash-tracking modes, with or without PII. */
    val isSendCrashEnabled: Boolean
        get() = runCatching {
            val state = trackingState()
            state == TrackingConsent.ONLY_CRASH_TRACKING_WITHOUT_PII || state == TrackingConsent.ONLY_CRASH_TRACKING_WITH_PII ||
                state == TrackingConsent.USAGE_AND_CRASH_TRACKING_WITHOUT_PII || state == TrackingConsent.USAGE_AND_CRASH_TRACKING_WITH_PII
        }.getOrDefault(false)

    /** Any of the four usage-tracking modes, with or without PII. */
    val isSendStatisticsEnabled: Boolean
        get() = runCatching {
            val state = trackingState()
            state == TrackingConsent.ONLY_USAGE_TRACKING_WITHOUT_PII || state == TrackingConsent.ONLY_USAGE_TRACKING_WITH_PII ||
                state == TrackingConsent.USAGE_AND_CRASH_TRACKING_WITH_PII || state == TrackingConsent.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
        }.getOrDefault(false)

    /** Only the WITHOUT_PII modes count as anonymous. */
    val isSendAnonymouslyEnabled: Boolean
        get() = runCatching {
            val state = trackingState()
            // NO_TRACKING and UNKNOWN are not counted, so all three flags read false when tracking
            // is off.
            state == TrackingConsent.USAGE_AND_CRASH_TRACKING_WITHOUT_PII || state == TrackingConsent.ONLY_USAGE_TRACKING_WITHOUT_PII ||
                state == TrackingConsent.ONLY_CRASH_TRACKING_WITHOUT_PII
        }.getOrDefault(false)

    /** Shake for feedback as setShakeDetection sets it (AppticsFeedback's flag; the tree's provider reads it so too). */
    val isShakeForFeedbackEnabled: Boolean
        get() = AppticsFeedback.isShakeForFeedbackEnabled()

    fun setDarkTheme(value: Boolean) {
        darkTheme = value
        // Both SDK themes change immediately, while darkTheme only affects the next
        // showUpdateDialog.
        AppticsSettings.themeRes = if(darkTheme) R.style.FeedbackNightTheme else R.style.FeedbackWhiteTheme

        AppticsSettings.popupThemeRes = if(darkTheme) R.style.AppticsPopupOverlayNight else R.style.AppticsPopupOverlayWhite
    }

    fun updateCrashMetadata(metaData: Map<String,Any?>) {
        var isProperties = false
        synchronized(AppticsCrashTracker.customPropertiesLock) {
            // With no properties yet, the map becomes a fresh JSONObject. Otherwise its entries
            // are merged into the existing object.
            isProperties = (AppticsCrashTracker.customProperties == null)
        }
        if(isProperties) {
            val properties = JSONObject(metaData)
            // A first map whose JSON text exceeds 5000 characters is dropped whole, and the
            // properties stay null.
            if(properties.toString().length > 5000)
                return
            else {
                synchronized(AppticsCrashTracker.customPropertiesLock) {
                    AppticsCrashTracker.customProperties = properties }
            }
        } else {
            metaData.forEach { (key, value) ->
                synchronized(AppticsCrashTracker.customPropertiesLock) {
                    // put replaces the value of an existing key, and a null value removes that key
                    // from the properties.
                    AppticsCrashTracker.customProperties?.put(key, value)
                }
            }
        }
    }

    fun setShakeDetection(value: Boolean) {
        if(value) {
            // Enabling writes no log; disabling logs only when DEBUG logging is on for the tag.
            AppticsFeedback.enableShakeForFeedback()
        } else {
            AppticsFeedback.disableShakeForFeedback()
            if (Log.isLoggable("Apptics Debug", Log.DEBUG))
                Log.d("Apptics Debug", "AppticsFeedback - Unregistered SensorManager.", null)
        }
    }
}
