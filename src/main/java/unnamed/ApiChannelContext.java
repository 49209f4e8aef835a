/*
 * Context2 over an HTTP client that takes its state flow and events from another Context2 and
 * wires them into a StateHolder and an EventHolder under the given retry policy.
 */
package unnamed;

import io.ktor.utils.io.ByteReadChannel;
import kotlin.jvm.functions.Function0;

public final class ApiChannelContext extends Context2 {
    public ApiChannelContext(io.ktor.client.HttpClient api, ByteReadChannel channelHandle, Context2 context2, RetryPolicy retryPolicy) {
        // Wraps the channel in ActionDispatcher5, built with 28, to supply the Function0 that the
        // main constructor passes to EventHolder.
        this(api, new ActionDispatcher5(channelHandle, 28), context2, retryPolicy);
    }

    public ApiChannelContext(io.ktor.client.HttpClient api, Function0 function0, Context2 context2, RetryPolicy retryPolicy) {
        super(api);
        // The StateHolder must be built from the source context's state flow before the
        // EventHolder is built.
        this.stateHolder = new StateHolder(this, context2.getStateFlow(), 0);
        this.eventHolder = new EventHolder(this, function0, context2.getEvents(), retryPolicy);
    }
}
