/*
 * Defers a geometry resolution: the constructor captures the owner, request, source bounds and two
 * flags, and invoke later calls the owner's geometry.resolve with them and the fixed argument 2,
 * returning its result. Every switch branch, default included, makes that same call, so the mode
 * value does not change what is computed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredFetch implements Function0 {

    public final int mode;
    public final ChartRenderer3 owner;
    public final TextShape2 request;
    public final BoundsHolder source;
    public final boolean skipCache;
    public final boolean notify;

    public DeferredFetch(ChartRenderer3 owner, TextShape2 request, BoundsHolder source, boolean skipCache, boolean notify, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.request = request;
        this.source = source;
        this.skipCache = skipCache;
        this.notify = notify;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        // Assigning to PlotBase compiles because ChartRenderer3 is a PlotBase subtype, and
        // geometry is reached through that type.
        PlotBase owner = this.owner;

        switch (mode) {
            case 0: {
                boolean notify = this.notify;
                // Nothing is cached, so each invoke resolves again with the values captured at
                // construction.
                return owner.geometry.resolve(this.request, this.source, 2, skipCache, notify);
            }

            case 1: {
                boolean notify = this.notify;
                return owner.geometry.resolve(this.request, this.source, 2, skipCache, notify);
            }

            case 2: {
                boolean notify = this.notify;
                return owner.geometry.resolve(this.request, this.source, 2, skipCache, notify);
            }

            case 3: {
                boolean notify = this.notify;
                return owner.geometry.resolve(this.request, this.source, 2, skipCache, notify);
            }

            default: {
                boolean notify = this.notify;
                return owner.geometry.resolve(this.request, this.source, 2, skipCache, notify);
            }
        }
    }

}
