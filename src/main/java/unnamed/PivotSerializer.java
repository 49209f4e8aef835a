/*
 * Serializes Pivot with kotlinx.serialization as three elements in fixed index order: meta (0),
 * rawPayload (1) and an optional, nullable pivot (2). Decoding records which indices were read in
 * a bitmask handed to the Pivot constructor, and encoding normally leaves out a null pivot. The
 * class annotation names preparedReportType as the class discriminator.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class PivotSerializer implements GeneratedSerializer {
    public static final PivotSerializer INSTANCE = new PivotSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("pivot", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("meta", false);
        pluginGeneratedSerialDescriptor.addElement("rawPayload", false);
        // true marks pivot as optional, so input may omit it.
        pluginGeneratedSerialDescriptor.addElement("pivot", true);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new ClassDiscriminator("preparedReportType"));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // unnamed.GeneratedSerializer
    public final Serializer[] childSerializers() {
        // The order must match the element indices above; the pivot serializer is wrapped to
        // accept null.
        Serializer pivotSerializer = BuiltinSerializers.nullable(ZDPivotModal.Companion.serializer());
        return new Serializer[]{ErrorMetaSerializer.INSTANCE, RawPayloadSerializer.INSTANCE, pivotSerializer};
    }

    @Override // unnamed.GeneratedSerializer
    public final Object deserialize(Decoder decoder) {
        int next;
        SerialDescriptor descriptor2 = descriptor;
        FieldReader reader = decoder.beginStructure(descriptor2);
        ErrorMeta errorMeta = null;
        RawPayload rawPayload = null;
        ZDPivotModal pivotModal = null;
        int mask = 0;
        boolean reading = true;
        while (reading) {
            // Reads indices until -1 ends the structure, and each element sets its bit (meta 1,
            // rawPayload 2, pivot 4), so input holding only meta and pivot yields mask 5.
            int index = reader.decodeElementIndex(descriptor2);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // An index outside 0-2 is handed to unknownField; if that call
                            // returns, decoding yields null.
                            SerializationErrors.unknownField(index);
                            return null;
                        }
                        // The value decoded so far is passed back in, so a repeated element is
                        // decoded with it as the previous value.
                        pivotModal = (ZDPivotModal) reader.decodeNullableSerializableElement(descriptor2, 2, ZDPivotModal.Companion.serializer(), pivotModal);
                        next = mask | 4;
                    } else {
                        rawPayload = (RawPayload) reader.decodeSerializableElement(descriptor2, 1, RawPayloadSerializer.INSTANCE, rawPayload);
                        next = mask | 2;
                    }
                } else {
                    errorMeta = (ErrorMeta) reader.decodeSerializableElement(descriptor2, 0, ErrorMetaSerializer.INSTANCE, errorMeta);
                    next = mask | 1;
                }
                mask = next;
            } else {
                reading = false;
            }
        }
        reader.endStructure(descriptor2);
        // The mask goes to Pivot with the three values, each of which stays null when its element
        // was absent.
        return new Pivot(mask, errorMeta, rawPayload, pivotModal);
    }

    @Override // unnamed.GeneratedSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.GeneratedSerializer
    public final void serialize(Encoder encoder, Object obj) {
        Pivot value = (Pivot) obj;
        value.getClass();
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        output.encodeSerializableElement(descriptor2, 0, ErrorMetaSerializer.INSTANCE, value.meta);
        output.encodeSerializableElement(descriptor2, 1, RawPayloadSerializer.INSTANCE, value.rawPayload);
        // meta and rawPayload are always written; pivot is written when it is non-null or when the
        // f call on the descriptor returns true.
        if (output.f(descriptor2) || value.pivot != null) {
            output.encodeNullableSerializableElement(descriptor2, 2, ZDPivotModal.Companion.serializer(), value.pivot);
        }
        output.endStructure(descriptor2);
    }

    @Override // unnamed.GeneratedSerializer
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.NONE;
    }
}
