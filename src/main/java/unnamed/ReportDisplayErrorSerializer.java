/*
 * A kotlinx.serialization serializer for ZDReportDisplayError with three elements: a required
 * String message, an optional nullable String code and an optional Boolean isRetryable.
 * deserialize reads elements until index -1, sets a bit in a mask for each one seen, and passes
 * the mask with the values to the ZDReportDisplayError constructor. serialize always writes
 * message, writes code only when non-null and isRetryable only when false, unless the encoder asks
 * for defaults.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class ReportDisplayErrorSerializer implements GeneratedSerializer {
    public static final ReportDisplayErrorSerializer INSTANCE = new ReportDisplayErrorSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.report.modals.ZDReportDisplayError", INSTANCE, 3);
        // false marks message as required; code and isRetryable are optional.
        pluginGeneratedSerialDescriptor.addElement("message", false);
        pluginGeneratedSerialDescriptor.addElement("code", true);
        pluginGeneratedSerialDescriptor.addElement("isRetryable", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{StringSerializer.INSTANCE, BuiltinSerializers.nullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        FieldReader beginStructure = decoder.beginStructure(typeDescriptor);
        String str = null;
        // Bit 0 marks message, bit 1 code and bit 2 isRetryable; for example, input holding
        // message and isRetryable ends with i = 1 | 4 = 5.
        int i = 0;
        boolean z = true;
        // If isRetryable is absent, the constructor receives false with bit 2 clear.
        boolean z2 = false;
        String str2 = null;
        while (z) {
            int indexHash = beginStructure.readInt32(typeDescriptor);
            if (indexHash == -1) {
                z = false;
            } else if (indexHash == 0) {
                // message is read as a plain non-null String, while code goes through the nullable
                // serializer.
                str2 = beginStructure.readString(typeDescriptor, 0);
                i |= 1;
            } else if (indexHash == 1) {
                str = (String) beginStructure.readGroup(typeDescriptor, 1, StringSerializer.INSTANCE, str);
                i |= 2;
            } else if (indexHash == 2) {
                z2 = beginStructure.readBool(typeDescriptor, 2);
                i |= 4;
            } else {
                // Any index other than -1, 0, 1 or 2 goes to throwUnknownIndex, and null is
                // returned if that call comes back.
                SerializationErrors.throwUnknownIndex(indexHash);
                return null;
            }
        }
        beginStructure.discard(typeDescriptor);
        // The mask goes first, so the constructor learns which elements were absent.
        return new ZDReportDisplayError(i, str2, str, z2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ZDReportDisplayError zDReportDisplayError = (ZDReportDisplayError) obj;
        zDReportDisplayError.getClass();
        SerialDescriptor typeDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(typeDescriptor);
        String str = zDReportDisplayError.message;
        boolean z = zDReportDisplayError.isRetryable;
        // message is written unconditionally, matching its required flag in the descriptor.
        beginStructure.encodeStringElement(typeDescriptor, 0, str);
        String str2 = zDReportDisplayError.code;
        if (beginStructure.shouldEncodeElementDefault(typeDescriptor, 1) || str2 != null) {
            beginStructure.encodeNullableSerializableElement(typeDescriptor, 1, StringSerializer.INSTANCE, str2);
        }
        // isRetryable is written only when false unless defaults are requested; for example, false
        // is encoded and true is omitted.
        if (beginStructure.shouldEncodeElementDefault(typeDescriptor, 2) || !z) {
            beginStructure.encodeBooleanElement(typeDescriptor, 2, z);
        }
        beginStructure.endStructure(typeDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
