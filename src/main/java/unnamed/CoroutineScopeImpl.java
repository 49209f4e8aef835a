package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeImpl implements CoroutineScope {
    public final ChannelHandle owner;
    public final CoroutineContext context;

    public CoroutineScopeImpl(ChannelHandle channelHandle, CoroutineContext coroutineContext) {
        // A null context throws here; the owner is not checked.
        coroutineContext.getClass();
        this.owner = channelHandle;
        this.context = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
