/*
 * Manages in-app update prompts on top of a shared update module, whose preferences and update
 * cache back every method here. parseUpdateInfo turns a server JSON object into
 * AppticsAppUpdateAlertData. showUpdateDialog shows that data in a dialog fragment and records an
 * impression. The user's choice then leads to openStore, ignoreUpdate or recordRemindMeLater,
 * which write preference keys or launch a store page. startImmediateUpdate takes a separate path:
 * it asks the module's cache for update info and hands the result to a completion listener.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.zoho.apptics.appupdates.AppUpdateModuleImpl
import com.zoho.zdsecurity.SecurityBaseActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

object AppUpdateManager {
    val appUpdateModule: AppUpdateModuleImpl = AppUpdateModuleImpl

    val statsSender: kotlinx.coroutines.MainCoroutineDispatcher = MainDispatcherHolder2.mainDispatcher
    val noopAction = SingletonFactory.unitProvider
    /**
     * Mutable so callers can swap it out. By default it runs SingletonFactory case 7, which calls
     * completeUpdate on the module's cache.
     */
    var immediateUpdateAction: () -> Any? = SingletonFactory.updateCheckAction
    val updateRegistry = UpdateRegistry()

    /**
     * A missing version key reads as null, which is not "V2", so null is returned. A response
     * cached under any other version label is also hidden.
     */
    fun getLastNetworkResponse(): String? {
        if (appUpdateModule.prefs.getString("cachedFromAPIVersion", null) != "V2") {
            return null
        }
        return appUpdateModule.prefs.getString("lastNetworkResponse", null)
    }

    /**
     * The tag lookup stops a second dialog from being stacked while one is already attached. The
     * impression is only recorded when a new dialog is actually added.
     */
    fun showUpdateDialog(appticsBaseActivity: SecurityBaseActivity, update: AppticsAppUpdateAlertData) {
        if (appticsBaseActivity.supportFragmentManager.findFragmentByTag("appupdatealert") != null) {
            if (AppticsDebug.isDebugMode) {
                Log.d("Apptics Debug", "AppticsAppUpdate - The SupportFragmentManager is null.", null)
            }
            return
        }
        val supportFragmentManager = appticsBaseActivity.getSupportFragmentManager()
        val update2 = update
        var dialogFragment = AppUpdateDialogFragment()
        // Options "2" and "3" make the dialog non-cancelable, so back-press or an outside tap
        // cannot dismiss it. Every other option leaves it cancelable.
        if (update2.option == "3" || update2.option == "2") {
            dialogFragment.setCancelable(false)
        }
        val dialog = dialogFragment
        val args = Bundle()
        args.putParcelable("updateData", update2)
        dialog.setArguments(args)
        val fragment = dialog
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.addToBackStack("appUpdateAlert")
        fragmentTransaction.add(fragment, "appupdatealert")
        // Allowing state loss lets the commit go through after the activity has saved its state,
        // but then the dialog may not survive a restore.
        fragmentTransaction.commitAllowingStateLoss()
        sendStatistics(update2.updateId, AppUpdateAction.IMPRESSION)
    }

    /**
     * updateid, latestversion and option use getString, which throws JSONException if they are
     * missing. The popupinfo and updatedetails objects are optional, and their fields fall back to
     * "" (reminder to "0", toforce to 0).
     */
    fun parseUpdateInfo(jSONObject: JSONObject): AppticsAppUpdateAlertData {
        var popupInfo = jSONObject.optJSONObject("popupinfo")
        var updateDetails = jSONObject.optJSONObject("updatedetails")
        var updateId = jSONObject.getString("updateid")
        var latestVersion = jSONObject.getString("latestversion")
        var title = popupInfo?.optString("title") ?: ""
        var description = popupInfo?.optString("description") ?: ""
        var remindLater = popupInfo?.optString("remindmelater") ?: ""
        var updateNow: String
        // optString returns "" rather than null for a missing key, so the blank check decides the
        // fallback. For example, updatenow "" with installlater "Later" gives updateNow "Later".
        // If both are blank, the result is "".
        if (popupInfo != null && popupInfo.optString("updatenow") != null && !StringUtils.isBlank(popupInfo.optString("updatenow"))) {
            updateNow = popupInfo.optString("updatenow") ?: ""
        } else {
            updateNow = (if (popupInfo != null && popupInfo.optString("installlater") != null && !StringUtils.isBlank(popupInfo.optString("installlater"))) {
                popupInfo.optString("installlater") ?: ""
            } else {
                ""
            })
        }
        var ignore = popupInfo?.optString("ignore") ?: ""
        var option = jSONObject.getString("option")
        var reminder = updateDetails?.optString("reminder") ?: "0"
        var toForce = updateDetails?.optInt("toforce") ?: 0
        // popuptype is only read for options "1", "2" and "3". Option "4" yields -1 even when
        // popuptype is present, and a missing updatedetails also yields -1.
        var popupType = if ((jSONObject.getString("option") == "1")|| (jSONObject.getString("option") == "2")|| (jSONObject.getString("option") == "3")) {
            updateDetails?.optInt("popuptype") ?: -1
        } else {
            -1
        }
        return AppticsAppUpdateAlertData(
            toForce,
            popupType,
            updateId,
            latestVersion,
            title,
            description,
            remindLater,
            updateNow,
            ignore,
            option,
            reminder,
            updateDetails?.optString("storeurl") ?: "",
        )
    }

    /**
     * The request is asynchronous. The outcome is handled by the CallbackDispatcher listener built
     * with this activity and case 3, not in this method.
     */
    fun startImmediateUpdate(fragmentActivity: androidx.fragment.app.FragmentActivity) {
        val updateInfoTask = appUpdateModule.cache.requestUpdateInfo()
        if (AppticsDebug.isDebugMode) {
            Log.d("Apptics Debug", "AppticsAppUpdate - Enter into Immediate update flow.", null)
        }
        (updateInfoTask as com.google.android.gms.tasks.Task<Any?>).addOnCompleteListener(CallbackDispatcher(fragmentActivity, 3))
    }

    fun ignoreUpdate() {
        if (AppticsDebug.isDebugMode) {
            Log.d("Apptics Debug", "AppticsAppUpdate - The update marked is being ignored.", null)
        }
        // apply writes in the background. Readers of isUpdateIgnored in the same process see the
        // new value at once, but the write to disk may lag.
        appUpdateModule.prefs.edit().putBoolean("isUpdateIgnored", true).apply()
    }

    fun openStore(fragmentActivity: androidx.fragment.app.FragmentActivity, update: AppticsAppUpdateAlertData) {
        // Only an empty string counts as no custom URL. A whitespace-only URL still takes the
        // custom branch and is parsed as-is.
        var x = update.customStoreUrl
        try {
            if (x.length <= 0) {
                var installerPackage: String? = appUpdateModule.getInstallerPackage()
                var marketUri = when (installerPackage) {
                    "com.amazon.venezia" -> "amzn://apps/android?p=" + fragmentActivity.getPackageName()
                    "com.sec.android.app.samsungapps", "com.sec.knox.containeragent" -> "samsungapps://ProductDetail/" + fragmentActivity.packageName
                    "com.android.vending" -> "https://play.google.com/store/apps/details?id=" + fragmentActivity.getPackageName()
                    else -> "market://details?id=" + fragmentActivity.getPackageName()
                }
                var concat = "AppticsAppUpdate - Market URI: " + marketUri
                if (AppticsDebug.isDebugMode) {
                    Log.d("Apptics Debug", concat, null)
                }
                try {
                    var intent = Intent("android.intent.action.VIEW", Uri.parse(marketUri))
                    intent.addFlags(268435456)
                    intent.addFlags(2097152)
                    intent.addFlags(67108864)
                    fragmentActivity.startActivity(intent)
                    return
                } catch (e: ActivityNotFoundException) {
                    val message = "AppticsAppUpdate: \n " + e.stackTraceToString()
                    if (AppticsDebug.isDebugMode) {
                        Log.e("Apptics Debug", message, null)
                    }
                    // The fallback launch can itself throw ActivityNotFoundException. If it does,
                    // the outer catch absorbs it, so the method never throws to its caller.
                    fragmentActivity.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + fragmentActivity.packageName)))
                    if (AppticsDebug.isDebugMode) {
                        Log.d("Apptics Debug", "AppticsAppUpdate - Backup Intent started.", null)
                    }
                    return
                }
            }
            // The custom URL is launched without the extra flags used on the derived-URI path.
            fragmentActivity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(x)))
            val message = "AppticsAppUpdate - Open using a custom store URL. $x"
            if (AppticsDebug.isDebugMode) {
                Log.d("Apptics Debug", message, null)
                return
            }
        } catch (th: Exception) {
            val message = "AppticsAppUpdate: \n ${th.stackTraceToString()}"
            if (AppticsDebug.isDebugMode) {
                Log.e("Apptics Debug", message, null)
            }
            if (AppticsDebug.isDebugMode) {
                Log.d("Apptics Debug", "The callback invoked on store redirection has failed.", null)
            }
        }
    }

    fun sendStatistics(updateId: String, event: AppUpdateAction) {
        // The stat is handed to the module before the debug log, so logging never delays or blocks
        // recording.
        appUpdateModule.recordUpdateStats(updateId, event)
        val message = TextUtils2.concatTwoStrings("AppticsAppUpdate - Send statistics: ", event.value)
        if (AppticsDebug.isDebugMode) {
            Log.d("Apptics Debug", message, null)
        }
    }

    fun recordRemindMeLater() {
        // The date is stored as day/month/year with a fixed US locale, so the digits do not depend
        // on the device locale. The click counter starts from 0 when absent, so the first call
        // stores 1. This read-then-write is not atomic across concurrent callers.
        var format = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date())
        appUpdateModule.prefs.edit().putString("updateLastShownDate", format).putInt("remindMeLaterClicks", appUpdateModule.prefs.getInt("remindMeLaterClicks", 0) + 1).apply()
    }
}
