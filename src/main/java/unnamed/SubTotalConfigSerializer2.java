/*
 * Serializes a SubTotalConfig2 made of four nullable Integer fields, rs, rg, cs and cg, using a
 * plugin-style descriptor whose four elements are all optional. deserialize loops over the element
 * indices the decoder reports, fills whichever fields appear and leaves the rest null. serialize
 * writes a field only when it is non-null or the encoder asks for defaults. Both methods depend on
 * the fixed index order 0 to 3 set in the static descriptor.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SubTotalConfigSerializer2 implements GeneratedSerializer {
    public static final SubTotalConfigSerializer2 INSTANCE = new SubTotalConfigSerializer2();
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 4 must match the four addElement calls below, and the serial name
        // is what formats record for this type.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ZDPivotModal.SubTotalConfig", INSTANCE, 4);
        // The true flag marks the element optional, so input may leave it out.
        pluginDescriptor.addElement("rs", true);
        pluginDescriptor.addElement("rg", true);
        pluginDescriptor.addElement("cs", true);
        pluginDescriptor.addElement("cg", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // The order matches element indices 0 to 3, and each serializer is nullable because every
        // field may be null.
        return new Serializer[]{BuiltinSerializers.nullable(intSerializer), BuiltinSerializers.nullable(intSerializer), BuiltinSerializers.nullable(intSerializer), BuiltinSerializers.nullable(intSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = SubTotalConfigSerializer2.descriptor;
        FieldReader reader = decoder.beginStructure(descriptor);
        int decoding = 1;
        // bit mask of the elements that were read
        int flags = 0;
        Integer rs = null;
        Integer rg = null;
        Integer cs = null;
        Integer cg = null;
        while (decoding != 0) {
            // Index -1 ends the structure. Other indices may arrive in any order, and a repeated
            // index passes the earlier value back to readGroup.
            int index = reader.readInt32(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                cg = (Integer) reader.readGroup(descriptor, 3, IntSerializer.INSTANCE, cg);
                                flags |= 8;
                                continue;
                            }
                            // Indices outside 0 to 3 go to throwUnknownIndex; the null return is
                            // reached only if that call does not throw.
                            SerializationErrors.throwUnknownIndex(index);
                            return null;
                        }
                        cs = (Integer) reader.readGroup(descriptor, 2, IntSerializer.INSTANCE, cs);
                        flags |= 4;
                        continue;
                    }
                    rg = (Integer) reader.readGroup(descriptor, 1, IntSerializer.INSTANCE, rg);
                    flags |= 2;
                    continue;
                }
                rs = (Integer) reader.readGroup(descriptor, 0, IntSerializer.INSTANCE, rs);
                flags |= 1;
                continue;
            }
            decoding = 0;
        }
        // Closes the structure after the loop and before the object is built.
        reader.discard(descriptor);
        return new SubTotalConfig2(rs, rg, cs, cg);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SubTotalConfig2 config = (SubTotalConfig2) value;
        // getClass acts as a null check on the value before its fields are read.
        config.getClass();
        Integer cg = config.cg;
        Integer cs = config.cs;
        Integer rg = config.rg;
        Integer rs = config.rs;
        SerialDescriptor descriptor = SubTotalConfigSerializer2.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // A null element is skipped when shouldEncodeElementDefault is false; for example, rs null
        // and rg 3 writes only rg.
        if (output.shouldEncodeElementDefault(descriptor, 0) || rs != null) {
            output.encodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, rs);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || rg != null) {
            output.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, rg);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || cs != null) {
            output.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, cs);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || cg != null) {
            output.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, cg);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // The type has no type parameters, so there are no parameter serializers.
        return EmptySerializers.EMPTY;
    }
}
