/*
 * Converts ZDAskZiaExtractedParams to and from kotlinx.serialization's structured form through one
 * shared descriptor of six elements, indexed 0 to 5: finalValues, name, type, exporttype,
 * successmessage and username. Element 0 uses ZiaFinalValuesSerializer, and elements 1 to 5 use
 * slots 1 to 5 of ZDAskZiaExtractedParams.serializers, so an element's index must agree across the
 * descriptor, those slots and the model constructor. Decoding records which elements were seen in
 * a bit mask handed to that constructor. Encoding skips null elements unless the encoder asks for
 * defaults.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

import kotlin.Lazy;

public final class ZiaExtractedParamsSerializer implements GeneratedSerializer {
    public static final ZiaExtractedParamsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor takes the serializer instance, so INSTANCE is created first. The element
        // count 6 must match the addElement calls below.
        ZiaExtractedParamsSerializer serializer = new ZiaExtractedParamsSerializer();
        INSTANCE = serializer;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.zoho.zdcore.zdaskzia.dataModal.ZDAskZiaExtractedParams", serializer, 6);
        // The true flag marks each element as optional, so input may omit any of them.
        generatedDescriptor.addElement("finalValues", true);
        generatedDescriptor.addElement("name", true);
        generatedDescriptor.addElement("type", true);
        generatedDescriptor.addElement("exporttype", true);
        generatedDescriptor.addElement("successmessage", true);
        generatedDescriptor.addElement("username", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        Lazy[] lazyArr = ZDAskZiaExtractedParams.serializers;
        // Each child is wrapped as nullable because every element may hold null; the order follows
        // the descriptor's indexes.
        return new Serializer[]{BuiltinSerializers.nullable(ZiaFinalValuesSerializer.INSTANCE), BuiltinSerializers.nullable((Serializer) lazyArr[1].getValue()), BuiltinSerializers.nullable((Serializer) lazyArr[2].getValue()), BuiltinSerializers.nullable((Serializer) lazyArr[3].getValue()), BuiltinSerializers.nullable((Serializer) lazyArr[4].getValue()), BuiltinSerializers.nullable((Serializer) lazyArr[5].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int i;
        SerialDescriptor typeDescriptor = descriptor;
        FieldReader reader = decoder.beginStructure(typeDescriptor);
        Lazy[] lazyArr = ZDAskZiaExtractedParams.serializers;
        List list = null;
        boolean z = true;
        // i2 is the presence mask: reading element n sets bit 1 << n. Input holding only name and
        // username yields 2 | 32 = 34.
        int i2 = 0;
        ZiaFinalValues ziaFinalValues = null;
        List list2 = null;
        List list3 = null;
        List list4 = null;
        List list5 = null;
        // Reads elements in whatever order the decoder reports them, until it returns -1 to say no
        // more remain.
        while (z) {
            int decodeElementIndex = reader.decodeElementIndex(typeDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // The value read so far is passed back in, so a repeated element can build on
                    // the earlier value.
                    ziaFinalValues = (ZiaFinalValues) reader.decodeNullableSerializableElement(typeDescriptor, 0, ZiaFinalValuesSerializer.INSTANCE, ziaFinalValues);
                    i2 |= 1;
                    break;
                case 1:
                    i = i2 | 2;
                    // Element 1 lands in list5 and each later element in the next lower-numbered
                    // list, down to list for element 5, matching the constructor's argument order.
                    list5 = (List) reader.decodeNullableSerializableElement(typeDescriptor, 1, (Serializer) lazyArr[1].getValue(), list5);
                    i2 = i;
                    break;
                case 2:
                    i = i2 | 4;
                    list4 = (List) reader.decodeNullableSerializableElement(typeDescriptor, 2, (Serializer) lazyArr[2].getValue(), list4);
                    i2 = i;
                    break;
                case 3:
                    i = i2 | 8;
                    list3 = (List) reader.decodeNullableSerializableElement(typeDescriptor, 3, (Serializer) lazyArr[3].getValue(), list3);
                    i2 = i;
                    break;
                case 4:
                    i = i2 | 16;
                    list2 = (List) reader.decodeNullableSerializableElement(typeDescriptor, 4, (Serializer) lazyArr[4].getValue(), list2);
                    i2 = i;
                    break;
                case 5:
                    i = i2 | 32;
                    list = (List) reader.decodeNullableSerializableElement(typeDescriptor, 5, (Serializer) lazyArr[5].getValue(), list);
                    i2 = i;
                    break;
                default:
                    // An index outside 0 to 5 is reported through unknownField; the return null is
                    // reached only if that call returns.
                    SerializationErrors.unknownField(decodeElementIndex);
                    return null;
            }
        }
        // Runs once after the loop ends, before the object is built from the collected values.
        reader.discard(typeDescriptor);
        // Elements never seen stay null with their mask bits clear, and the constructor receives
        // the mask first.
        return new ZDAskZiaExtractedParams(i2, ziaFinalValues, list5, list4, list3, list2, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ZDAskZiaExtractedParams zDAskZiaExtractedParams = (ZDAskZiaExtractedParams) obj;
        zDAskZiaExtractedParams.getClass();
        // useMailId is written as element 5, under the serial name username.
        List list = zDAskZiaExtractedParams.useMailId;
        List list2 = zDAskZiaExtractedParams.successMessage;
        List list3 = zDAskZiaExtractedParams.exportType;
        List list4 = zDAskZiaExtractedParams.type;
        List list5 = zDAskZiaExtractedParams.name;
        ZiaFinalValues ziaFinalValues = zDAskZiaExtractedParams.finalValues;
        SerialDescriptor typeDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(typeDescriptor);
        Lazy[] lazyArr = ZDAskZiaExtractedParams.serializers;
        // Each element is written when non-null, or when the encoder asks for defaults; with
        // defaults off, an all-null object writes no elements.
        if (composite.shouldEncodeElementDefault(typeDescriptor, 0) || ziaFinalValues != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 0, ZiaFinalValuesSerializer.INSTANCE, ziaFinalValues);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 1) || list5 != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 1, (Serializer) lazyArr[1].getValue(), list5);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 2) || list4 != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 2, (Serializer) lazyArr[2].getValue(), list4);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 3) || list3 != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 3, (Serializer) lazyArr[3].getValue(), list3);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 4) || list2 != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 4, (Serializer) lazyArr[4].getValue(), list2);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 5) || list != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 5, (Serializer) lazyArr[5].getValue(), list);
        }
        // Must follow the last element so the encoder can close the structure.
        composite.endStructure(typeDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // The type has no type parameters, so the shared empty array is returned.
        return EmptySerializers.EMPTY;
    }
}
