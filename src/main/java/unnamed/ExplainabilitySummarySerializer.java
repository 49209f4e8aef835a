/*
 * kotlinx.serialization serializer mapping a structure of three optional, nullable strings,
 * targetVariable, model and periodAnalysis, to and from HeaderDto. deserialize accepts any subset
 * of the three in any order and records which appeared in a bit mask passed to the HeaderDto
 * constructor. serialize writes a field only when it is non-null or when the encoder's f check on
 * the descriptor returns true.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;

public final class ExplainabilitySummarySerializer implements GeneratedSerializer {
    public static final ExplainabilitySummarySerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        ExplainabilitySummarySerializer explainabilitySummarySerializer = new ExplainabilitySummarySerializer();
        INSTANCE = explainabilitySummarySerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDExplainabilitySummary", explainabilitySummarySerializer, 3);
        // true marks each element optional, so input may omit any of them.
        pluginGeneratedSerialDescriptor.addElement("targetVariable", true);
        pluginGeneratedSerialDescriptor.addElement("model", true);
        pluginGeneratedSerialDescriptor.addElement("periodAnalysis", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One nullable String serializer per element, in descriptor order, so explicit null values
        // decode without error.
        return new KSerializer[]{NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        int seenMask = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        // Mask bits follow element index: 0 sets 1, 1 sets 2, 2 sets 4. Input holding only model
        // and periodAnalysis ends with seenMask 2 | 4 = 6.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The value decoded so far is passed back as the previous value, so a repeated key
                // is decoded against the earlier result.
                str = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                seenMask |= 1;
            } else if (index == 1) {
                str2 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str2);
                seenMask |= 2;
            } else {
                // Any index past 2 goes to SerializationErrors.unknownField and the method returns
                // null.
                if (index != 2) {
                    SerializationErrors.unknownField(index);
                    return null;
                }
                str3 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str3);
                seenMask |= 4;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Fields never seen stay null, so an absent field and an explicit null differ only in the
        // mask bit.
        return new HeaderDto(seenMask, str, str2, str3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        HeaderDto headerDto = (HeaderDto) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Each field repeats this test, so a non-null field is always written and a null one only
        // when f returns true.
        if (compositeEncoder.f(serialDescriptor) || headerDto.targetVariable != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, headerDto.targetVariable);
        }
        if (compositeEncoder.f(serialDescriptor) || headerDto.model != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, headerDto.model);
        }
        if (compositeEncoder.f(serialDescriptor) || headerDto.periodAnalysis != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, headerDto.periodAnalysis);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
