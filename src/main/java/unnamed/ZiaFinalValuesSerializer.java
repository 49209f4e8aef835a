/*
 * Converts a model holding one nullable list, stored under the single element "viewid", to and
 * from structured form. The list serializer comes lazily from ZiaFinalValues.lazySerializers[0]
 * wherever it is needed, so it is built on first use and then shared.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import java.util.List;

import kotlin.Lazy;

public final class ZiaFinalValuesSerializer implements DataModelSerializer {
    public static final ZiaFinalValuesSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ZiaFinalValuesSerializer ziaFinalValuesSerializer = new ZiaFinalValuesSerializer();
        INSTANCE = ziaFinalValuesSerializer;
        DataModelDescriptor dataModelDescriptor = new DataModelDescriptor("com.zoho.zdcore.zdaskzia.dataModal.ZDAskZiaFinalValues", ziaFinalValuesSerializer, 1);
        dataModelDescriptor.addElement("viewid", true);
        descriptor = dataModelDescriptor;
    }

    @Override
    public final DataSerializer[] childSerializers() {
        // Wraps the element serializer as nullable so that a null list is accepted.
        return new DataSerializer[]{BuiltinSerializers.nullable((DataSerializer) ZiaFinalValues.lazySerializers[0].getValue())};
    }

    @Override
    public final Object deserialize(DataDecoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        FieldReader fieldReaderBeginStructure = decoder.beginStructure(typeDescriptor);
        Lazy[] lazyArr = ZiaFinalValues.lazySerializers;
        // i keeps the loop running until index -1 arrives. i2 becomes 1 once the element has been
        // read, stays 0 otherwise, and is passed to the constructor as its first argument.
        int i = 1;
        int i2 = 0;
        List list = null;
        while (i != 0) {
            int index = fieldReaderBeginStructure.readInt32(typeDescriptor);
            if (index == -1) {
                i = 0;
            } else {
                // Any index except 0 goes to SerializationErrors.unknownIndex, and null is
                // returned if that call returns, skipping discard.
                if (index != 0) {
                    SerializationErrors.unknownIndex(index);
                    return null;
                }
                list = (List) fieldReaderBeginStructure.readGroup(typeDescriptor, 0, (DataSerializer) lazyArr[0].getValue(), list);
                i2 = 1;
            }
        }
        fieldReaderBeginStructure.discard(typeDescriptor);
        return new ZiaFinalValues(i2, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(DataEncoder encoder, Object obj) {
        ZiaFinalValues ziaFinalValues = (ZiaFinalValues) obj;
        ziaFinalValues.getClass();
        List list = ziaFinalValues.viewList;
        SerialDescriptor typeDescriptor = descriptor;
        StructureEncoder compositeEncoderBeginStructure = encoder.beginStructure(typeDescriptor);
        Lazy[] lazyArr = ZiaFinalValues.lazySerializers;
        // A null list is written only when the encoder asks for element 0's default; otherwise the
        // element is left out.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(typeDescriptor, 0) || list != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(typeDescriptor, 0, (DataSerializer) lazyArr[0].getValue(), list);
        }
        compositeEncoderBeginStructure.endStructure(typeDescriptor);
    }

    @Override
    public final DataSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
