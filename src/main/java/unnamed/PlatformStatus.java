package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerialModel
public abstract class PlatformStatus {
    public static final TableTotals Companion = new TableTotals();

    /**
     * PUBLICATION mode lets racing threads each run the factory, but all see the first stored
     * value.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyFactory(29));

    public abstract TotalType createState();

    public abstract boolean isEnabled();
}
