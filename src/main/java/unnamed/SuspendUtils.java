package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * kotlinx.coroutines' withContext as the decompiled state machines call it: with their own continuation, returning
 * the block's result or COROUTINE_SUSPENDED.
 */
public final class SuspendUtils {
    private SuspendUtils() {
    }

    public static Object runOn(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
