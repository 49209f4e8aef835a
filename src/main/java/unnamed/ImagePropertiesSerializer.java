/*
 * Converts an image-properties model with two nullable integers to and from structured form
 * through the DataDecoder and DataEncoder interfaces. The static block builds the singleton and a
 * two-element descriptor. Both directions address the fields by the descriptor's indices 0 and 1.
 */
package unnamed;

public final class ImagePropertiesSerializer implements DataModelSerializer {
    public static final ImagePropertiesSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    static {
        ImagePropertiesSerializer imagePropertiesSerializer = new ImagePropertiesSerializer();
        INSTANCE = imagePropertiesSerializer;
        DataModelDescriptor dataModelDescriptor = new DataModelDescriptor("com.zoho.zdcore.zdservice.dashboard.modals.ZDWebLayoutItem.ZDImageProperties", imagePropertiesSerializer, 2);
        dataModelDescriptor.addElement("img_naturalHeight", true);
        dataModelDescriptor.addElement("img_naturalWidth", true);
        descriptor = dataModelDescriptor;
    }

    @Override
    public final DataSerializer[] childSerializers() {
        // Both elements use a nullable wrapper around the same int serializer, in descriptor
        // order.
        IntDataSerializer intSerializer = IntDataSerializer.INSTANCE;
        return new DataSerializer[]{BuiltinSerializers.nullable(intSerializer), BuiltinSerializers.nullable(intSerializer)};
    }

    @Override
    public final Object deserialize(DataDecoder decoder) {
        TypeDescriptor typeDescriptor = descriptor;
        FieldReader fieldReaderBeginStructure = decoder.beginStructure(typeDescriptor);
        Integer num = null;
        Integer num2 = null;
        boolean z = true;
        // An absent field stays null, the constructor's default.
        while (z) {
            // Each read yields the next element index; -1 means the structure is finished and ends
            // the loop.
            int index = fieldReaderBeginStructure.readInt32(typeDescriptor);
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                num = (Integer) fieldReaderBeginStructure.readGroup(typeDescriptor, 0, IntDataSerializer.INSTANCE, num);
            } else {
                // Any index other than 0 or 1 goes to SerializationErrors.unknownIndex, and null
                // is returned if that call returns.
                if (index != 1) {
                    SerializationErrors.unknownIndex(index);
                    return null;
                }
                num2 = (Integer) fieldReaderBeginStructure.readGroup(typeDescriptor, 1, IntDataSerializer.INSTANCE, num2);
            }
        }
        // Closes the structure after the loop; the unknown-index path skips this.
        fieldReaderBeginStructure.discard(typeDescriptor);
        return new ImageProperties(num, num2);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(DataEncoder encoder, Object obj) {
        ImageProperties imageProperties = (ImageProperties) obj;
        imageProperties.getClass();
        Integer num = imageProperties.width;
        Integer num2 = imageProperties.height;
        TypeDescriptor typeDescriptor = descriptor;
        StructureEncoder compositeEncoderBeginStructure = encoder.beginStructure(typeDescriptor);
        // A null field is written only when the encoder asks for defaults, otherwise it is left
        // out. Index 0 gets height and index 1 gets width, matching the descriptor names.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(typeDescriptor) || num2 != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(typeDescriptor, 0, IntDataSerializer.INSTANCE, num2);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(typeDescriptor) || num != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(typeDescriptor, 1, IntDataSerializer.INSTANCE, num);
        }
        compositeEncoderBeginStructure.endStructure(typeDescriptor);
    }

    @Override
    public final DataSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
