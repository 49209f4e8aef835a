/*
 * Stand-in for the Apptics SDK's AppticsInAppUpdates (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls. The version check goes through the tree's own update module:
 * AppUpdateModuleImpl fetches the update answer (the update service's stand-in, NetworkUpdateTask, asks the local
 * server, which offers no update unless a test sets one) and AppUpdateObserver decides on it and shows the prompt.
 * The Play store's update flows are a stand-in that never offers one (AppUpdateManagerProvider), so no flexible
 * update is ever downloaded.
 */
package com.zoho.apptics.appupdates

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.zoho.zdsecurity.SecurityBaseActivity
import kotlinx.coroutines.launch
import unnamed.AppUpdateObserver

object AppticsInAppUpdates {
    private var onFlexibleUpdateDownloaded: Runnable? = null

    /**
     * Fetches the update answer on the activity's scope and hands it to the update observer for that activity, which
     * shows the prompt when the answer offers an update; false when the activity can't host the prompt.
     */
    @JvmStatic
    fun checkAndShowVersionAlert(activity: Activity): Boolean {
        val host = activity as? SecurityBaseActivity ?: return false
        host.lifecycleScope.launch {
            AppUpdateObserver("", host).onChanged(AppUpdateModuleImpl.fetchUpdateJson())
        }
        return true
    }

    @JvmStatic
    fun setOnFlexibleUpdateDownloaded(callback: Runnable) {
        onFlexibleUpdateDownloaded = callback
    }

    /** No flexible update is ever downloaded, so there is none to install. */
    @JvmStatic
    fun installFlexibleUpdate(): Boolean = false

    /** Returns whether the result belonged to an update flow; the store stand-in never starts one. */
    @JvmStatic
    fun doOnActivityResult(requestCode: Int, resultCode: Int): Boolean = false
}
