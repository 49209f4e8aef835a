/*
 * Converts ChartHighlighters to and from kotlinx.serialization formats through one shared
 * instance, built in the static block together with a four-element descriptor. The elements are
 * axes, custom data labels, custom stack labels and rules. Decoding walks element indices until
 * the decoder reports the end and records each index it saw in a bit mask, which goes to the
 * ChartHighlighters constructor along with the values. Encoding writes an element only when it is
 * non-null or when the format asks for defaults to be encoded.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;

/**
 * Serializer for ChartHighlighters with four optional elements at indices 0–3. Those indices must
 * match in every method here.
 */
public final class ChartHighlightersSerializer2 implements GeneratedSerializer {
    public static final ChartHighlightersSerializer2 INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final ChartHighlightersSerializer2 chartHighlightersSerializer2 = new ChartHighlightersSerializer2();
        INSTANCE = chartHighlightersSerializer2;
        // The serial name and the element count of 4 fix the shape that encoders and decoders see;
        // the true flag on each addElement marks that element optional.
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.ChartHighlighters", chartHighlightersSerializer2, 4);
        pluginGeneratedSerialDescriptor.addElement("axes", true);
        pluginGeneratedSerialDescriptor.addElement("customdatalabels", true);
        pluginGeneratedSerialDescriptor.addElement("customstacklabels", true);
        pluginGeneratedSerialDescriptor.addElement("rules", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The list serializers for indices 2 and 3 come lazily from ChartHighlighters.childSerializers.
        // The same slots 2 and 3 are used in deserialize and serialize.
        final Lazy[] array = ChartHighlighters.childSerializers;
        // The array order must follow the descriptor: axes at 0, data labels at 1, stack labels at
        // 2, rules at 3, each wrapped as nullable.
        return new KSerializer[]{BuiltinSerializers.nullable(HighlighterAxesSerializer.INSTANCE), BuiltinSerializers.nullable(CustomDataLabelSerializer2.INSTANCE), BuiltinSerializers.nullable((KSerializer)array[2].getValue()), BuiltinSerializers.nullable((KSerializer)array[3].getValue())};
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = ChartHighlightersSerializer2.descriptor;
        final kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final Lazy[] array = ChartHighlighters.childSerializers;
        HighlighterAxes axes = null;
        CustomDataLabel customDataLabel = null;
        List list = null;
        List rules = null;
        // b stays true until decodeElementIndex returns -1, the decoder's end marker.
        boolean b = true;
        // n gets one bit per element seen: 0x1 axes, 0x2 data labels, 0x4 stack labels, 0x8 rules.
        // An input with only axes and rules gives 0x9.
        int n = 0;
        while (b) {
            final int int32 = beginStructure.decodeElementIndex(descriptor);
            if (int32 != -1) {
                if (int32 != 0) {
                    if (int32 != 1) {
                        if (int32 != 2) {
                            if (int32 != 3) {
                                // An index outside 0–3 goes to throwUnknownIndex; the method
                                // returns null only if that call returns.
                                SerializationErrors.throwUnknownIndex(int32);
                                return null;
                            }
                            // The value decoded so far is passed back as the previous value, so a
                            // repeated index hands the earlier result to the decoder.
                            rules = (List)beginStructure.decodeNullableSerializableElement(descriptor, 3, (KSerializer)array[3].getValue(), rules);
                            n |= 0x8;
                        }
                        else {
                            list = (List)beginStructure.decodeNullableSerializableElement(descriptor, 2, (KSerializer)array[2].getValue(), list);
                            n |= 0x4;
                        }
                    }
                    else {
                        customDataLabel = (CustomDataLabel)beginStructure.decodeNullableSerializableElement(descriptor, 1, CustomDataLabelSerializer2.INSTANCE, customDataLabel);
                        n |= 0x2;
                    }
                }
                else {
                    axes = (HighlighterAxes)beginStructure.decodeNullableSerializableElement(descriptor, 0, HighlighterAxesSerializer.INSTANCE, axes);
                    n |= 0x1;
                }
            }
            else {
                b = false;
            }
        }
        // The structure is closed after the loop and before the object is built.
        beginStructure.endStructure(descriptor);
        // The presence mask is the first constructor argument, followed by the four values in
        // index order.
        return new ChartHighlighters(n, axes, customDataLabel, list, rules);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ChartHighlightersSerializer2.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final ChartHighlighters chartHighlighters = (ChartHighlighters)o;
        final SerialDescriptor descriptor = ChartHighlightersSerializer2.descriptor;
        // Every element write below must happen between beginStructure and the endStructure call
        // at the end.
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        final Lazy[] array = ChartHighlighters.childSerializers;
        // If the format does not encode defaults, a null axes is left out entirely instead of
        // being written as null; the same rule holds for each element below.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || chartHighlighters.axes != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, HighlighterAxesSerializer.INSTANCE, chartHighlighters.axes);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || chartHighlighters.customDataLabels != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, CustomDataLabelSerializer2.INSTANCE, chartHighlighters.customDataLabels);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || chartHighlighters.customStackLabels != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, (KSerializer)array[2].getValue(), chartHighlighters.customStackLabels);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || chartHighlighters.rules != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, (KSerializer)array[3].getValue(), chartHighlighters.rules);
        }
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return EmptySerializers.ARRAY;
    }
}
