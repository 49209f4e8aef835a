/*
 * Holds three lists (layers, sources and images) as final references assigned once in the
 * constructor. Loading the class also runs a static block that builds a LazyHolder.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class StyleBundle {

    public final List layers;

    public final List sources;

    public final List images;

    static {
        // creates the shared lazy value
        DefaultInitializers initializer = DefaultInitializers.styleBundle;
        new LazyHolder(initializer);
    }

    public StyleBundle(
            List layers,
            List sources,
            Set domainFilterRanges,
            DomainFilterConfig domainFilterConfig,
            List images
    ) {
        this.layers = layers;
        this.sources = sources;
        this.images = images;
    }
}
