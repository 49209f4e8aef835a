/*
 * Stateless FunnelStyle singleton: all Width instances are equal, share one hash code and print as
 * "Width".
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable2
public final class Width extends FunnelStyle {
    public static final Width INSTANCE = new Width();
    /**
     * PUBLICATION mode may run the factory on several threads at once, but the first value stored
     * is the one every caller gets.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazySerializerFactory(8));

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof Width);
    }

    @Override
    public final int hashCode() {
        return 740771640;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "Width";
    }
}
