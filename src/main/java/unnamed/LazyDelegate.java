package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyDelegate extends LazyBase implements ContextElement {
    public final TimeSource source;
    public final kotlin.Lazy lazyValue;

    /**
     * Keeps the source as given and passes the initializer to kotlin's lazy.
     */
    public LazyDelegate(TimeSource source, Function0 initializer) {
        this.source = source;
        this.lazyValue = kotlin.LazyKt.lazy(initializer);
    }
}
