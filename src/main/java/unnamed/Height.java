/*
 * Serializable singleton FunnelStyle with value semantics by type. Every Height equals every
 * other, the hash code is a constant and the text form is "Height". Its serializer is created
 * lazily on first use.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable2
public final class Height extends FunnelStyle {
    public static final Height INSTANCE = new Height();
    /**
     * In PUBLICATION mode the provider may run on several threads at once, but only the first
     * result is stored and returned.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyProvider(6));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Height)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1056089589;
    }

    public final Serializer serializer() {
        return (Serializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Height";
    }
}
