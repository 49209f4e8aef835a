/*
 * Serializer for the interpretation model, written against the kotlinx.serialization
 * `Encoder`/`Decoder` API. A six-element descriptor is built once in the static block.
 * `deserialize` reads elements by index in any order, collects them with a bit mask of which
 * indices were seen, and builds the model. `serialize` always writes the string element and writes
 * each other element only when the encoder asks for defaults or the value differs from 0 or null.
 * `childSerializers` must list serializers in the same index order as the descriptor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ZDAskZiaInterpretationSerializer implements PluginSerializer {
    public static final ZDAskZiaInterpretationSerializer INSTANCE = new ZDAskZiaInterpretationSerializer();
    /**
     * Shared by every call. Element indices 0–5 used below refer to the order in which elements
     * are added here.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The final argument declares six elements, which must match the `addElement` calls that
        // follow.
        PluginSerialDescriptor builder = new PluginSerialDescriptor("com.zoho.zdcore.zdaskzia.dataModal.ZDAskZiaInterpretation", INSTANCE, 6);
        // The second argument marks optionality. Only `defaultResponse` (index 0) is required, and
        // the other five may be absent from input.
        builder.addElement("defaultResponse", false);
        builder.addElement("isChitchat", true);
        builder.addElement("isSimpleResponse", true);
        builder.addElement("triggerUI", true);
        builder.addElement("openAISkill", true);
        builder.addElement("uiComponent", true);
        descriptor = builder;
    }

    @Override
    public final Serializer[] childSerializers() {
        // One int serializer instance backs index 1 directly and, wrapped as nullable, indices
        // 2–4.
        IntValueSerializer intSerializer = IntValueSerializer.INSTANCE;
        Serializer nullableInt = BuiltinSerializers.nullable(intSerializer);
        Serializer nullableInt2 = BuiltinSerializers.nullable(intSerializer);
        Serializer nullableInt3 = BuiltinSerializers.nullable(intSerializer);
        Serializer nullableComponent = BuiltinSerializers.nullable(ZDAskZiaUiComponentSerializer.INSTANCE);
        // Index order: the string at 0, the non-null int at 1, nullable ints at 2–4, and the
        // nullable UI component at 5.
        return new Serializer[]{StringValueSerializer.INSTANCE, intSerializer, nullableInt, nullableInt2, nullableInt3, nullableComponent};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        // Each `readGroup` call below receives the previous value for its index, so a repeated
        // index is decoded with that value as context.
        FieldReader fieldReaderBeginStructure = decoder.beginStructure(typeDescriptor);
        boolean reading = true;
        // Bit n is set when element n was read. For example, input holding only `defaultResponse`
        // and `triggerUI` gives 1 | 8 = 9. The model's constructor receives this mask with the
        // values.
        int seenMask = 0;
        // Starts at 0, which is also the value `serialize` treats as the default for index 1.
        int isChitchat = 0;
        String defaultResponse = null;
        Integer isSimpleResponse = null;
        Integer triggerUI = null;
        Integer openAISkill = null;
        UiComponent uiComponent = null;
        while (reading) {
            // Returns the next element index, or -1 once the structure has no more elements.
            int index = fieldReaderBeginStructure.readInt32(typeDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    defaultResponse = fieldReaderBeginStructure.readString(typeDescriptor, 0);
                    seenMask |= 1;
                    continue;
                case 1:
                    isChitchat = fieldReaderBeginStructure.readSInt32(typeDescriptor, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    isSimpleResponse = (Integer) fieldReaderBeginStructure.readGroup(typeDescriptor, 2, IntValueSerializer.INSTANCE, isSimpleResponse);
                    seenMask |= 4;
                    continue;
                case 3:
                    triggerUI = (Integer) fieldReaderBeginStructure.readGroup(typeDescriptor, 3, IntValueSerializer.INSTANCE, triggerUI);
                    seenMask |= 8;
                    continue;
                case 4:
                    openAISkill = (Integer) fieldReaderBeginStructure.readGroup(typeDescriptor, 4, IntValueSerializer.INSTANCE, openAISkill);
                    seenMask |= 16;
                    continue;
                case 5:
                    uiComponent = (UiComponent) fieldReaderBeginStructure.readGroup(typeDescriptor, 5, ZDAskZiaUiComponentSerializer.INSTANCE, uiComponent);
                    seenMask |= 32;
                    continue;
                // An index outside 0–5 goes to `throwUnknownElement`. The `return null` after it
                // is not reached if that call throws.
                default:
                    SerializationErrors.throwUnknownElement(index);
                    return null;
            }
        }
        // Closes the structure opened by `beginStructure`, after the loop has seen -1.
        fieldReaderBeginStructure.discard(typeDescriptor);
        return new AskZiaInterpretation(seenMask, defaultResponse, isChitchat, isSimpleResponse, triggerUI, openAISkill, uiComponent);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object $this$serialize) {
        AskZiaInterpretation value = (AskZiaInterpretation) $this$serialize;
        // Throws NullPointerException on a null value before any output is written.
        value.getClass();
        SerialDescriptor typeDescriptor = descriptor;
        StructureEncoder compositeEncoderBeginStructure = encoder.beginStructure(typeDescriptor);
        String str = value.defaultResponse;
        UiComponent uiComponent = value.uiComponent;
        Integer num = value.openAISkill;
        Integer num2 = value.triggerUI;
        Integer num3 = value.isSimpleResponse;
        int chitchat = value.isChitchat;
        // Index 0 is written unconditionally, matching its required status in the descriptor.
        compositeEncoderBeginStructure.encodeStringElement(typeDescriptor, 0, str);
        // Skipped when the encoder does not encode defaults and the value is 0. For example,
        // `isChitchat` 0 is omitted, while 1 is written.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(typeDescriptor, 1) || chitchat != 0) {
            compositeEncoderBeginStructure.encodeIntElement(typeDescriptor, 1, chitchat);
        }
        // Indices 2–5 follow the same rule with null as the default. A null value is written only
        // when the encoder asks for defaults.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(typeDescriptor, 2) || num3 != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(typeDescriptor, 2, IntValueSerializer.INSTANCE, num3);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(typeDescriptor, 3) || num2 != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(typeDescriptor, 3, IntValueSerializer.INSTANCE, num2);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(typeDescriptor, 4) || num != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(typeDescriptor, 4, IntValueSerializer.INSTANCE, num);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(typeDescriptor, 5) || uiComponent != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(typeDescriptor, 5, ZDAskZiaUiComponentSerializer.INSTANCE, uiComponent);
        }
        // Must pair with `beginStructure` above so the encoder closes the object.
        compositeEncoderBeginStructure.endStructure(typeDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // Returns `EmptySerializers.EMPTY`, so this serializer supplies no serializers for type
        // parameters.
        return EmptySerializers.EMPTY;
    }
}
