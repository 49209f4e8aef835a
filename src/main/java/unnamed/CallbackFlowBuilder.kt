/*
 * A flow builder whose collect step runs the block through the zq0 base and then checks the
 * scope's o.y(). If o.y() is false after the block ends, it fails with the awaitClose message
 * instead of finishing. d rebuilds the same block with a new context, capacity and overflow
 * setting.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

class CallbackFlowBuilder(
    val block: Function2<Any?, Any?, Any?>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: cj0
) : zq0(block, context, capacity, onBufferOverflow, 0) {

    public override suspend fun c(scope: l06): Any? {
        super.c(scope)
        // The scope must be a k06, because the cast is unchecked until it runs.
        if ((scope as k06).o.y()) {
            return Unit
        }
        Preconditions.fail("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        return null
    }

    public override fun d(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: cj0
    ): yq0 {
        // Only the fusion settings change, and the block is shared with the copy.
        return CallbackFlowBuilder(block, context, capacity, onBufferOverflow)
    }
}
