/*
 * WorkManager job that pushes collected stats to the server through the SyncOrchestrator. A failed
 * sync becomes Result.retry, so WorkManager reschedules the job with backoff.
 */
package com.zoho.apptics.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import unnamed.AppServices
import unnamed.AppticsConstants
import unnamed.CoroutineHelper
import unnamed.SyncOrchestrator

internal class StatsSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    val appContext = context

    override suspend fun doWork(): Result {
        // The worker can run in a process where AppServices has no context yet, so the context and
        // session value are set before the sync starts.
        if (AppServices.appContext == null){
            AppServices.appContext = appContext
            AppticsConstants.sessionValue = CoroutineHelper.getSessionValue(appContext)
        }
        val success = (AppServices.scheduler.value as SyncOrchestrator).syncStatsWithServer()
        return if (success) Result.success() else Result.retry()
    }
}
