/*
 * Converts an extracted-parameters model to and from kotlinx.serialization encoders and decoders,
 * using a descriptor with six optional elements. Element 0 uses the final-values serializer
 * directly, while elements 1 to 5 take list serializers from the model's lazily built serializers
 * array, each wrapped to accept null. Decoding loops over element indices in whatever order the
 * format gives, records which elements were seen in a bit mask, and passes that mask to the
 * model's constructor. Encoding writes each element that is non-null, or every element when the
 * encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;

/**
 * Serializer for the parameters extracted from an Ask Zia query
 * (finalValues, name, type, exporttype, successmessage, username).
 */
public final class AskZiaExtractedParamsSerializer implements GeneratedSerializer {
    public static final AskZiaExtractedParamsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AskZiaExtractedParamsSerializer askZiaExtractedParamsSerializer = new AskZiaExtractedParamsSerializer();
        INSTANCE = askZiaExtractedParamsSerializer;
        // The element order below fixes the indices 0 to 5 used in deserialize and serialize, so
        // adding or reordering an element means changing both methods in step.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.interactor" +
                ".dataModal.ZDAskZiaExtractedParams", askZiaExtractedParamsSerializer, 6);
        // Passing true marks each element optional, so a decoder does not fail when an element is
        // absent from the input.
        generatedDescriptor.addElement("finalValues", true);
        generatedDescriptor.addElement("name", true);
        generatedDescriptor.addElement("type", true);
        generatedDescriptor.addElement("exporttype", true);
        generatedDescriptor.addElement("successmessage", true);
        generatedDescriptor.addElement("username", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot 0 of the lazy array is not read here, because finalValues uses its own serializer
        // instance; getValue builds each list serializer on first use.
        Lazy[] lazyArr = AskZiaExtractedParams.serializers;
        return new KSerializer[]{NullableSerializer.nullable(AskZiaFinalValuesSerializer.INSTANCE), NullableSerializer.nullable((KSerializer) lazyArr[1].getValue()), NullableSerializer.nullable((KSerializer) lazyArr[2].getValue()), NullableSerializer.nullable((KSerializer) lazyArr[3].getValue()), NullableSerializer.nullable((KSerializer) lazyArr[4].getValue()), NullableSerializer.nullable((KSerializer) lazyArr[5].getValue())};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The model has no type parameters, so there are no serializers to supply for them.
        return EmptySerializers.NO_SERIALIZERS;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // Every beginStructure must be matched by the endStructure call after the loop, with the
        // same descriptor.
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = AskZiaExtractedParams.serializers;
        AskZiaFinalValues finalValues = null;
        List list2 = null;
        List list3 = null;
        List list4 = null;
        List list5 = null;
        List list6 = null;

        // Each decoded element sets its bit in the presence mask.
        boolean z = true;
        // i is the presence mask, where bit n is set once element n has been decoded; reading only
        // name and type gives 2 | 4 = 6.
        int i = 0;
        while (z) {
            // Index -1 signals that no elements remain, and formats may deliver the other indices
            // in any order.
            int i2 = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (i2) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // The value read so far is handed back as the previous value, for the case
                    // where the same index appears more than once.
                    finalValues = (AskZiaFinalValues) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, AskZiaFinalValuesSerializer.INSTANCE, finalValues);
                    i |= 1;
                    break;
                case 1:
                    list2 = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), list2);
                    i |= 2;
                    break;
                case 2:
                    list3 = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) lazyArr[2].getValue(), list3);
                    i |= 4;
                    break;
                case 3:
                    list4 = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), list4);
                    i |= 8;
                    break;
                case 4:
                    list5 = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, (KSerializer) lazyArr[4].getValue(), list5);
                    i |= 16;
                    break;
                case 5:
                    list6 = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) lazyArr[5].getValue(), list6);
                    i |= 32;
                    break;
                default:
                    // Any index outside 0..5 is passed to the unknown-index handler.
                    DecodingErrors.unknownIndex(i2);
                    return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask travels with the six values, so the constructor can tell which of them were
        // actually read from the input.
        return new AskZiaExtractedParams(i, finalValues, list2, list3, list4, list5, list6);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast assumes obj is the model; any other type throws ClassCastException.
        AskZiaExtractedParams askZiaExtractedParams = (AskZiaExtractedParams) obj;
        AskZiaFinalValues finalValues = askZiaExtractedParams.finalValues;
        List name = askZiaExtractedParams.name;
        List type = askZiaExtractedParams.type;
        List exportType = askZiaExtractedParams.exportType;
        List successMsg = askZiaExtractedParams.successMessage;
        List userName = askZiaExtractedParams.useMailId;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = AskZiaExtractedParams.serializers;
        // Null elements are written only when defaults are to be encoded.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || finalValues != null) {
            // For example, with defaults off and finalValues null, this element is left out of the
            // output entirely.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, AskZiaFinalValuesSerializer.INSTANCE, finalValues);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || name != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), name);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || type != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) lazyArr[2].getValue(), type);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || exportType != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), exportType);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || successMsg != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, (KSerializer) lazyArr[4].getValue(), successMsg);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || userName != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) lazyArr[5].getValue(), userName);
        }
        // This closes the structure opened above, and it also runs when every element was skipped,
        // which yields an empty structure.
        compositeEncoder.endStructure(serialDescriptor);
    }
}
