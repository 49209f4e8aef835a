package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyDelegate extends LazyBase implements ContextElement {
    public final TimeSource source;
    public final Item lazyValue;

    /**
     * Keeps the source as given and passes the initializer to MiscUtils.createLazy.
     */
    public LazyDelegate(TimeSource source, Function0 initializer) {
        this.source = source;
        this.lazyValue = MiscUtils.createLazy(initializer);
    }
}
