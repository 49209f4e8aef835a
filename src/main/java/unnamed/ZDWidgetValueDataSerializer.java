/*
 * Converts ActionDto objects to and from a structure of three nullable string elements: prefix at
 * index 0, value at 1 and suffix at 2. Decoding takes elements in whatever order the decoder
 * reports them and records which ones arrived in a bit mask, which it passes to the ActionDto
 * constructor. Encoding writes an element only when its field is non-null or when
 * compositeEncoder.f returns true. The descriptor and INSTANCE are built once, in the static
 * block.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ZDWidgetValueDataSerializer implements GeneratedSerializer {
    public static final ZDWidgetValueDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One nullable string serializer per element, in the descriptor's index order.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String str = null;
        boolean reading = true;
        // Bit mask of the fields that were present in the input
        int seenMask = 0;
        String str2 = null;
        String str3 = null;
        while (reading) {
            // An index of -1 ends the loop. Indices 0, 1 and 2 set bits 1, 2 and 4, so input
            // holding only value and suffix gives a mask of 6.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            str = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str);
                            seenMask |= 4;
                        } else {
                            // If onUnknownIndex returns, deserialize returns null without calling
                            // endStructure.
                            ErrorHandler2.onUnknownIndex(index);
                            return null;
                        }
                    } else {
                        str2 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str2);
                        seenMask |= 2;
                    }
                } else {
                    str3 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str3);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Arguments follow the mask in element order 0, 1, 2, so str3 comes before str2 and str.
        // Fields absent from the input stay null.
        return new ActionDto(seenMask, str3, str2, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ActionDto valueData = (ActionDto) obj;
        String suffix = valueData.suffix;
        String value = valueData.value;
        String prefix = valueData.prefix;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // When f returns false, null fields are skipped, so an ActionDto that has only value set
        // emits just element 1.
        if (compositeEncoder.f(serialDescriptor) || prefix != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, prefix);
        }
        if (compositeEncoder.f(serialDescriptor) || value != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value);
        }
        if (compositeEncoder.f(serialDescriptor) || suffix != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, suffix);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    static {
        ZDWidgetValueDataSerializer serializer = new ZDWidgetValueDataSerializer();
        INSTANCE = serializer;
        // Each element is added as optional (true), so input may omit any of the three fields.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDWidgetValueData", serializer, 3);
        pluginGeneratedSerialDescriptor.addElement("prefix", true);
        pluginGeneratedSerialDescriptor.addElement("value", true);
        pluginGeneratedSerialDescriptor.addElement("suffix", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
