/*
 * kotlinx.serialization serializer for SortCollapseConfig with one required string element,
 * "value". deserialize collects the value and a presence mask and passes both to the
 * SortCollapseConfig constructor, and serialize writes the value. INSTANCE and the descriptor are
 * created together in the static block.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SortCollapseConfigSerializer implements GeneratedSerializer {
    public static final SortCollapseConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        FieldReader beginStructure = decoder.beginStructure(typeDescriptor);
        int i2 = 1;
        int i3 = 0;
        String str = null;
        // Loops on element indices until -1. Index 0 reads the string and sets the mask to 1, and
        // any other index throws. Example: a decoder that yields index 0 with "x" and then -1
        // builds SortCollapseConfig(1, "x"), while one that yields -1 at once passes mask 0 and
        // null.
        while (i2 != 0) {
            int decodeElementIndex = beginStructure.readInt32(typeDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    str = beginStructure.readString(typeDescriptor, 0);
                    i3 = 1;
                } else {
                    SerializationErrors.throwUnknownIndex(decodeElementIndex);
                    return null;
                }
            } else {
                i2 = 0;
            }
        }
        beginStructure.discard(typeDescriptor);
        return new SortCollapseConfig(i3, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return SerializerDefaults.EMPTY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SortCollapseConfig sortCollapseConfig = (SortCollapseConfig) obj;
        SerialDescriptor typeDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(typeDescriptor);
        // The value is written every time, with no check for a default.
        beginStructure.encodeStringElement(typeDescriptor, 0, sortCollapseConfig.value);
        beginStructure.endStructure(typeDescriptor);
    }

    static {
        SortCollapseConfigSerializer sortCollapseConfigSerializer = new SortCollapseConfigSerializer();
        INSTANCE = sortCollapseConfigSerializer;
        // The serial name is the fully qualified class name, with one element that is marked as
        // not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.pivot.SortCollapseConfig", sortCollapseConfigSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
