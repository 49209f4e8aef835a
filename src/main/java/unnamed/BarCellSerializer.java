/*
 * Encodes and decodes BarCell pivot cells with kotlinx.serialization, under the serial name of the
 * pivot table's bar cell. One shared INSTANCE owns a nine-element descriptor that the static block
 * builds once. childSerializers, deserialize and serialize all refer to elements by the same index
 * order. Decoding loops over whatever indices the decoder reports, records each element it sees in
 * a bit mask, and passes the mask and the collected values to the BarCell constructor. Encoding
 * hands the cell to PivotCell.writeSelfIfNeeded first and then writes elements 5 to 8 itself.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class BarCellSerializer implements GeneratedSerializer {
    public static final BarCellSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BarCellSerializer barCellSerializer = new BarCellSerializer();
        INSTANCE = barCellSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ZDPivotCell.BarCell", barCellSerializer, 9);
        // The boolean marks an element as optional. Only styleValue, at index 1, is optional, so
        // every other element is declared required.
        serialDescriptor.addElement("finalStyleName", false);
        serialDescriptor.addElement("styleValue", true);
        serialDescriptor.addElement("fid", false);
        serialDescriptor.addElement("kpiId", false);
        serialDescriptor.addElement("tfId", false);
        serialDescriptor.addElement("data", false);
        serialDescriptor.addElement("level", false);
        serialDescriptor.addElement("minMaxKey", false);
        serialDescriptor.addElement("styleName", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Position n holds the serializer for element n. Both style names use CellTypeSerializer,
        // elements 1 to 4 are nullable strings, level is an Int, and minMaxKey is a non-null
        // String. Reordering this array without reordering the descriptor would pair elements with
        // the wrong serializers.
        return new kotlinx.serialization.KSerializer[]{CellTypeSerializer.INSTANCE, BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), PivotDataCell.Companion.serializer(), kotlinx.serialization.internal.IntSerializer.INSTANCE, stringSerializer, CellTypeSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        kotlinx.serialization.encoding.CompositeDecoder reader = decoder.beginStructure(descriptor2);
        boolean reading = true;
        // Bit n is set once element n has been decoded. For example, reading only elements 0, 5
        // and 6 gives 1 + 32 + 64 = 97. The mask is passed to the BarCell constructor together
        // with the values.
        int seen = 0;
        int level = 0;
        CellType finalStyleName = null;
        CellType styleName = null;
        PivotDataCell data = null;
        String styleValue = null;
        String fid = null;
        String kpiId = null;
        String tfId = null;
        String minMaxKey = null;
        while (reading) {
            // Indices arrive in whatever order the format supplies, and an element may be absent,
            // so each case assigns only its own variable and sets only its own bit.
            int index = reader.decodeElementIndex(descriptor2);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // The current value is passed as the previous value, for formats that merge a
                    // repeated element into what was already read.
                    finalStyleName = (CellType) reader.decodeSerializableElement(descriptor2, 0, CellTypeSerializer.INSTANCE, finalStyleName);
                    seen |= 1;
                    continue;
                case 1:
                    styleValue = (String) reader.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, styleValue);
                    seen |= 2;
                    continue;
                case 2:
                    fid = (String) reader.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, fid);
                    seen |= 4;
                    continue;
                case 3:
                    kpiId = (String) reader.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, kpiId);
                    seen |= 8;
                    continue;
                case 4:
                    tfId = (String) reader.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, tfId);
                    seen |= 16;
                    continue;
                case 5:
                    data = (PivotDataCell) reader.decodeSerializableElement(descriptor2, 5, PivotDataCell.Companion.serializer(), data);
                    seen |= 32;
                    continue;
                case 6:
                    level = reader.decodeIntElement(descriptor2, 6);
                    seen |= 64;
                    continue;
                case 7:
                    minMaxKey = reader.decodeStringElement(descriptor2, 7);
                    seen |= 128;
                    continue;
                case 8:
                    styleName = (CellType) reader.decodeSerializableElement(descriptor2, 8, CellTypeSerializer.INSTANCE, styleName);
                    seen |= 256;
                    continue;
                default:
                    // Any index outside 0 to 8 goes to SerializationErrors.throwUnknownIndex. The
                    // null return is reached only if that call returns.
                    SerializationErrors.throwUnknownIndex(index);
                    return null;
            }
        }
        // endStructure must run after the loop and before the object is built, so the decoder can
        // close the structure it opened.
        reader.endStructure(descriptor2);
        // The constructor takes its arguments in a different order from the element indices: the
        // mask, level, the two CellType values, data, then the four nullable strings and
        // minMaxKey.
        return new BarCell(seen, level, finalStyleName, styleName, data, styleValue, fid, kpiId, tfId, minMaxKey);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BarCell barCell = (BarCell) obj;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        // None of elements 0 to 4 is written directly in this method. The cell, the output and the
        // descriptor go to writeSelfIfNeeded before the remaining elements are written.
        PivotCell.writeSelfIfNeeded(barCell, output, descriptor2);
        output.encodeSerializableElement(descriptor2, 5, PivotDataCell.Companion.serializer(), barCell.data);
        output.encodeIntElement(descriptor2, 6, barCell.level);
        // minMaxKey is written as a plain String element, which matches its non-nullable
        // serializer in childSerializers.
        output.encodeStringElement(descriptor2, 7, barCell.minMaxKey);
        output.encodeSerializableElement(descriptor2, 8, CellTypeSerializer.INSTANCE, barCell.styleName);
        output.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
