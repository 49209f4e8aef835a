/*
 * kotlinx.serialization serializer for a diagnostic model with two optional, nullable list
 * elements: impactDetails at index 0 and why at index 1. childSerializers, deserialize and
 * serialize all take element serializers from DiagnosticKnowMore.lazySerializers at those same
 * indices. The descriptor, that array and these indices must stay in step. A shared singleton
 * INSTANCE and one static descriptor serve every call.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDDiagnosticKnowMoreSerializer implements GeneratedSerializer {
    public static final ZDDiagnosticKnowMoreSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ZDDiagnosticKnowMoreSerializer zDDiagnosticKnowMoreSerializer = new ZDDiagnosticKnowMoreSerializer();
        INSTANCE = zDDiagnosticKnowMoreSerializer;
        // Declares 2 elements; the true flag on each marks it optional, so input may omit either.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDDiagnosticKnowMore", zDDiagnosticKnowMoreSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("impactDetails", true);
        pluginGeneratedSerialDescriptor.addElement("why", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        Lazy[] lazyArr = DiagnosticKnowMore.lazySerializers;
        // Each list serializer is wrapped as nullable, matching fields that may be null.
        return new Serializer[]{BuiltinSerializers.nullable((Serializer) lazyArr[0].getValue()), BuiltinSerializers.nullable((Serializer) lazyArr[1].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        FieldReader beginStructure = decoder.beginStructure(typeDescriptor);
        int i = 0;
        List list = null;
        List list2 = null;
        boolean running = true;
        // Reads element indices until -1 ends the structure, so elements may arrive in any order
        // or not at all.
        while (running) {
            int readInt32 = beginStructure.readInt32(typeDescriptor);
            if (readInt32 == -1) {
                running = false;
            } else if (readInt32 == 0) {
                list = (List) beginStructure.readGroup(typeDescriptor, 0, (Serializer) DiagnosticKnowMore.lazySerializers[0].getValue(), list);
                // Each element sets its own presence bit. Input with only why gives mask 2, and
                // the constructor then sees impactDetails as absent.
                i |= 1;
            } else if (readInt32 != 1) {
                // Any index other than -1, 0 or 1 goes to throwUnknownIndex; null is returned only
                // if that call comes back.
                SerializationErrors.throwUnknownIndex(readInt32);
                return null;
            } else {
                list2 = (List) beginStructure.readGroup(typeDescriptor, 1, (Serializer) DiagnosticKnowMore.lazySerializers[1].getValue(), list2);
                i |= 2;
            }
        }
        // Closes the structure after the end marker and before the object is built.
        beginStructure.discard(typeDescriptor);
        return new DiagnosticKnowMore(i, list, list2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DiagnosticKnowMore value = (DiagnosticKnowMore) obj;
        SerialDescriptor typeDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(typeDescriptor);
        Lazy[] lazyArr = DiagnosticKnowMore.lazySerializers;
        // A null element is written only when the format asks for defaults. With that off and why
        // null, only impactDetails is encoded.
        if (beginStructure.shouldEncodeElementDefault(typeDescriptor, 0) || value.impactDetails != null) {
            beginStructure.encodeSerializableElement(typeDescriptor, 0, (Serializer) lazyArr[0].getValue(), value.impactDetails);
        }
        if (beginStructure.shouldEncodeElementDefault(typeDescriptor, 1) || value.why != null) {
            beginStructure.encodeSerializableElement(typeDescriptor, 1, (Serializer) lazyArr[1].getValue(), value.why);
        }
        beginStructure.endStructure(typeDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // The model has no type parameters, so the array is empty.
        return EmptySerializers.EMPTY;
    }
}
