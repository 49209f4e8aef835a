/*
 * Converts LinkDto objects to and from kotlinx.serialization formats as a structure of two
 * optional, nullable list elements, "title" and "narration". Both directions take the element
 * serializers from LinkDto.$childSerializers by index, 0 for title and 1 for narration, so that
 * array's order must match the descriptor. deserialize records which elements it saw in a bitmask
 * handed to LinkDto. serialize skips null elements unless the encoder asks for defaults.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;

public final class ImpactDetailsSerializer implements GeneratedSerializer {
    /**
     * The static block runs after this field is set, so the descriptor is built with a non-null
     * serializer.
     */
    public static final ImpactDetailsSerializer INSTANCE = new ImpactDetailsSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ImpactDetailsSerializer.descriptor;
        CompositeDecoder reader = decoder.beginStructure(descriptor);

        List titles = null;

        boolean reading = true;
        // Bit 0 marks title and bit 1 marks narration; input with only narration gives 2, and
        // empty input gives 0.
        int seenMask = 0;
        Lazy[] serializers = LinkDto.$childSerializers;
        List narrations = null;
        while (reading) {
            int index = reader.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    Lazy titleSerializer = serializers[0];
                    // The list decoded so far is passed back as the previous value, so a repeated
                    // key is decoded with the earlier result available.
                    titles = (List) reader.decodeNullableSerializableElement(descriptor, 0, (KSerializer) titleSerializer.getValue(), titles);
                    seenMask |= 1;
                    break;
                case 1:
                    Lazy narrationSerializer = serializers[1];
                    narrations = (List) reader.decodeNullableSerializableElement(descriptor, 1, (KSerializer) narrationSerializer.getValue(), narrations);
                    seenMask |= 2;
                    break;
                default:
                    SerializationErrors.throwUnknownIndex(index);
                    return null;
            }
        }

        reader.endStructure(descriptor);

        return new LinkDto(seenMask, titles, narrations);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        LinkDto details = (LinkDto) value;
        SerialDescriptor descriptor = ImpactDetailsSerializer.descriptor;
        CompositeEncoder writer = encoder.beginStructure(descriptor);
        Lazy[] serializers = LinkDto.$childSerializers;
        // A null title is left out of the output unless the encoder asks for default values; a
        // non-null list is always written.
        if (writer.shouldEncodeElementDefault(descriptor) || details.first != null) {
            Lazy firstLazy = serializers[0];
            KSerializer firstSerializer = (KSerializer) firstLazy.getValue();
            List first = details.first;
            writer.encodeNullableSerializableElement(descriptor, 0, firstSerializer, first);
        }

        if (writer.shouldEncodeElementDefault(descriptor) || details.second != null) {
            Lazy secondLazy = serializers[1];
            KSerializer secondSerializer = (KSerializer) secondLazy.getValue();
            List second = details.second;
            writer.encodeNullableSerializableElement(descriptor, 1, secondSerializer, second);
        }

        writer.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] serializers = LinkDto.$childSerializers;
        return new KSerializer[]{BuiltinSerializers.nullable((KSerializer) serializers[0].getValue()), BuiltinSerializers.nullable((KSerializer) serializers[1].getValue())};
    }

    static {
        // Both elements are added as optional, so input missing either one still decodes and
        // leaves that list null.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDImpactDetails", (GeneratedSerializer) INSTANCE, 2);
        serialDescriptor.addElement("title", true);
        serialDescriptor.addElement("narration", true);
        descriptor = (SerialDescriptor) serialDescriptor;
    }
}
