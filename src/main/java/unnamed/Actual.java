/*
 * A stateless singleton whose instances are all equal to one another, with a fixed hash code and a
 * serializer that is built once, on first use.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class Actual
extends AllowType {
    public static final Actual INSTANCE = new Actual();
    /**
     * PUBLICATION mode lets racing threads each build a serializer, but every caller then sees the
     * first value stored.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerLambdas(23));

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any Actual is equal to this one, since the class has no fields to compare.
        if (!(object instanceof Actual)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -190796692;
    }

    public final Serializer serializer() {
        return (Serializer)serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Actual";
    }
}
