/*
 * kotlinx.serialization serializer for AskZiaComponentButton with six elements: required text and
 * execute, then optional nullable hasIcon, svgIconId, isCapNotNeeded and buttonType. buttonType's
 * serializer is taken from slot 5 of the lazily filled array
 * AskZiaComponentButton.cachedSerializers. deserialize gathers the fields plus a presence mask for
 * the constructor. serialize always writes the two strings and writes each optional one when it is
 * non-null or output.f(desc) is true.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZiaButtonSerializer implements GeneratedSerializer {
    public static final ZiaButtonSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        ZiaButtonIcon buttonType = null;
        String svgIconId = null;
        Boolean hasIcon = null;

        String execute = null;
        Boolean isCapNotNeeded = null;
        boolean reading = true;
        // Bits 1, 2, 4, 8, 16 and 32 mark elements 0 to 5. For example, reading text, execute and
        // svgIconId gives 1 | 2 | 8 = 11. The mask is passed on, and required fields are not
        // checked in this method.
        int seenMask = 0;
        String text = null;

        SerialDescriptor desc = descriptor;
        FieldReader reader = decoder.beginStructure(desc);
        // Only slot 5 is used; getValue() creates that serializer on first access and reuses it
        // afterwards.
        Lazy[] serializers = AskZiaComponentButton.cachedSerializers;

        while (reading) {
            int index = reader.decodeElementIndex(desc);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    // text and execute are read as plain strings, while the other four fields go
                    // through nullable serializers.
                    text = reader.decodeStringElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    execute = reader.decodeStringElement(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    // The earlier value is passed back as previousValue, so a repeated element
                    // keeps its last occurrence.
                    hasIcon = (Boolean) reader.decodeNullableSerializableElement(desc, 2, (Serializer) BooleanSerializer.INSTANCE, hasIcon);
                    seenMask |= 4;
                    break;
                case 3:
                    svgIconId = (String) reader.decodeNullableSerializableElement(desc, 3, (Serializer) StringSerializer.INSTANCE, svgIconId);
                    seenMask |= 8;
                    break;
                case 4:
                    isCapNotNeeded = (Boolean) reader.decodeNullableSerializableElement(desc, 4, (Serializer) BooleanSerializer.INSTANCE, isCapNotNeeded);
                    seenMask |= 16;
                    break;
                case 5:
                    buttonType = (ZiaButtonIcon) reader.decodeNullableSerializableElement(desc, 5, (Serializer) serializers[5].getValue(), buttonType);
                    seenMask |= 32;
                    break;
                default:
                    // Any index outside 0 to 5 is rejected through throwUnknownIndex.
                    SerializationErrors.throwUnknownIndex(index);
                    return null;
            }
        }

        reader.endStructure(desc);
        // Fields that were never read stay null, and the mask records which fields were supplied.
        return new AskZiaComponentButton(seenMask, text, execute, hasIcon, svgIconId, isCapNotNeeded, buttonType);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AskZiaComponentButton button = (AskZiaComponentButton) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        Lazy[] serializers = AskZiaComponentButton.cachedSerializers;
        String text = button.text;
        String execute = button.execute;
        // The required strings are written first and unconditionally, at indices 0 and 1.
        output.encodeStringElement(desc, 0, text);
        output.encodeStringElement(desc, 1, execute);
        ZiaButtonIcon buttonType = button.buttonType;
        Boolean isCapNotNeeded = button.isCapNotNeeded;
        String svgIconId = button.svgIconId;
        Boolean hasIcon = button.hasIcon;
        // Optional elements are skipped when null unless output.f(desc) is true. For example, a
        // button with only svgIconId set writes elements 0, 1 and 3.
        if (output.f(desc) || hasIcon != null) {
            output.encodeNullableSerializableElement(desc, 2, (Serializer) BooleanSerializer.INSTANCE, hasIcon);
        }

        if (output.f(desc) || svgIconId != null) {
            output.encodeNullableSerializableElement(desc, 3, (Serializer) StringSerializer.INSTANCE, svgIconId);
        }

        if (output.f(desc) || isCapNotNeeded != null) {
            output.encodeNullableSerializableElement(desc, 4, (Serializer) BooleanSerializer.INSTANCE, isCapNotNeeded);
        }

        if (output.f(desc) || buttonType != null) {
            output.encodeNullableSerializableElement(desc, 5, (Serializer) serializers[5].getValue(), buttonType);
        }

        output.endStructure(desc);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Positions mirror the descriptor: the two required strings are not wrapped as nullable,
        // while the four optional ones are.
        Lazy[] serializers = AskZiaComponentButton.cachedSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new Serializer[]{(Serializer) stringSerializer, (Serializer) stringSerializer, (Serializer) BuiltinSerializers.nullable((Serializer) BooleanSerializer.INSTANCE), (Serializer) BuiltinSerializers.nullable((Serializer) stringSerializer), (Serializer) BuiltinSerializers.nullable((Serializer) BooleanSerializer.INSTANCE), (Serializer) BuiltinSerializers.nullable((Serializer) serializers[5].getValue())};
    }

    static {
        ZiaButtonSerializer instance = new ZiaButtonSerializer();
        INSTANCE = instance;
        // Element order here fixes the indices that deserialize and serialize rely on. false marks
        // text and execute as required, and true marks the other four optional.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.interactor.dataModal.ZDAskZiaComponentButton", (GeneratedSerializer) instance, 6);
        builder.addElement("text", false);
        builder.addElement("execute", false);
        builder.addElement("hasIcon", true);
        builder.addElement("svgIconId", true);
        builder.addElement("isCapNotNeeded", true);
        builder.addElement("buttonType", true);
        descriptor = (SerialDescriptor) builder;
    }
}
