/*
 * Converts DataAsRowCell values to and from a structured kotlinx encoding through one shared
 * instance. A static descriptor names seven elements, and their order fixes the indices that
 * childSerializers, deserialize and serialize all use. Decoding reads elements in whatever order
 * the decoder yields them and records each one seen in a bit mask, which goes to the DataAsRowCell
 * constructor. Encoding hands the cell to PivotCellFields.writeCommon, then writes data and, only
 * under a condition, styleName.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DataAsRowCellSerializer implements GeneratedClassSerializer {
    public static final DataAsRowCellSerializer INSTANCE = new DataAsRowCellSerializer();
    private static final Descriptor descriptor;

    static {
        // The last argument, 7, must equal the number of addElement calls below, whose order sets
        // indices 0 to 6. The boolean is true only for styleValue and styleName.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.zoho.zdcore.zdtable.modal.ZDPivotCell.DataAsRowCell", INSTANCE, 7);
        generatedDescriptor.addElement("finalStyleName", false);
        generatedDescriptor.addElement("styleValue", true);
        generatedDescriptor.addElement("fid", false);
        generatedDescriptor.addElement("kpiId", false);
        generatedDescriptor.addElement("tfId", false);
        generatedDescriptor.addElement("data", false);
        generatedDescriptor.addElement("styleName", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        Serializer styleValueSerializer = NullableSerializers.nullable(stringSerializer);
        Serializer fidSerializer = NullableSerializers.nullable(stringSerializer);
        Serializer kpiIdSerializer = NullableSerializers.nullable(stringSerializer);
        Serializer tfIdSerializer = NullableSerializers.nullable(stringSerializer);
        // Slot i must hold the serializer for element i. Elements 0 and 6 share the one StyleName
        // serializer, and elements 1 to 4 are nullable strings.
        Serializer[] serializers = new Serializer[7];
        StyleNameSerializer styleNameSerializer = StyleNameSerializer.INSTANCE;
        serializers[0] = styleNameSerializer;
        serializers[1] = styleValueSerializer;
        serializers[2] = fidSerializer;
        serializers[3] = kpiIdSerializer;
        serializers[4] = tfIdSerializer;
        serializers[5] = PivotCellDataSerializer.INSTANCE;
        serializers[6] = styleNameSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Descriptor descriptor = DataAsRowCellSerializer.descriptor;
        StructureDecoder input = decoder.beginStructure(descriptor);
        int reading = 1;
        // Bit i is set once element i is read. For example, input carrying only finalStyleName,
        // fid and data gives 1 | 4 | 0x20 = 0x25.
        int seenMask = 0;
        StyleName finalStyleName = null;
        String styleValue = null;
        String fid = null;
        String kpiId = null;
        String tfId = null;
        PivotCellData data = null;
        StyleName styleName = null;
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                // Index -1 marks the end of the structure and stops the loop.
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    finalStyleName = (StyleName) input.decodeElement(descriptor, 0, StyleNameSerializer.INSTANCE, finalStyleName);
                    seenMask |= 1;
                    continue;
                case 1:
                    styleValue = (String) input.decodeNullableElement(descriptor, 1, StringSerializer.INSTANCE, styleValue);
                    seenMask |= 2;
                    continue;
                case 2:
                    fid = (String) input.decodeNullableElement(descriptor, 2, StringSerializer.INSTANCE, fid);
                    seenMask |= 4;
                    continue;
                case 3:
                    kpiId = (String) input.decodeNullableElement(descriptor, 3, StringSerializer.INSTANCE, kpiId);
                    seenMask |= 8;
                    continue;
                case 4:
                    tfId = (String) input.decodeNullableElement(descriptor, 4, StringSerializer.INSTANCE, tfId);
                    seenMask |= 0x10;
                    continue;
                case 5:
                    data = (PivotCellData) input.decodeElement(descriptor, 5, PivotCellDataSerializer.INSTANCE, data);
                    seenMask |= 0x20;
                    continue;
                case 6:
                    styleName = (StyleName) input.decodeElement(descriptor, 6, StyleNameSerializer.INSTANCE, styleName);
                    seenMask |= 0x40;
                    continue;
                default:
                    // Any index outside 0 to 6 is passed to SerializationErrors.throwUnknownField.
                    SerializationErrors.throwUnknownField(index);
                    return null;
            }
        }
        input.endStructure(descriptor);
        // Elements never read stay null here, and their bits stay clear in seenMask.
        return new DataAsRowCell(seenMask, finalStyleName, styleValue, fid, kpiId, tfId, data, styleName);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DataAsRowCell cell = (DataAsRowCell) value;
        Descriptor descriptor = DataAsRowCellSerializer.descriptor;
        StructureEncoder output = encoder.beginStructure(descriptor);
        // Runs right after beginStructure on the same output, so whatever it writes comes before
        // data and styleName.
        PivotCellFields.writeCommon(cell, output, descriptor);
        PivotCellDataSerializer dataSerializer = PivotCellDataSerializer.INSTANCE;
        PivotCellData data = cell.data;
        StyleName styleName = cell.styleName;
        // data is always written, with no default check.
        output.encodeElement(descriptor, 5, dataSerializer, data);
        // styleName is skipped when it is StyleName.DEFAULT_STYLE, unless the encoder asks for
        // defaults. The != is a reference comparison.
        if (output.shouldEncodeDefaults(descriptor) || styleName != StyleName.DEFAULT_STYLE) {
            output.encodeElement(descriptor, 6, StyleNameSerializer.INSTANCE, styleName);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // There are no type parameters, so the shared empty array is returned.
        return SerializerArrays.EMPTY;
    }
}
