/*
 * Declares a job contract that is also a coroutine context element, covering cancellation,
 * completion handlers, child attachment, starting and joining.
 */
@file:Suppress("DEPRECATION_ERROR")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * The opt-in is required because ChildJob and ChildHandle are marked InternalCoroutinesApi.
 */
@OptIn(InternalCoroutinesApi::class)
public interface CoroutineJob : CoroutineContext.Element {

    public fun addCompletionHandler(handler: (Throwable?) -> Unit): DisposableHandle

    public fun isActive(): Boolean

    public fun cancel(cause: CancellationException?)

    public fun isCancelled(): Boolean

    public fun addCompletionHandler(onCancelling: Boolean, handler: (Throwable?) -> Unit, invokeImmediately: Boolean): DisposableHandle

    public fun attachChild(child: ChildJob): ChildHandle

    public fun start(): Boolean

    public suspend fun join()

    public fun getCancellationException(): CancellationException
}
