/*
 * Packs nine two-argument suspend lambdas into one SuspendLambda subclass, chosen by variant.
 * invoke casts the first argument to the type that variant expects. create then makes a fresh copy
 * with the same variant that holds the argument. invokeSuspend on that copy runs the body
 * immediately and ignores its result parameter. The bodies are predicates on events, states and
 * API results, a response wrapper and a table clear. The file-level suppression lets the code
 * reach members that would otherwise be invisible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zoho.apptics.core.AppticsDB
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// One class for several small suspend lambdas; variant selects which body runs.
internal class ReusableSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set only on copies produced by create; each body casts it to its own expected type.
     */
    var argument: Any? = null
    val variant: Int

    /**
     * i is the arity handed to SuspendLambda; create always passes 2 to match Function2.
     */
    constructor(i: Int, completion: Continuation<Any?>?, variant: Int) : super(i, completion) {
        this.variant = variant
    }

    /**
     * Any variant above 7 becomes 8 in the copy. The completion is the caller's continuation, cast
     * without a check.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        var reusableSuspendLambda: ReusableSuspendLambda
        when (variant) {
            0 -> {
                reusableSuspendLambda = ReusableSuspendLambda(2, completion as Continuation<Any?>, 0)
                reusableSuspendLambda.argument = value
            }
            1 -> {
                reusableSuspendLambda = ReusableSuspendLambda(2, completion as Continuation<Any?>, 1)
                reusableSuspendLambda.argument = value
            }
            2 -> {
                reusableSuspendLambda = ReusableSuspendLambda(2, completion as Continuation<Any?>, 2)
                reusableSuspendLambda.argument = value
            }
            3 -> {
                reusableSuspendLambda = ReusableSuspendLambda(2, completion as Continuation<Any?>, 3)
                reusableSuspendLambda.argument = value
            }
            4 -> {
                reusableSuspendLambda = ReusableSuspendLambda(2, completion as Continuation<Any?>, 4)
                reusableSuspendLambda.argument = value
            }
            5 -> {
                reusableSuspendLambda = ReusableSuspendLambda(2, completion as Continuation<Any?>, 5)
                reusableSuspendLambda.argument = value
            }
            6 -> {
                reusableSuspendLambda = ReusableSuspendLambda(2, completion as Continuation<Any?>, 6)
                reusableSuspendLambda.argument = value
            }
            7 -> {
                reusableSuspendLambda = ReusableSuspendLambda(2, completion as Continuation<Any?>, 7)
                reusableSuspendLambda.argument = value
            }
            else -> {
                reusableSuspendLambda = ReusableSuspendLambda(2, completion as Continuation<Any?>, 8)
                reusableSuspendLambda.argument = value
            }
        }
        return reusableSuspendLambda
    }

    /**
     * p2 is the continuation. The cast of value throws ClassCastException when the value's type
     * doesn't match the variant. Variants 0 and 5 discard the body's result and return Unit; the
     * others return it as is.
     */
    override fun invoke(value: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                (create(value as QuartzEvent?, p2 as Continuation<*>) as ReusableSuspendLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            1 -> (create(value as HttpResponse?, p2 as Continuation<*>) as ReusableSuspendLambda).invokeSuspend(Result.success(Unit))
            2 -> (create(value as EventState?, p2 as Continuation<*>) as ReusableSuspendLambda).invokeSuspend(Result.success(Unit))
            3 -> (create(value as SnapshotState?, p2 as Continuation<*>) as ReusableSuspendLambda).invokeSuspend(Result.success(Unit))
            4 -> (create(value as ShutdownSignal?, p2 as Continuation<*>) as ReusableSuspendLambda).invokeSuspend(Result.success(Unit))
            5 -> {
                (create(value as AppticsDB?, p2 as Continuation<*>) as ReusableSuspendLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            6 -> (create(value as AppticsSortOrder?, p2 as Continuation<*>) as ReusableSuspendLambda).invokeSuspend(Result.success(Unit))
            7 -> (create(value as ApiResult?, p2 as Continuation<*>) as ReusableSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (create(value as ApiResult?, p2 as Continuation<*>) as ReusableSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val event = argument as QuartzEvent?
                return Unit
            }
            1 -> {
                val response = argument as HttpResponse
                // getOrNull yields null when the request carries no attribute under
                // Observers.observerKey.
                val listener = response.call.request.attributes.getOrNull(Observers.observerKey) as Observer3?
                // wraps the body in an observed channel only when a listener is attached
                return if (listener != null) {
                    // A present Content-Length header is parsed to Long for ResponseBodyReader. A
                    // missing header gives null, and a non-numeric one throws
                    // NumberFormatException.
                    EmptySerializers.wrapResponse(response.call, CanvasKt.launchWriter(IoDispatcher.scope, response.coroutineContext, ResponseBodyReader(response.content, listener, response.headers["Content-Length"]?.toLong(), null)).result).build()

                } else null
            }
            2 -> {
                // True for any state that is not an ErrorEvent, including null.
                return ((argument as EventState?) is ErrorEvent).not()
            }
            3 -> {
                // True for any non-null snapshot state.
                return (argument as SnapshotState?) != null
            }
            4 -> {
                // Uses equality, so a null signal gives false.
                return argument as ShutdownSignal? == ShutdownSignal.ShutDown
            }
            // Clears every table through clearAllTables; a null argument fails the non-null cast
            // before that.
            5 -> {
                (argument as AppticsDB).clearAllTables()
                return Unit
            }
            6 -> {
                // Null counts as different from START, so a null sort order gives true.
                val resultValue = argument as AppticsSortOrder?
                return resultValue != AppticsSortOrder.START
            }
            7 -> {
                // Variants 7 and 8 run the same test: true unless the result is an ApiUnit, so
                // null gives true.
                val result2 = argument as ApiResult?
                return (result2 is ApiUnit).not()
            }
            else -> {
                return ((argument as ApiResult?) is ApiUnit).not()
            }
        }
    }
}
