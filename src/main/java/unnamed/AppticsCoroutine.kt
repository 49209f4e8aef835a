// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.util.Log
import android.view.Choreographer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Several suspend lambdas sharing one class; [kind] selects which body runs.
 */
internal class AppticsCoroutine(
    arity: Int,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    /**
     * The copy always has arity 2 and keeps this kind, except that any kind outside 0 to 6
     * collapses to 7. For example, kind 9 or kind -1 both yield kind 7.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val parent = completion as Continuation<Any?>
        return when (kind) {
            0 -> AppticsCoroutine(2, parent, 0)
            1 -> AppticsCoroutine(2, parent, 1)
            2 -> AppticsCoroutine(2, parent, 2)
            3 -> AppticsCoroutine(2, parent, 3)
            4 -> AppticsCoroutine(2, parent, 4)
            5 -> AppticsCoroutine(2, parent, 5)
            6 -> AppticsCoroutine(2, parent, 6)
            else -> AppticsCoroutine(2, parent, 7)
        }
    }

    /**
     * p2 must be the caller's Continuation. The body then runs on a freshly created instance.
     */
    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = p2 as Continuation<*>
        return when (kind) {
            // Only kinds 0, 1, 4 and 5 pass the body's value back to the caller. The other kinds
            // run their body and answer Unit, whatever the body returned.
            0, 1, 4, 5 -> (create(p1, continuation) as AppticsCoroutine).invokeSuspend(Result.success(Unit))
            else -> {
                (create(p1, continuation) as AppticsCoroutine).invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                result.getOrThrow()
                // Choreographer.getInstance is per thread and needs a Looper on the calling
                // thread, so kind 0 must resume on such a thread.
                return Choreographer.getInstance()
            }

            1 -> {
                result.getOrThrow()
                // Kind 1 passes AppticsFeedbackLambda kind 6 to ba5.e0 with an empty context and
                // expects a Pair or null back. Any other result type fails the cast.
                val pair = ba5.e0(EmptyCoroutineContext, AppticsFeedbackLambda(2, null, 6)) as Pair<*, *>?
                if (pair != null) {
                    // The tracking status code is matched against the enum constants, and a code
                    // with no match falls back to UNKNOWN.
                    val stateCode = com.zoho.apptics.common.AppticsSettings.getTrackingStatus().code
                    val state = com.zoho.apptics.common.AppticsTrackingState.values().firstOrNull { it.code == stateCode }
                        ?: com.zoho.apptics.common.AppticsTrackingState.UNKNOWN
                    // The pair is passed on only for the three WITH_PII states. Every other state,
                    // UNKNOWN included, yields null, with a debug log when debug mode is on.
                    if (state != com.zoho.apptics.common.AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII
                        && state != com.zoho.apptics.common.AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII
                        && state != com.zoho.apptics.common.AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII
                    ) {
                        if (AppticsDebug.isDebugMode) {
                            Log.d("Apptics Debug", "AppticsFeedback - Tracking state is Anonymous.", null)
                        }
                        return null
                    }
                    return pair
                }
                // A null pair from ba5.e0 gives null here too, and the tracking state is then
                // never read.
                return null
            }

            2 -> {
                result.getOrThrow()
                return Unit
            }

            // Kind 3 logs the sync start in debug mode, then hands AppticsDebugLambda kind 0 to
            // ba5.R and returns Unit.
            3 -> {
                result.getOrThrow()
                if (AppticsDebug.isDebugMode) {
                    Log.d("Apptics Debug", "Apptics DebugView Sync started", null)
                }
                val dispatcher: rx1 = g62.a
                ba5.R(oi1.a(vw1.m), null, null, AppticsDebugLambda(2, null, 0), 3)
                return Unit
            }

            4 -> {
                result.getOrThrow()
                // Kinds 4 and 5 differ only in the ErrorCode wrapped in the DeviceInfo they
                // return.
                return DeviceInfo(ErrorCode.invalid_authtoken)
            }

            5 -> {
                result.getOrThrow()
                return DeviceInfo(ErrorCode.scope_already_enhanced)
            }

            // Kinds 6 and 7 only check the resume result and return Unit.
            6 -> {
                result.getOrThrow()
                return Unit
            }

            else -> {
                result.getOrThrow()
                return Unit
            }
        }
    }
}
