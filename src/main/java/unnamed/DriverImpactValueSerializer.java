/*
 * Converts DriverImpactValue to and from a serial structure with one optional element, percentVal
 * at index 0, which is encoded through ZDPercentValueSerializer and may be null. deserialize reads
 * element indices until -1, decodes index 0 into a TextDto and records it in a seen-mask, then
 * builds DriverImpactValue from the mask and the value. serialize writes the value only when it is
 * non-null or the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class DriverImpactValueSerializer implements GeneratedSerializer {
    public static final DriverImpactValueSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    static {
        DriverImpactValueSerializer driverImpactValueSerializer = new DriverImpactValueSerializer();
        INSTANCE = driverImpactValueSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDDriverImpactValue", driverImpactValueSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("percentVal", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{BuiltinSerializers.nullable(ZDPercentValueSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        TypeDescriptor typeDescriptor = descriptor;
        FieldReader decoder2 = decoder.beginStructure(typeDescriptor);
        boolean z = true;
        // Seen-mask: bit 1 is set once percentVal is read, so the constructor receives either 0 or
        // 1.
        int i = 0;
        TextDto textDto = null;
        while (z) {
            // An index of -1 ends the loop. Index 0 is the only valid element, and any other index
            // is reported as unknown.
            int readInt32 = decoder2.readInt32(typeDescriptor);
            if (readInt32 != -1) {
                if (readInt32 != 0) {
                    SerializationErrors.throwUnknownIndex(readInt32);
                    return null;
                }
                // The result replaces textDto, so if the key repeats, the last decoded value is
                // kept.
                textDto = (TextDto) decoder2.readGroup(typeDescriptor, 0, ZDPercentValueSerializer.INSTANCE, textDto);
                i |= 1;
            } else {
                z = false;
            }
        }
        decoder2.discard(typeDescriptor);
        return new DriverImpactValue(i, textDto);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DriverImpactValue driverImpactValue = (DriverImpactValue) obj;
        // Fails with a NullPointerException on a null argument before the structure is opened.
        driverImpactValue.getClass();
        TextDto textDto = driverImpactValue.percentVal;
        TypeDescriptor typeDescriptor = descriptor;
        CompositeEncoder c = encoder.beginStructure(typeDescriptor);
        // A null percentVal is left out unless the encoder asks for defaults.
        if (c.shouldEncodeDefault(typeDescriptor) || textDto != null) {
            c.encodeNullableElement(typeDescriptor, 0, ZDPercentValueSerializer.INSTANCE, textDto);
        }
        c.endStructure(typeDescriptor);
    }
}
