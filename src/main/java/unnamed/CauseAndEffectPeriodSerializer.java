/*
 * Serializes and deserializes a four-field record of three optional strings and an optional cause
 * chart with kotlinx.serialization. The static block builds one shared descriptor naming the
 * elements in order, and childSerializers, deserialize and serialize all use the same element
 * indices 0 to 3 against it. Deserialize collects each field as it is read and records which ones
 * appeared in a bit mask passed to the record's constructor, so the record can tell an absent
 * field from an explicit null. Serialize writes a field only when it is non-null or the encoder
 * asks for defaults.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class CauseAndEffectPeriodSerializer implements GeneratedSerializer {

    /**
     * Single shared instance, created in the static block before the descriptor so the descriptor
     * can reference it.
     */
    public static final CauseAndEffectPeriodSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        CauseAndEffectPeriodSerializer serializer = new CauseAndEffectPeriodSerializer();
        INSTANCE = serializer;
        // The element count 4 must match the number of addElement calls below; the true flag marks
        // each element optional, which is why deserialize accepts any subset of them.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDCauseAndEffectPeriod", serializer, 4);
        pluginGeneratedSerialDescriptor.addElement("period", true);
        pluginGeneratedSerialDescriptor.addElement("casualPathIdentification", true);
        pluginGeneratedSerialDescriptor.addElement("casualEffectEstimation", true);
        pluginGeneratedSerialDescriptor.addElement("causeChart", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(CauseChartSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder reader = decoder.beginStructure(typeDescriptor);
        // Bit i is set when element i was read: period 1, path 2, estimation 4, chart 8. Example:
        // input holding only period and causeChart yields mask 1 | 8 = 9.
        int presentMask = 0;
        String period = null;
        CauseChart causeChart = null;
        String pathIdentification = null;
        String effectEstimation = null;
        boolean reading = true;
        while (reading) {
            // -1 means the decoder has no more elements; the other indices can arrive in any
            // order.
            int index = reader.decodeElementIndex(typeDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The current value is passed as the previous one, so an element that appears
                // twice is decoded on top of the first reading.
                period = (String) reader.decodeNullableSerializableElement(typeDescriptor, 0, StringSerializer.INSTANCE, period);
                presentMask |= 1;
            } else if (index == 1) {
                pathIdentification = (String) reader.decodeNullableSerializableElement(typeDescriptor, 1, StringSerializer.INSTANCE, pathIdentification);
                presentMask |= 2;
            } else if (index == 2) {
                effectEstimation = (String) reader.decodeNullableSerializableElement(typeDescriptor, 2, StringSerializer.INSTANCE, effectEstimation);
                presentMask |= 4;
            } else {
                // Any index outside 0 to 3 goes to throwUnknownIndex; if that call returns,
                // deserialize returns null without ending the structure.
                if (index != 3) {
                    SerializationErrors.throwUnknownIndex(index);
                    return null;
                }
                causeChart = (CauseChart) reader.decodeNullableSerializableElement(typeDescriptor, 3, CauseChartSerializer.INSTANCE, causeChart);
                presentMask |= 8;
            }
        }
        // endStructure must come after the loop so the decoder finishes the structure before the
        // record is built.
        reader.endStructure(typeDescriptor);
        return new RecommendationDto(presentMask, period, pathIdentification, effectEstimation, causeChart);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // value.getClass() throws NullPointerException on a null object before any output is
        // begun.
        RecommendationDto value = (RecommendationDto) obj;
        value.getClass();
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        String period = value.period;
        // A null field is skipped unless shouldEncodeElementDefault says defaults are written, in
        // which case the null is encoded explicitly.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || period != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, period);
        }
        String pathIdentification = value.casualPathIdentification;
        if (output.shouldEncodeElementDefault(serialDesc, 1) || pathIdentification != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, pathIdentification);
        }
        String effectEstimation = value.casualEffectEstimation;
        if (output.shouldEncodeElementDefault(serialDesc, 2) || effectEstimation != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, effectEstimation);
        }
        CauseChart causeChart = value.causeChart;
        if (output.shouldEncodeElementDefault(serialDesc, 3) || causeChart != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, CauseChartSerializer.INSTANCE, causeChart);
        }
        output.endStructure(serialDesc);
    }
}
