/*
 * Suspending two-argument lambda that stores a feedback entry, then schedules its upload with
 * WorkManager and sends it at once if scheduling throws. label drives the state machine: 0 saves
 * on the IO dispatcher, 1 resumes with the saved row id, and 2 resumes with the send result. The
 * callback gets true once work is enqueued or an immediate send succeeds, and false when the
 * immediate send fails. After an immediate success the stored row is deleted in the background.
 */
package unnamed

import android.util.Log
import com.zoho.apptics.feedback.SendFeedbackWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class SendFeedbackLambda(
    @JvmField val appUserName: JSONObject,
    @JvmField val applicationHandle: String,
    @JvmField val message: String,
    @JvmField val tagList: String,
    @JvmField val projectId: Ref.ObjectRef<*>,
    @JvmField val featureNames: Ref.ObjectRef<*>,
    @JvmField val attachments: ArrayList<*>,
    @JvmField val callback: Function1<Any?, Any?>?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var instance: FeedbackHelper? = null

    @JvmField
    var label = 0

    /**
     * Row id kept across the send suspension, so the delete after a successful send targets the
     * row saved here.
     */
    private var savedRowId = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SendFeedbackLambda(
            appUserName,
            applicationHandle, message, tagList,
            projectId, featureNames, attachments, callback, completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call starts a new instance from label 0 with a Unit result.
        return (create(p1, p2 as Continuation<*>) as SendFeedbackLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val callback = this.callback
        val sendResult: Any?
        when (label) {
            0, 1 -> {
                val rowIdResult: Any?
                if (label == 0) {
                    result.getOrThrow()
                    val helper = FeedbackHelper.instance
                    val dataSource = FeedbackHelper.module.feedbackDataSource()
                    val feedback: String = appUserName.toString()
                    val projectBuilder = projectId.element as StringBuilder
                    val featureBuilder = featureNames.element as StringBuilder
                    instance = helper
                    label = 1
                    val repository = dataSource as FeedbackRepository
                    rowIdResult = Coroutines.withContext(
                        IoDispatchers.IO,
                        SaveFeedbackTask(
                            repository,
                            feedback,
                            applicationHandle,
                            message,
                            tagList,
                            projectBuilder,
                            featureBuilder,
                            attachments,
                            null
                        ),
                        this
                    )
                    if (rowIdResult === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    // Resumed after the save: the result holds the row id, or getOrThrow rethrows
                    // the save's failure.
                    rowIdResult = result.getOrThrow()
                }
                // The row id is also stored on FeedbackHelper, where the log message and the
                // worker input read it.
                val feedbackId = (rowIdResult as Number).toInt()
                FeedbackHelper.feedbackRowId = feedbackId
                savedRowId = feedbackId
                val msg = "AppticsFeedback - Feedback Row ID: " + FeedbackHelper.feedbackRowId
                if (AppticsDebug.isDebugMode) {
                    Log.d("Apptics Debug", msg, null)
                }
                val rowId = FeedbackHelper.feedbackRowId
                var enqueued = false
                try {
                    val values = HashMap<String, Any?>()
                    // The worker input carries only the row id, under ROW_ID_KEY.
                    values[FeedbackHelper.ROW_ID_KEY] = rowId
                    val inputData = WorkData(values)
                    WorkData.toByteArray(inputData)
                    val uriTriggers = UriTriggerSet()
                    val networkType = NetworkRequirement.CONNECTED
                    // Final constraints require a connected network and a battery that is not low.
                    // Charging, idle and storage are not required, and both trigger delays stay at
                    // -1.
                    val constraints = WorkConstraints(0)
                    constraints.requiredNetworkType = NetworkRequirement.NOT_REQUIRED
                    constraints.triggerContentUpdateDelay = -1L
                    constraints.triggerMaxContentDelay = -1L
                    HashSet<Any?>()
                    constraints.requiresCharging = false
                    constraints.requiresDeviceIdle = false
                    constraints.requiredNetworkType = networkType
                    constraints.requiresBatteryNotLow = true
                    constraints.requiresStorageNotLow = false
                    constraints.contentUriTriggers = uriTriggers
                    constraints.triggerContentUpdateDelay = -1L
                    constraints.triggerMaxContentDelay = -1L
                    val requestBuilder = WorkRequestBuilder(SendFeedbackWorker::class.java)
                    val workSpec = requestBuilder.workSpec as WorkSpecRecord
                    workSpec.input = inputData
                    workSpec.constraints = constraints
                    // Failed runs retry with exponential backoff whose initial delay is 30.
                    requestBuilder.setBackoffCriteria(BackoffMode.EXPONENTIAL, 30L)
                    val request = requestBuilder.build()
                    WorkManagerAccess.getInstance(FeedbackHelper.module.context()).enqueue(request)
                    if (AppticsDebug.isDebugMode) {
                        Log.d("Apptics Debug", "AppticsFeedback - Enqueue the WorkManager.", null)
                    }
                    enqueued = true
                } catch (e: Error) {
                    if (AppticsDebug.isDebugMode) {
                        Log.d("Apptics Debug", "AppticsFeedback - Failed to enqueue the WorkManager.", null)
                    }
                    val msg4 = "AppticsFeedback:\n" + e.stackTraceToString()
                    if (AppticsDebug.isDebugMode) {
                        Log.e("Apptics Debug", msg4, null)
                    }
                } catch (e: IllegalStateException) {
                    if (AppticsDebug.isDebugMode) {
                        Log.d("Apptics Debug", "AppticsFeedback - Failed to enqueue the WorkManager.", null)
                    }
                    val msg6 = "AppticsFeedback:\n" + e.stackTraceToString()
                    if (AppticsDebug.isDebugMode) {
                        Log.e("Apptics Debug", msg6, null)
                    }
                }
                // Once the work is enqueued, the row stays stored for the worker and no immediate
                // send is made.
                if (enqueued) {
                    if (callback != null) {
                        callback.invoke(java.lang.Boolean.TRUE)
                    }
                    return Unit
                }
                // Enqueueing failed, so try to send the feedback right away
                val dataSource = FeedbackHelper.module.feedbackDataSource()
                val feedback: String = appUserName.toString()
                val projectBuilder = projectId.element as StringBuilder
                val featureBuilder = featureNames.element as StringBuilder
                // instance is cleared and label is set to 2 before the send can suspend, so a
                // resume lands in the branch for label 2.
                instance = null
                label = 2
                val repository = dataSource as FeedbackRepository
                sendResult = Coroutines.withContext(
                    IoDispatchers.IO,
                    SendFeedbackTask(
                        repository,
                        feedback,
                        applicationHandle,
                        message,
                        tagList,
                        projectBuilder,
                        featureBuilder,
                        attachments,
                        null
                    ),
                    this
                )
                if (sendResult === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            2 -> {
                sendResult = result.getOrThrow()
            }
            else -> {
                // Any other label means the lambda was resumed without being started.
                Utilities.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val outcome = sendResult as SendResult
        // A failed immediate send keeps the saved row and reports false to the callback.
        if (outcome is SendFailure) {
            if (AppticsDebug.isDebugMode) {
                Log.d("Apptics Debug", "AppticsFeedback - Failed to send feedback instantly.", null)
            }
            val msg2 = "AppticsFeedback - $outcome"
            if (AppticsDebug.isDebugMode) {
                Log.e("Apptics Debug", msg2, null)
            }
            if (callback != null) {
                callback.invoke(java.lang.Boolean.FALSE)
            }
        } else {
            if (AppticsDebug.isDebugMode) {
                Log.d("Apptics Debug", "AppticsFeedback - Feedback sent successfully.", null)
            }
            if (callback != null) {
                callback.invoke(java.lang.Boolean.TRUE)
            }
            val dataSource = FeedbackHelper.module.feedbackDataSource()
            val rowId = savedRowId
            val repository = dataSource as FeedbackRepository
            // The delete is launched, not awaited, in a scope on the repository's dispatcher, so
            // the lambda returns Unit before the row is gone.
            Coroutines.launch(
                CoroutineScopes.of(repository.dispatcher),
                null,
                null,
                DeleteFeedbackTask(repository, rowId, null, 0),
                3
            )
        }
        return Unit
    }
}
