/*
 * Encodes and decodes chart highlighter settings through kotlinx.serialization as a structure of
 * three optional, nullable elements: axes, custom data labels and custom stack labels. The
 * descriptor, childSerializers, deserialize and serialize all use the same element order. The
 * stack-label list serializer comes lazily from slot 2 of ChartHighlighters.lazyChildSerializers.
 * Adding or reordering an element therefore means changing all of these together.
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

public final class ChartHighlightersSerializer implements GeneratedSerializer {

    public static final ChartHighlightersSerializer INSTANCE = new ChartHighlightersSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // All three elements are flagged optional, so input lacking any of them still decodes. An
        // absent element reaches the constructor as null with its mask bit clear.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.insights.chart.ChartHighlighters", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("axes", true);
        pluginGeneratedSerialDescriptor.addElement("customdatalabels", true);
        pluginGeneratedSerialDescriptor.addElement("customstacklabels", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        Lazy[] lazySerializers = ChartHighlighters.lazyChildSerializers;
        // Each entry is wrapped as nullable and must sit at the same index as its element in the
        // descriptor.
        return new kotlinx.serialization.KSerializer[]{BuiltinSerializers.nullable(AxesHighlighterSerializer.INSTANCE), BuiltinSerializers.nullable(CustomDataLabelSerializer.INSTANCE), BuiltinSerializers.nullable((Serializer) lazySerializers[2].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder reader = decoder.beginStructure(typeDescriptor);
        Lazy[] lazySerializers = ChartHighlighters.lazyChildSerializers;
        boolean reading = true;
        // Records which elements were read: bit 1 for axes, 2 for custom data labels and 4 for
        // stack labels. Input holding only axes and stack labels yields 5.
        int mask = 0;
        AxesHighlighter axes = null;
        CustomDataLabels customDataLabels = null;
        List list = null;
        while (reading) {
            // -1 means the decoder has no more elements. The branches below accept elements in any
            // order.
            int index = reader.decodeElementIndex(typeDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Any index outside 0..2 aborts decoding through the error helper.
                            SerializationErrors.throwUnknownIndex(index);
                            return null;
                        }
                        list = (List) reader.decodeNullableSerializableElement(typeDescriptor, 2, (Serializer) lazySerializers[2].getValue(), list);
                        mask |= 4;
                    } else {
                        customDataLabels = (CustomDataLabels) reader.decodeNullableSerializableElement(typeDescriptor, 1, CustomDataLabelSerializer.INSTANCE, customDataLabels);
                        mask |= 2;
                    }
                } else {
                    axes = (AxesHighlighter) reader.decodeNullableSerializableElement(typeDescriptor, 0, AxesHighlighterSerializer.INSTANCE, axes);
                    mask |= 1;
                }
            }
        }
        reader.endStructure(typeDescriptor);
        return new ChartHighlighters(mask, axes, customDataLabels, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ChartHighlighters value = (ChartHighlighters) obj;
        // A null value throws NullPointerException before the structure is opened.
        value.getClass();
        List customStackLabels = value.customStackLabels;
        CustomDataLabels customDataLabels = value.customDataLabels;
        AxesHighlighter axes = value.axes;
        SerialDescriptor typeDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(typeDescriptor);
        Lazy[] lazySerializers = ChartHighlighters.lazyChildSerializers;
        // Each element is written only when the encoder asks for defaults or the value is
        // non-null. Otherwise null fields are left out of the output.
        if (compositeEncoder.shouldEncodeElementDefault(typeDescriptor, 0) || axes != null) {
            compositeEncoder.encodeNullableSerializableElement(typeDescriptor, 0, AxesHighlighterSerializer.INSTANCE, axes);
        }
        if (compositeEncoder.shouldEncodeElementDefault(typeDescriptor, 1) || customDataLabels != null) {
            compositeEncoder.encodeNullableSerializableElement(typeDescriptor, 1, CustomDataLabelSerializer.INSTANCE, customDataLabels);
        }
        if (compositeEncoder.shouldEncodeElementDefault(typeDescriptor, 2) || customStackLabels != null) {
            // Uses the same lazily created slot-2 serializer as deserialize, so both directions
            // handle the list the same way.
            compositeEncoder.encodeNullableSerializableElement(typeDescriptor, 2, (Serializer) lazySerializers[2].getValue(), customStackLabels);
        }
        compositeEncoder.endStructure(typeDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the array is empty.
        return EmptySerializers.EMPTY_ARRAY;
    }
}
