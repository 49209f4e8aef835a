/*
 * Coroutine scope tied to a byte read channel, returning the context given at construction.
 */
package unnamed;

import io.ktor.utils.io.ByteReadChannel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeImpl implements CoroutineScope {
    public final ByteReadChannel owner;
    public final CoroutineContext context;

    public CoroutineScopeImpl(ByteReadChannel channelHandle, CoroutineContext coroutineContext) {
        // A null context is rejected here with an exception before any field is set.
        coroutineContext.getClass();
        this.owner = channelHandle;
        this.context = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
