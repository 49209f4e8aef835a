/*
 * kotlinx.serialization serializer for ZDReportError under the serial name "error", with a
 * required "error" element and an optional "cachedData" element. deserialize records which
 * elements arrive in a bitmask and passes that mask to the ZDReportError constructor. serialize
 * always writes the error and writes cachedData only when it is needed. The single INSTANCE and
 * the descriptor are built together in the static block.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class ErrorResultSerializer implements GeneratedSerializer {
    public static final ErrorResultSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    @Override
    public final Serializer[] childSerializers() {
        // Element 1 uses the serializer held lazily in ZDReportError.childSerializers, wrapped as
        // nullable because cachedData may be null.
        return new Serializer[]{ReportDisplayErrorSerializer.INSTANCE, SerializerBuiltins.nullable((Serializer) ZDReportError.childSerializers[1].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        TypeDescriptor typeDescriptor = descriptor;
        FieldReader beginStructure = decoder.beginStructure(typeDescriptor);
        Lazy[] childSerializers = ZDReportError.childSerializers;
        int i2 = 1;
        int i3 = 0;
        ZDReportDisplayError zDReportDisplayError = null;
        ResultCachedData cachedData = null;
        // Reads element indices until -1 marks the end. Each bit of i3 records an element that was
        // present: 1 for error, 2 for cachedData. For example, input that carries only the error
        // gives i3 = 1 and leaves cachedData null. An index other than 0, 1 or -1 throws.
        while (i2 != 0) {
            int decodeElementIndex = beginStructure.readInt32(typeDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    zDReportDisplayError = (ZDReportDisplayError) beginStructure.readMessage(typeDescriptor, 0, ReportDisplayErrorSerializer.INSTANCE, zDReportDisplayError);
                    i3 |= 1;
                } else if (decodeElementIndex == 1) {
                    cachedData = (ResultCachedData) beginStructure.readGroup(typeDescriptor, 1, (Serializer) childSerializers[1].getValue(), cachedData);
                    i3 |= 2;
                } else {
                    SerializationErrors.throwUnknownIndex(decodeElementIndex);
                    return null;
                }
            } else {
                i2 = 0;
            }
        }
        // discard is reached only after the loop ends on -1, not when an unknown index throws.
        beginStructure.discard(typeDescriptor);
        return new ZDReportError(i3, zDReportDisplayError, cachedData);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return SerializerDefaults.EMPTY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ZDReportError zDReportError = (ZDReportError) obj;
        TypeDescriptor typeDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(typeDescriptor);
        Lazy[] childSerializers = ZDReportError.childSerializers;
        beginStructure.encodeSerializableElement(typeDescriptor, 0, ReportDisplayErrorSerializer.INSTANCE, zDReportError.error);
        // A null cachedData is left out unless the encoder asks for default values to be written.
        if (beginStructure.shouldEncodeElementDefault(typeDescriptor, 1) || zDReportError.cachedData != null) {
            beginStructure.encodeNullableSerializableElement(typeDescriptor, 1, (Serializer) childSerializers[1].getValue(), zDReportError.cachedData);
        }
        beginStructure.endStructure(typeDescriptor);
    }

    static {
        ErrorResultSerializer errorResultSerializer = new ErrorResultSerializer();
        INSTANCE = errorResultSerializer;
        // The descriptor has 2 elements. The true flag marks cachedData as optional, and the false
        // flag makes error required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("error", errorResultSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("error", false);
        pluginGeneratedSerialDescriptor.addElement("cachedData", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
