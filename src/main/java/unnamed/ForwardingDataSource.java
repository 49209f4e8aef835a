/*
 * Wraps another AsyncDataSource. getData passes straight through. collectWith wraps the caller's
 * function in a ForwardingTransformLambda before delegating, so the delegate receives that wrapper
 * and never the original function.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ForwardingDataSource implements AsyncDataSource {
    public final AsyncDataSource delegate;

    public ForwardingDataSource(AsyncDataSource asyncDataSource) {
        this.delegate = asyncDataSource;
    }

    @Override
    public final Object collectWith(Function2 function2, Continuation continuation) {
        ForwardingTransformLambda transform = new ForwardingTransformLambda(function2, null, 0);
        return this.delegate.collectWith(transform, continuation);
    }

    @Override
    public final CollectableFlow getData() {
        return this.delegate.getData();
    }
}
