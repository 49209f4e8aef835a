/*
 * Encodes and decodes a UI component made of two optional, nullable strings, following the
 * kotlinx.serialization generated-serializer contract: action at element index 0 and url at index
 * 1. One descriptor, built once in the static initializer, drives both directions. Element indices
 * and names must therefore stay in step with the constructor arguments of UiComponent.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDAskZiaUiComponentSerializer implements GeneratedSerializer {

    public static final ZDAskZiaUiComponentSerializer INSTANCE = new ZDAskZiaUiComponentSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Both elements are registered as optional, so a decoder can finish without seeing either
        // of them.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdaskzia.dataModal.ZDAskZiaUiComponent", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("action", true);
        pluginGeneratedSerialDescriptor.addElement("url", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the element indices: action first, url second.
        return new Serializer[]{BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        FieldReader fieldReaderBeginStructure = decoder.beginStructure(descriptor2);
        String str = null;
        int i = 0;
        boolean z = true;
        String str2 = null;
        while (z) {
            // Each read yields the index of the next element present in the input, in any order,
            // until -1 ends the structure.
            int iReadInt32 = fieldReaderBeginStructure.readInt32(descriptor2);
            if (iReadInt32 == -1) {
                z = false;
            } else if (iReadInt32 == 0) {
                str2 = (String) fieldReaderBeginStructure.readGroup(descriptor2, 0, StringSerializer.INSTANCE, str2);
                // The mask records which elements arrived: bit 1 for action and bit 2 for url.
                // Input holding only url gives a mask of 2 and a null action.
                i |= 1;
            } else {
                if (iReadInt32 != 1) {
                    // Any index other than -1, 0 or 1 goes to throwUnknownField, and no component
                    // is built.
                    SerializationErrors.throwUnknownField(iReadInt32);
                    return null;
                }
                str = (String) fieldReaderBeginStructure.readGroup(descriptor2, 1, StringSerializer.INSTANCE, str);
                i |= 2;
            }
        }
        fieldReaderBeginStructure.discard(descriptor2);
        // The presence mask is passed to the constructor together with both strings.
        return new UiComponent(i, str2, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UiComponent uiComponent = (UiComponent) value;
        // When value is null, getClass() throws NullPointerException before any output is started.
        uiComponent.getClass();
        String url = uiComponent.url;
        String action = uiComponent.action;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder elementEncoderBeginStructure = encoder.beginStructure(descriptor2);
        // null elements are skipped unless defaults are to be encoded
        if (elementEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 0) || action != null) {
            elementEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, action);
        }
        if (elementEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 1) || url != null) {
            elementEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, url);
        }
        elementEncoderBeginStructure.endStructure(descriptor2);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }
}
