package unnamed

import android.hardware.SensorManager
import android.util.Log
import com.zoho.apptics.appupdates.AppUpdateModuleImpl
import com.zoho.apptics.common.AppticsTrackingState as TrackingConsent
import com.zoho.apptics.core.AppticsModules
import com.zoho.apptics.crash.AppticsCrashTracker
import com.zoho.zadashboards.R
import com.zoho.zdsecurity.SecurityBaseActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

public class AppticsFeatureController : StringLauncher {
    private var darkTheme: Boolean = false

    fun trackCustomEvent(groupName: String, eventName: String) {
        // The "ap_" prefix is reserved, and the check ignores case. Such names are dropped, with
        // only a debug log.
        if(eventName.startsWith("ap_",true) || groupName.startsWith("ap_",true)) {
            if (AppticsUtils.isDebugLoggingEnabled())
                Log.e("Apptics Debug", "Event and group names are reserved in Apptics; they cannot be used as custom events.", null)
        } else {
            // Names must start with a letter and be 1 to 100 characters of letters, digits or
            // underscores. For example, "Screen_1" passes and "1screen" fails.
            val eventOrGroupRegex = Regex("^[a-zA-Z][a-zA-Z0-9_]{0,99}$")
            if(eventName.matches(eventOrGroupRegex) && groupName.matches(eventOrGroupRegex)) {
                // Any registered event listener makes this call fail
                val listeners = AppticsListeners.eventListeners.iterator()
                if (listeners.hasNext())
                    // The error is built from the listener iterator, so nothing after this line
                    // runs while a listener is registered.
                    throw ErrorFactory.forNextElement(listeners)
                val tracker = EventsModule.eventTracker.value
                val event = CustomEvent(eventName, groupName)
                event.properties = null
                event.timestamp = System.currentTimeMillis()
                event.screenName = AppticsConstants.currentScreen
                event.sessionId = tracker.appInfo.sessionId
                event.networkStatus = AppticsUtils.networkStatus()
                event.batteryStatus = AppticsUtils.batteryStatus()
                EventQueue.instance.add(event)
                val message = "$event has been successfully registered."
                if (AppticsUtils.isDebugLoggingEnabled())
                    Log.d("Apptics Debug", message, null)
            } else {
                if (AppticsUtils.isDebugLoggingEnabled())
                    Log.e("Apptics Debug", "Invalid event or group name. Please provide a valid one.", null)
            }
        }
    }

    fun showUpdateDialog(context: SecurityBaseActivity) {
        // The overlay is applied with force=true before the dialog is shown, so the chosen light
        // or dark colors override the activity theme.
        context.theme.applyStyle(if (darkTheme) R.style.ZDAppUpdateDialogColorsDark else R.style.ZDAppUpdateDialogColorsLight, true)
        val module: AppUpdateModuleImpl = AppUpdateHelper.module
        val appId = module.m()
        val listener = AppUpdateListener(appId, context)
        module.i().e(context, listener)
        AppUpdateHelper.pendingAction = AppUpdateAction(9)
    }

    fun uploadPendingData() {
        // runBlocking blocks the calling thread until the stored value is loaded. A null or blank
        // value means there is nothing to upload.
        val storedValue = (runBlocking(EmptyCoroutineContext, StoredValueLoader(2, null, 5)) as String?)
            ?.takeIf { !it.isBlank() }
        if (storedValue != null) {
            CoroutineScope(WorkerDispatcher.instance).launch(block = PendingUploadTask(storedValue, null, 0))
        }
    }

    fun handleAppUpdateResult(requestCode: Int, resultCode: Int) {
        val module: AppUpdateModuleImpl = AppUpdateHelper.module
        AppticsUtils.logDebug("AppticsAppUpdate - Do on ActivityResult:-> requestCode: $requestCode  and resultCode: $resultCode")
        // Request code 500: only a cancelled result (0) for an update whose updateOption is "2"
        // counts as "remind later".
        if (requestCode == 500) {
            val updateInfo = module.r()
            if (updateInfo != null && resultCode == 0 && updateInfo.updateOption == "2") {
                AppUpdateHelper.dismissUpdate()
                AppUpdateHelper.trackUpdateAction(updateInfo.updateId, UpdateAction.REMIND_LATER_CLICKED)
            }
        } else if (requestCode == 501) {
            if (resultCode == -1) {
                AppticsUtils.logDebug("AppticsAppUpdate - Activity.RESULT_OK is equal to request code.")
                return
            }
            if (resultCode == 0) {
                AppticsUtils.logDebug("AppticsAppUpdate - Activity.RESULT_CANCELED is equal to request code.")
                val updateInfo = module.r()
                if (updateInfo != null) {
                    AppUpdateHelper.dismissUpdate()
                    AppUpdateHelper.trackUpdateAction(updateInfo.updateId, UpdateAction.REMIND_LATER_CLICKED)
                }
            }
        }
    }

    fun submitFeedback(email: String) {
        CoroutineScope(MainDispatcherHolder.dispatcher).launch(block = FeedbackTask(FeedbackType.FEEDBACK, email, null, 6))
    }
    fun setTrackingMode(isCrashTracking:Boolean, isUserInteractionTracking:Boolean, isWithoutPII:Boolean) {
        // Both flags false always gives NO_TRACKING. Otherwise, isWithoutPII chooses between the
        // WITHOUT_PII and WITH_PII variants of the same combination.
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
        AppticsModules.instance().setTrackingStatus(consentLevel.code)
    }

    fun setDarkTheme(value: Boolean) {
        // darkTheme is also read later by showUpdateDialog, so this call has to happen before that
        // dialog is shown.
        darkTheme = value
        AppticsConstants.feedbackTheme = if(darkTheme) R.style.FeedbackNightTheme else R.style.FeedbackWhiteTheme

        AppticsConstants.popupTheme = if(darkTheme) R.style.AppticsPopupOverlayNight else R.style.AppticsPopupOverlayWhite

        AppticsConstants.isLightTheme = !darkTheme
    }

    fun updateCrashMetadata(metaData: Map<String,Any?>) {
        var isProperties = false
        synchronized(AppticsCrashTracker.w) {
            // The first call, when no properties exist yet, stores the whole map as a new JSON
            // object.
            isProperties = (AppticsCrashTracker.x == null)
        }
        if(isProperties) {
            val properties = JSONObject(metaData)
            // If the JSON text is over 5000 characters, the first metadata is ignored entirely and
            // nothing is stored.
            if(properties.toString().length > 5000)
                return
            else {
                synchronized(AppticsCrashTracker.w) {
                    AppticsCrashTracker.x = properties }
            }
        } else {
            // Later calls put each entry into the existing object one at a time, replacing values
            // for keys that already exist.
            metaData.forEach { (key, value) ->
                val properties = synchronized(AppticsCrashTracker.w) {
                    AppticsCrashTracker.x
                }
                properties?.put(key, value)
            }
        }
    }

    fun setShakeDetection(value: Boolean) {
        if(value) {
            // Enabling has no effect while feedback is disabled.
            if(AppticsFeedbackConstants.isFeedBackEnabled) {
                AppticsFeedbackConstants.setShakeDetectionEnabled(true)
                FeedbackModule.shakeDetector.value.start()
            }
            else return
        } else {
            if(AppticsFeedbackConstants.isFeedBackEnabled) {
                AppticsFeedbackConstants.setShakeDetectionEnabled(false)
                val detector = FeedbackModule.shakeDetector.value
                val sensorManager: SensorManager? = detector.sensorManager
                // Disabling unregisters the shake listener so the sensor stops delivering events.
                sensorManager?.unregisterListener(detector.listener)
                if (AppticsUtils.isDebugLoggingEnabled())
                    Log.d("Apptics Debug", "AppticsFeedback - Unregistered SensorManager.", null)
            }
        }
    }
}
