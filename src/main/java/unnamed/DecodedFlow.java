/*
 * A flow that wraps an upstream flow. Collecting it collects the upstream through a
 * ReportListEndCollector built from the decoder, charset, serializer type and pattern held here.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DecodedFlow implements CollectableFlow {
    public final ByteDecoder decoder;

    public final Charset charset;
    public final Object pattern;
    public final TypeInfo serializerType;

    public DecodedFlow(Flow upstream, ByteDecoder decoder, Charset charset, TypeInfo serializerType, Object pattern) {
        this.upstream = upstream;
        this.decoder = decoder;
        this.charset = charset;
        this.serializerType = serializerType;
        this.pattern = pattern;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Builds a new wrapping collector on each collect call. The result is the suspension
        // marker when the upstream suspends, and Unit once it completes.
        Object collect = this.upstream.collect(new ReportListEndCollector(collector, this.decoder, this.charset, this.serializerType, this.pattern, 0), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    public final Flow upstream;
}
