/*
 * Polymorphic serializer singleton for DateBasedValue. Finding the subtype serializer for decoding
 * and encoding, and supplying the descriptor, are all delegated to a sealed-type serializer
 * created lazily on first use.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.encoding.Encoder;

public final class RtSerializer extends PolymorphicSerializerBase {
    public static final RtSerializer INSTANCE = new RtSerializer();
    /**
     * PUBLICATION mode lets concurrent first calls each run the factory, but every caller then
     * sees the one value that was published first.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SingletonFactory.dateBasedSerializer);

    @Override // unnamed.PolymorphicSerializerBase
    public final Serializer findDecoder(FieldReader decoder, String className) {
        // Picks the subtype decoder by the class name read from input.
        return ((SealedTypeSerializer) serializerLazy.getValue()).findDecoder(decoder, className);
    }

    @Override // unnamed.PolymorphicSerializerBase
    public final Serializer findEncoder(Encoder encoder, Object value) {
        // Values must be DateBasedValue instances; any other type fails the cast.
        DateBasedValue dateBasedValue = (DateBasedValue) value;
        return ((SealedTypeSerializer) serializerLazy.getValue()).findEncoder(encoder, dateBasedValue);
    }

    @Override // unnamed.PolymorphicSerializerBase
    public final KClass getSerializedClass() {
        // Reports DateBasedValue as the base class this serializer handles.
        return Reflection.factory.getOrCreateKotlinClass(DateBasedValue.class);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ((SealedTypeSerializer) serializerLazy.getValue()).getDescriptor();
    }
}
