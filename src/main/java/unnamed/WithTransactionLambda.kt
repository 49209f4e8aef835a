package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import androidx.room.RoomDatabase

/**
 * Runs [transactionBlock] in a transaction context built on the current dispatcher
 * and resumes [continuation] with its result.
 */
fun transactionRunner(
    database: RoomDatabase,
    continuation: CancellableContinuation<Any?>,
    transactionBlock: suspend CoroutineScope.() -> Any?,
): suspend CoroutineScope.() -> Unit = {
    val continuationInterceptor = coroutineContext[ContinuationInterceptor]!!
    val coroutineContext: CoroutineContext =
        continuationInterceptor.plus(ContinuationInterceptorElement(continuationInterceptor))
    val suspendingTransactionContext = database.suspendingTransactionContext
    val coroutineContextPlus =
        coroutineContext.plus(ThreadLocalContextElement(coroutineContext, suspendingTransactionContext))
    continuation.resume(ComposeUtils.runUndispatched(coroutineContextPlus, transactionBlock))
}
