/*
 * kotlinx.serialization serializer for the pivot row header type. One shared instance builds the
 * descriptor once in the static initializer with seven named elements. deserialize reads elements
 * in whatever order the decoder reports them, records the present ones in a bitmask, and then
 * hands the mask and values to the PivotRowHeader constructor. serialize leaves the first five
 * elements to PivotCell.writeCommonFields and writes the last two itself.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public final class RowHeaderSerializer implements GeneratedSerializer {
    /**
     * Single shared instance, created in the static block before the descriptor, which refers to
     * it.
     */
    public static final RowHeaderSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        RowHeaderSerializer rowHeaderSerializer = new RowHeaderSerializer();
        instance = rowHeaderSerializer;
        // The serial name and element count 7 must agree with the seven addElement calls and the
        // seven child serializers, in the same index order.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ZDPivotCell.RowHeader", rowHeaderSerializer, 7);
        pluginGeneratedSerialDescriptor.addElement("finalStyleName", false);
        // Only styleValue is marked optional (true), so it may be absent from input; the other six
        // are required.
        pluginGeneratedSerialDescriptor.addElement("styleValue", true);
        pluginGeneratedSerialDescriptor.addElement("fid", false);
        pluginGeneratedSerialDescriptor.addElement("kpiId", false);
        pluginGeneratedSerialDescriptor.addElement("tfId", false);
        pluginGeneratedSerialDescriptor.addElement("headerStyleName", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so there are no serializers to supply.
        return EmptySerializers.NONE;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index order matches the descriptor: cell types at 0 and 5, nullable strings at 1 to 4,
        // and the column header at 6.
        return new KSerializer[]{CellTypeSerializer.INSTANCE, NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), CellTypeSerializer.INSTANCE, TableColHeaderSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        CellType cellType3 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        CellType cellType4 = null;
        TableColumnHeader tableColumnHeader2 = null;
        boolean z = true;
        int i2 = 0;
        while (z) {
            // Returns the next element index found in the input, or -1 (DECODE_DONE) at the end of
            // the structure; formats may return indices in any order.
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // The current value is passed as previousValue, which only matters if the same
                    // index appears twice.
                    cellType3 = (CellType) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, CellTypeSerializer.INSTANCE, cellType3);
                    // Each element sets bit 1 shl n for its index n. Reading elements 0, 2 and 6
                    // gives mask 1+4+64 = 69.
                    i2 |= 1;
                    break;
                case 1:
                    str5 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str5);
                    i2 |= 2;
                    break;
                case 2:
                    str6 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str6);
                    i2 |= 4;
                    break;
                case 3:
                    str7 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str7);
                    i2 |= 8;
                    break;
                case 4:
                    str8 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, str8);
                    i2 |= 16;
                    break;
                case 5:
                    cellType4 = (CellType) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 5, CellTypeSerializer.INSTANCE, cellType4);
                    i2 |= 32;
                    break;
                case 6:
                    tableColumnHeader2 = (TableColumnHeader) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 6, TableColHeaderSerializer.INSTANCE, tableColumnHeader2);
                    i2 |= 64;
                    break;
                default:
                    // Any index outside 0 to 6 goes to the error helper instead of being silently
                    // skipped.
                    SerializationErrors.throwUnknownIndex(index);
                    return null;
            }
        }
        // Closes the structure after the loop so the decoder can finish reading it.
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The presence mask travels with the values so the constructor can tell which elements
        // appeared.
        return new PivotRowHeader(i2, cellType3, str5, str6, str7, str8, cellType4, tableColumnHeader2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PivotRowHeader value = (PivotRowHeader) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // Elements 0 to 4 are left to this helper, and only 5 and 6 are written directly below.
        PivotCell.writeCommonFields(value, compositeEncoderBeginStructure, serialDescriptor);
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 5, CellTypeSerializer.INSTANCE, value.headerStyleName);
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 6, TableColHeaderSerializer.INSTANCE, value.data);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
