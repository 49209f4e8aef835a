/*
 * Helpers that wipe the analytics files this app keeps on the device and restart the app. A
 * restart relaunches the package's launcher task and then ends the process, and can be run at once
 * or scheduled three seconds later on the main thread.
 */
package com.zoho.dashboards.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper


class ZDAppUtil {

    companion object {
        private fun restartCurrentActivity() {
            // Does nothing if no current activity is recorded when the delayed post fires.
            AppDelegate.currentActivity?.let { activity -> restartApp(activity) }
        }

        fun deleteAppticsData(context: Context) {
            val file = context.getDatabasePath("apptics-core.db")
            // The database file is deleted if present, and each listed preference file is cleared
            // with commit, which writes synchronously, so they are empty before any restart that
            // follows.
            file?.delete()
            listOf(
                "apptics-core",
                "analytics_settings",
                "appticsAppUpdateFileName",
                "feedback_settings",
                "inAppRatingsSettings",
                "rc_settings"
            ).forEach { prefName ->
                context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    ?.edit()
                    ?.clear()
                    ?.commit()
            }
        }

        fun resetAppWithDelay() {
            // The 3000 ms delay is counted on the main looper.
            Handler(Looper.getMainLooper()).postDelayed({ restartCurrentActivity() }, 3000)
        }

        fun restartApp(activity: Activity) {
            val packageManager = activity.packageManager
            val intent = packageManager.getLaunchIntentForPackage(activity.packageName)
            // Builds an Intent that relaunches the launch activity as the root of a cleared task.
            val restartIntent = Intent.makeRestartActivityTask(intent?.component)
            activity.startActivity(restartIntent)
            // Ends the process right after the launch request, so no in-memory state survives into
            // the relaunched app.
            Runtime.getRuntime().exit(0)
        }
    }
}
