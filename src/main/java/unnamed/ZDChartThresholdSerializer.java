/*
 * Converts ZDLimitLineInput to and from kotlinx.serialization formats as a structure of six
 * elements in fixed order: the required colorIndex, label and value, then the optional
 * colorString, strokeWidth and style. One descriptor built at class load is shared by
 * getDescriptor, serialize and deserialize, and INSTANCE is the single serializer. Element 5 uses
 * a serializer held lazily in ZDLimitLineInput.lazySerializers, which is fetched on each use.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDChartThresholdSerializer implements GeneratedSerializer {
    public static final ZDChartThresholdSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    /**
     * The array order must match element indices 0 to 5; elements 3 and 4 are wrapped as nullable,
     * so they accept null.
     */
    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] $childSerializers = ZDLimitLineInput.lazySerializers;
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, NullableSerializers.nullable(StringSerializer.INSTANCE), NullableSerializers.nullable(IntSerializer.INSTANCE), (KSerializer)$childSerializers[5].getValue()};
    }

    /**
     * Reads elements in whatever order the decoder reports until it returns -1, setting one mask
     * bit for each index seen, from 0x1 for index 0 up to 0x20 for index 5. The mask and the
     * values go to the ZDLimitLineInput constructor. For example, input with only colorIndex,
     * label and value gives mask 0x7 and leaves stroke, strokeWidth and style null. Element 3,
     * read into stroke, is colorString.
     */
    @Override
    public final Object deserialize(final Decoder decoder) {
        String label = null;
        BorderStyle style = null;
        String stroke = null;
        double value = 0.0;
        Integer strokeWidthNullable = null;
        int colorIndex = 0;
        int mask = 0;
        boolean finished = true;
        final SerialDescriptor descriptor = ZDChartThresholdSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final Lazy[] $childSerializers = ZDLimitLineInput.lazySerializers;
        while (finished) {
            final int n = beginStructure.decodeElementIndex(descriptor);
            switch (n) {
                case -1:
                    finished = false;
                    break;
                case 0:
                    colorIndex = beginStructure.decodeIntElement(descriptor, 0);
                    mask |= 0x1;
                    break;
                case 1:
                    label = beginStructure.decodeStringElement(descriptor, 1);
                    mask |= 0x2;
                    break;
                case 2:
                    value = beginStructure.decodeDoubleElement(descriptor, 2);
                    mask |= 0x4;
                    break;
                case 3:
                    // The current value is passed in as the previous one, so a repeated element is
                    // decoded with what was read before.
                    stroke = (String)beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, stroke);
                    mask |= 0x8;
                    break;
                case 4:
                    strokeWidthNullable = (Integer)beginStructure.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, strokeWidthNullable);
                    mask |= 0x10;
                    break;
                case 5:
                    style = (BorderStyle)beginStructure.decodeSerializableElement(descriptor, 5, (KSerializer)$childSerializers[5].getValue(), style);
                    mask |= 0x20;
                    break;
                default:
                    // An index outside 0 to 5 goes to SerializationErrors.unknownIndex; if that
                    // returns, null is returned and endStructure is not called.
                    SerializationErrors.unknownIndex(n);
                    return null;
            }
        }
        beginStructure.endStructure(descriptor);
        return new ZDLimitLineInput(mask, colorIndex, label, value, stroke, strokeWidthNullable, style);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ZDChartThresholdSerializer.descriptor;
    }

    /**
     * The three required elements are always written. Each optional element is written when the
     * format asks for defaults through shouldEncodeElementDefault, or when its value differs from
     * the default: null for colorString and strokeWidth, and BorderStyle.None for style.
     */
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final ZDLimitLineInput zdLimitLineInput = (ZDLimitLineInput)o;
        final SerialDescriptor descriptor = ZDChartThresholdSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        final Lazy[] $childSerializers = ZDLimitLineInput.lazySerializers;
        beginStructure.encodeIntElement(descriptor, 0, zdLimitLineInput.colorIndex);
        beginStructure.encodeStringElement(descriptor, 1, zdLimitLineInput.label);
        beginStructure.encodeDoubleElement(descriptor, 2, zdLimitLineInput.value);
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || zdLimitLineInput.colorString != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, zdLimitLineInput.colorString);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || zdLimitLineInput.strokeWidth != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, zdLimitLineInput.strokeWidth);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || zdLimitLineInput.style != BorderStyle.None) {
            beginStructure.encodeSerializableElement(descriptor, 5, (KSerializer)$childSerializers[5].getValue(), zdLimitLineInput.style);
        }
        beginStructure.endStructure(descriptor);
    }

    /**
     * There are no type parameters, so this returns the shared empty array.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // INSTANCE is created before the descriptor, because the descriptor is given it as its
        // serializer.
        INSTANCE = new ZDChartThresholdSerializer();
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.report.modals.ZDChartThreshold", (GeneratedSerializer)ZDChartThresholdSerializer.INSTANCE, 6);
        // The flag marks an element as optional: the first three are required and the last three
        // may be absent from input. The names and their order here set the element indices used
        // above.
        pluginGeneratedSerialDescriptor.addElement("colorIndex", false);
        pluginGeneratedSerialDescriptor.addElement("label", false);
        pluginGeneratedSerialDescriptor.addElement("value", false);
        pluginGeneratedSerialDescriptor.addElement("colorString", true);
        pluginGeneratedSerialDescriptor.addElement("strokeWidth", true);
        pluginGeneratedSerialDescriptor.addElement("style", true);
        descriptor = (SerialDescriptor)pluginGeneratedSerialDescriptor;
    }
}
