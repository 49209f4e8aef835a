package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Reads one of two float metrics from the owner each time it is invoked, not once at construction:
 * mode 0 reads primary, and any other mode reads secondary.
 */
public final class DimensionProvider implements Function0 {
    public final int mode;
    public final Owner owner;

    public DimensionProvider(Owner owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Float.valueOf(this.owner.metrics.primary.get());
            default:
                return Float.valueOf(this.owner.metrics.secondary.get());
        }
    }
}
