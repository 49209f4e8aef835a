/*
 * Runs a coroutine scope on the Main dispatcher, tied to its own Job. execute() launches a
 * coroutine that switches to Dispatchers.IO to read the stored FCM token, so the preference read
 * stays off the main thread.
 */
package com.zoho.dashboards.notifications.utils

import com.zoho.dashboards.common.AppPreferencesHelper

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckForNotificationRegistrationTask : CoroutineScope {
    /**
     * Parent of every coroutine that execute() launches; cancelling it would cancel them all.
     */
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    private fun onPreExecute() = Unit

    fun execute() = launch {
        withContext<Unit>(Dispatchers.IO) { // runs in background thread without blocking the Main Thread
            AppPreferencesHelper.fCMToken
        }
    }

    private fun onPostExecute(result: String) {
    }
}
