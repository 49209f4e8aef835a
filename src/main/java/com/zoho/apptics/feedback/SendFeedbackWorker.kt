/*
 * Sends one stored feedback entry in the background: the row id in the work input goes to the
 * shared feedback repository, and its sendFeedback result becomes the work's result.
 */
package com.zoho.apptics.feedback

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.AppServices
import unnamed.FeedbackHelper
import unnamed.FeedbackRepository

class SendFeedbackWorker(context: Context, val workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    init {
        FeedbackHelper.feedbackModule.getFeedbackRepository()
        // Sets the app context only when none is stored yet, so an existing one is kept.
        if (AppServices.appContext == null) {
            AppServices.appContext = context
        }
    }

    private val dependencies: Lazy<FeedbackRepository> = lazy {
        FeedbackHelper.feedbackModule.getFeedbackRepository()
    }

    override suspend fun doWork(): Result {
        // A missing row id is passed on as -1.
        val rowId = workerParams.getInputData().getInt(FeedbackHelper.feedbackRowIdKey, -1)
        return dependencies.value.sendFeedback(rowId)
    }
}
