/*
 * Handles each observed value in one of two modes chosen by the constructor. In activity mode it
 * takes an update config JSON, or the copy cached in module prefs when the value is null, stores
 * it and passes it through a chain of pref-based gates: option, cache origin, checked version,
 * ignore flag, reminder period and remind-later clicks. Data that gets through is routed to a
 * native alert fragment, an in-app update flow, a custom dialog or a non-supported alert. Prefs
 * written early in the chain stay written even when a later gate returns without showing anything.
 * In dialog-fragment mode it sets the fragment's view as the dialog's content once a view
 * lifecycle owner arrives.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.apptics.appupdates.AppUpdateModuleImpl
import com.zoho.zdsecurity.SecurityBaseActivity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * Type 0 handles an app update config response for an activity;
 * type 1 attaches a dialog fragment's view to its dialog once a view lifecycle owner is set.
 */
class AppUpdateObserver : Observer<Any?> {
    /**
     * Selects the branch in onChanged: 0 for the activity path set by the two-argument
     * constructor, 1 for the dialog-fragment path.
     */
    val type: Int
    /**
     * Held as Any and cast back in onChanged to SecurityBaseActivity for type 0 or to
     * DialogFragment for type 1, so it must always agree with type.
     */
    val target: Any

    constructor(fragment: DialogFragment) {
        this.type = 1
        this.target = fragment
    }

    /**
     * Builds the update-config observer; onChanged then treats each observed value as a JSONObject
     * or null.
     */
    constructor(key: String, activity: SecurityBaseActivity) {
        this.type = 0
        this.target = activity
    }

    /**
     * The else branch covers every type other than 0, which from these constructors can only be 1.
     */
    override fun onChanged(newValue: Any?) {
        when (type) {
            0 -> {
                // A non-null value that is not a JSONObject fails this cast with
                // ClassCastException; null goes on to the cached response.
                var response = newValue as JSONObject?
                val activity = target as SecurityBaseActivity
                val module: AppUpdateModuleImpl = AppUpdateManager.appUpdateModule
                val appVersion = CoroutineHelper.getVersionName(activity)
                // Unregisters at once, so the config is handled a single time per registration
                // even when a later step returns early.
                module.getUpdateConfig().inAppUpdateState.removeObserver(this)
                // Must run before the new response is stored below, or the stored copy would
                // already equal it and a changed config could never clear the ignore flag, last
                // shown date and remind-later count. On the first response no copy is stored yet,
                // so nothing is reset.
                if (response != null && AppUpdateManager.getLastNetworkResponse() != null && AppUpdateManager.getLastNetworkResponse() != response.toString()) {
                    module.prefs.edit().putBoolean("isUpdateIgnored", false).putString("updateLastShownDate", "")
                        .putInt("remindMeLaterClicks", 0).apply()
                    if (AppticsDebug.isDebugMode) {
                        Log.d("Apptics Debug", "AppticsAppUpdate - Reset the reminder and ignore click.", null)
                    }
                }
                // True only for data read back from prefs; the gates below suppress most alerts
                // for such data.
                val fromCache: Boolean
                if (response != null) {
                    module.prefs.edit().putString("lastNetworkResponse", response.toString())
                        .putString("cachedFromAPIVersion", "V2").apply()
                    if (AppticsDebug.isDebugMode) {
                        Log.d("Apptics Debug", "AppticsAppUpdate - New AppUpdate config response has been stored.", null)
                    }
                    fromCache = false
                } else {
                    // Only a null observed value reaches here; if prefs hold no earlier response,
                    // response stays null and nothing is shown.
                    val cached = AppUpdateManager.getLastNetworkResponse()
                    if (AppticsDebug.isDebugMode) {
                        Log.d("Apptics Debug", "AppticsAppUpdate - App update data is fetched from the local cache.", null)
                    }
                    if (cached != null) {
                        response = JSONObject(cached)
                        fromCache = true
                    } else {
                        fromCache = false
                        response = null
                    }
                }
                if (response == null) {
                    if (AppticsDebug.isDebugMode) {
                        Log.d("Apptics Debug", "AppticsAppUpdate - The app update alert data is currently unavailable.", null)
                    }
                } else {
                    // Option "0" is checked first, so it suppresses everything whatever hasupdate
                    // says; when hasupdate is false, only options "4" and "5" lead on to the
                    // non-supported alert.
                    val parsedData = AppUpdateManager.parseUpdateInfo(response)
                    if (parsedData.option == "0") {
                        if (AppticsDebug.isDebugMode) {
                            Log.d("Apptics Debug", "AppticsAppUpdate - \"Do Nothing\" option is configured.", null)
                        }
                    } else if (response.optBoolean("hasupdate")) {
                        // This second parse result, not parsedData, is stored on the module, and
                        // later steps change its option and alertType in place.
                        val data = AppUpdateManager.parseUpdateInfo(response)
                        val reminderDays = data.reminderDays
                        val latestVersion = data.latestVersion
                        module.appUpdateInfo = data
                        // Alerts go ahead only when the option is not "4", and only on fresh data
                        // unless the option is "3". Alert type 2 also needs module.isPlayServicesAvailable(activity) to
                        // hold.
                        if (data.option != "4" && (!fromCache || data.option == "3")
                            && (data.alertType != 2 || module.isPlayServicesAvailable(activity))) {
                            var checkedVersion = module.prefs.getString("updateCheckedVersion", "")
                            if (checkedVersion == null) {
                                checkedVersion = ""
                            }
                            // On cached data, nothing is shown when the stored checked version is
                            // set and differs from appVersion.
                            if (checkedVersion != "" && checkedVersion != appVersion && fromCache) {
                                if (AppticsDebug.isDebugMode) {
                                    Log.d("Apptics Debug", "AppticsAppUpdate - force update skipped.", null)
                                }
                            } else {
                                val previousCheckedVersion = module.prefs.getString("updateCheckedVersion", "")
                                // When the checked version differs from appVersion, the ignore
                                // flag and the last shown date are cleared before it is stored. An
                                // update ignored under one value of appVersion does not stay
                                // ignored after that value changes.
                                if (previousCheckedVersion == null || previousCheckedVersion != appVersion) {
                                    module.prefs.edit().putBoolean("isUpdateIgnored", false)
                                        .putString("updateLastShownDate", "")
                                        .putString("updateCheckedVersion", appVersion).apply()
                                    if (AppticsDebug.isDebugMode) {
                                        Log.d("Apptics Debug",
                                            "AppticsAppUpdate - If the app version has been updated, reset preferences accordingly.",
                                            null)
                                    }
                                }
                                // An ignored update stays silent only while versionToUpdate still
                                // equals latestVersion and the option is neither "3" nor "2"; a
                                // newer latest version, or either of those options, brings the
                                // alert back.
                                if (module.prefs.getBoolean("isUpdateIgnored", false)) {
                                    val ignoredVersion = module.prefs.getString("versionToUpdate", "")
                                    if (ignoredVersion != null && ignoredVersion == latestVersion && data.option != "3"
                                        && data.option != "2") {
                                        if (AppticsDebug.isDebugMode) {
                                            Log.d("Apptics Debug", "AppticsAppUpdate - Previously, the app update was ignored.", null)
                                        }
                                        return
                                    }
                                }
                                // Written after the ignore check, so that check compares against
                                // the version stored on the previous run.
                                module.prefs.edit().putString("versionToUpdate", latestVersion).apply()
                                if (AppticsDebug.isDebugMode) {
                                    Log.d("Apptics Debug",
                                        "AppticsAppUpdate - Updated the preference in the current version of the app.",
                                        null)
                                }
                                val lastShownDate = module.prefs.getString("updateLastShownDate", "")
                                // Set when the reminder period since the alert was last shown has not passed yet
                                var reminderPending = false
                                var error: Throwable? = null
                                // Today is formatted and reparsed with the same dd/MM/yyyy format
                                // as the stored date, so both lose their time of day and the
                                // millisecond difference divided by 86400000 counts calendar days.
                                // Example: a date two days back with reminderDays "3" gives 2 < 3,
                                // so the reminder is pending; on the third day 3 < 3 fails and the
                                // alert goes ahead. Option "3" bypasses the reminder.
                                try {
                                    if (lastShownDate != null && lastShownDate.length > 0) {
                                        val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                                        val today = format.format(Date())
                                        val currentDate = format.parse(today)
                                        val shownDate = format.parse(lastShownDate)
                                        if (currentDate != null && shownDate != null
                                            && ((currentDate.time - shownDate.time) / 86400000).toInt() < Integer.parseInt(reminderDays)
                                            && data.option != "3") {
                                            reminderPending = true
                                        }
                                    }
                                } catch (e: Throwable) {
                                    error = e
                                }
                                if (reminderPending) {
                                    val message = "AppticsAppUpdate - Reminder for " + reminderDays + " days has not been completed yet."
                                    if (AppticsDebug.isDebugMode) {
                                        Log.d("Apptics Debug", message, null)
                                    }
                                    return
                                }
                                if (error != null) {
                                    val message = "AppticsAppUpdate:\n" + error.stackTraceToString()
                                    if (AppticsDebug.isDebugMode) {
                                        Log.e("Apptics Debug", message, null)
                                    }
                                }
                                val remindClicks = module.prefs.getInt("remindMeLaterClicks", 0)
                                // A threshold of 0 turns this check off. Example: threshold 3 with
                                // three stored clicks turns option "2" into "3", which the routing
                                // below handles as a force update.
                                if (data.option == "2") {
                                    val remindLaterThreshold = data.remindLaterThreshold
                                    if (remindLaterThreshold != 0 && remindClicks >= remindLaterThreshold) {
                                        if (AppticsDebug.isDebugMode) {
                                            Log.d("Apptics Debug",
                                                "AppticsAppUpdate - Switch to a force update once the \"remind me\" clicks threshold is reached.",
                                                null)
                                        }
                                        data.option = "3"
                                    }
                                }
                                // When the SDK level is below 21, alert type 2 falls back to type 1
                                // before the routing below.
                                if (data.alertType == 2 && AppUpdateManager.appUpdateModule.getSdkVersion() < 21) {
                                    data.alertType = 1
                                    if (AppticsDebug.isDebugMode) {
                                        Log.d("Apptics Debug",
                                            "AppticsAppUpdate - Modified the alert type to Apptics custom if the app is running on a pre-Lollipop device.",
                                            null)
                                    }
                                }
                                val alertType = data.alertType
                                // Alert types other than 1 and 2 show the native fragment, and
                                // type 2 with option "1" or "2" starts an in-app flow. Type 1, and
                                // type 2 with option "3", skip this block. Example: alertType 1
                                // with option "2" skips it and reaches showUpdateDialog.
                                if (alertType != 1 && (alertType != 2 || data.option != "3")) {
                                    if (data.alertType == 2) {
                                        // Option "1" starts a flexible update after update info
                                        // arrives. Option "2" starts the immediate update, and any
                                        // other option shows nothing.
                                        if (data.option == "1") {
                                            val task = AppUpdateManager.appUpdateModule.cache.requestUpdateInfo() as com.google.android.gms.tasks.Task<Any?>
                                            if (AppticsDebug.isDebugMode) {
                                                Log.d("Apptics Debug", "AppticsAppUpdate - Enter into Flexible update flow.", null)
                                            }
                                            // The flow goes on in CallbackDispatcher, created with
                                            // mode 4, once the update-info task completes; this
                                            // method returns at once.
                                            task.addOnCompleteListener(CallbackDispatcher(activity, 4))
                                            return
                                        }
                                        if (data.option == "2") {
                                            AppUpdateManager.startImmediateUpdate(activity)
                                        }
                                        return
                                    }
                                    // A fragment already held under this tag means no second copy
                                    // is added.
                                    if (activity.supportFragmentManager.findFragmentByTag("appupdatealertnative") != null) {
                                        if (AppticsDebug.isDebugMode) {
                                            Log.d("Apptics Debug", "AppticsAppUpdate - The SupportFragmentManager is null.", null)
                                        }
                                        return
                                    }
                                    val alertFragment = AppUpdateAlertFragment()
                                    val bundle = Bundle()
                                    bundle.putParcelable("updateData", data)
                                    alertFragment.arguments = bundle
                                    alertFragment.show(activity.supportFragmentManager, "appupdatealertnative")
                                    // The impression is sent only after show has been called on
                                    // the fragment.
                                    AppUpdateManager.sendStatistics(data.updateId, AppUpdateAction.IMPRESSION)
                                    return
                                }
                                try {
                                    // Type 2 with option "3" goes on asynchronously through
                                    // CallbackDispatcher with mode 3; every other case reaching
                                    // this point shows the dialog at once.
                                    if (data.alertType == 2 && data.option == "3") {
                                        val task = AppUpdateManager.appUpdateModule.cache.requestUpdateInfo() as com.google.android.gms.tasks.Task<Any?>
                                        task.addOnCompleteListener(CallbackDispatcher(activity, 3))
                                        return
                                    }
                                    AppUpdateManager.showUpdateDialog(activity, data)
                                    return
                                } catch (e: Exception) {
                                    val message = "AppticsAppUpdate: \n " + e.stackTraceToString()
                                    if (AppticsDebug.isDebugMode) {
                                        Log.e("Apptics Debug", message, null)
                                    }
                                    return
                                }
                            }
                        } else {
                            // Reached when the option is "4", when cached data has an option other
                            // than "3", or when alert type 2 finds isPlayServicesAvailable false.
                            if (AppticsDebug.isDebugMode) {
                                Log.d("Apptics Debug", "AppticsAppUpdate - Verify conditions based on options and alert type.", null)
                            }
                        }
                    } else if (parsedData.option != "4" && parsedData.option != "5") {
                        if (AppticsDebug.isDebugMode) {
                            Log.d("Apptics Debug", "AppticsAppUpdate - An update is not available for this app version.", null)
                        }
                    } else {
                        module.appUpdateInfo = parsedData
                        if (parsedData.option != "0") {
                            // While this pref is true, the non-supported alert is skipped.
                            if (module.prefs.getBoolean("nonSupportedUpdateAlertCancelled", false)) {
                                if (AppticsDebug.isDebugMode) {
                                    Log.d("Apptics Debug", "AppticsAppUpdate - Non supported alert were ignored.", null)
                                }
                            } else {
                                // Falls back to the plain AppCompat builder when the Material
                                // dialog classes are absent at runtime.
                                val builder: AlertDialog.Builder = try {
                                    MaterialAlertDialogBuilder(activity, 0)
                                } catch (e: NoClassDefFoundError) {
                                    AlertDialog.Builder(activity)
                                }
                                val configuredBuilder = builder.setTitle(parsedData.featureTitle).setMessage(parsedData.features)
                                // Option "5" gets an update button handled by AlertButtonListener;
                                // option "4" gets no positive button, so cancelling, which reaches
                                // AlertCancelListener, is the only way out.
                                if (parsedData.option == "5") {
                                    configuredBuilder.setPositiveButton(parsedData.updateNowText, AlertButtonListener(parsedData, 0))
                                } else {
                                    configuredBuilder.setPositiveButton(null, null)
                                }
                                val dialog: Dialog = configuredBuilder.create()
                                dialog.setOnCancelListener(AlertCancelListener(parsedData))
                                dialog.show()
                                if (AppticsDebug.isDebugMode) {
                                    Log.d("Apptics Debug",
                                        "AppticsAppUpdate - Displays a non-supported \"install later\" or \"freeze\" alert.",
                                        null)
                                }
                            }
                        } else {
                            if (AppticsDebug.isDebugMode) {
                                Log.d("Apptics Debug", "AppticsAppUpdate - \"Do Nothing\" option is configured.", null)
                            }
                        }
                    }
                }
                return
            }
            else -> {
                // The observed value is the fragment's view lifecycle owner; a null owner does
                // nothing.
                val owner = newValue as LifecycleOwner?
                val fragment = target as DialogFragment
                if (owner != null && fragment.showsDialog) {
                    val view = fragment.requireView()
                    // A view that already has a parent cannot become the dialog's content, so that
                    // case goes to Errors.fail instead.
                    if (view.parent == null) {
                        if (fragment.dialog != null) {
                            if (FragmentManager.isLoggingEnabled(3)) {
                                Log.d("FragmentManager",
                                    "DialogFragment " + this + " setting the content view on " + fragment.dialog)
                            }
                            // When the fragment has no dialog, this step is skipped without a log
                            // or error.
                            fragment.dialog!!.setContentView(view)
                        }
                    } else {
                        Errors.fail("DialogFragment can not be attached to a container view")
                    }
                }
                return
            }
        }
    }
}
