/*
 * A polymorphic serializer for a base KClass that reuses the descriptor of kotlinx's
 * PolymorphicSerializer for the same class, built on first use.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PolymorphicKClassSerializer extends AbstractPolymorphicSerializer {
    public final KClass baseClass;
    public final Lazy lazyDescriptor;

    public PolymorphicKClassSerializer(KClass kClass) {
        super();
        this.baseClass = kClass;
        // PUBLICATION lets concurrent first calls each build a descriptor, but every caller then
        // sees the single value that was stored.
        this.lazyDescriptor = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.PolymorphicSerializer(kClass).getDescriptor());
    }

    @Override
    public final KClass getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.lazyDescriptor.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ")";
    }
}
