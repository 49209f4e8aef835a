/*
 * Function0 that asks its source for a fresh instance on every invoke, passes it through
 * ResultHolder.checkProvided and casts the result according to kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComponentLookup implements Function0 {
    public final int kind;
    public final ComponentSource source;

    public ComponentLookup(ComponentSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only kind 0 casts to DurationAccumulator; every other kind, including negative
                // values, casts to ProviderResult.
                return (DurationAccumulator) ResultHolder.checkProvided(this.source.provideInstance());
            default:
                return (ProviderResult) ResultHolder.checkProvided(this.source.provideInstance());
        }
    }
}
