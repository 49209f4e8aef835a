/*
 * kotlinx.serialization serializer for a grid header pivot cell with eight elements, indexes 0 to
 * 7. The static block builds the descriptor once, and childSerializers lists one serializer per
 * index in descriptor order. deserialize reads elements in whatever order the decoder reports them
 * and records each seen index as a bit in mask for the GridHeaderCell constructor. serialize hands
 * the cell to PivotCell.writeSelf and then writes indexes 5 to 7 itself.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class GridHeaderCellSerializer implements GeneratedSerializer {
    public static final GridHeaderCellSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    static {
        GridHeaderCellSerializer gridHeaderCellSerializer = new GridHeaderCellSerializer();
        INSTANCE = gridHeaderCellSerializer;
        // Eight element names are registered in index order 0 to 7; styleValue is the only one
        // passed true.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ZDPivotCell.GridHeaderCell", gridHeaderCellSerializer, 8);
        pluginGeneratedSerialDescriptor.b("finalStyleName", false);
        pluginGeneratedSerialDescriptor.b("styleValue", true);
        pluginGeneratedSerialDescriptor.b("fid", false);
        pluginGeneratedSerialDescriptor.b("kpiId", false);
        pluginGeneratedSerialDescriptor.b("tfId", false);
        pluginGeneratedSerialDescriptor.b("headerStyleName", false);
        pluginGeneratedSerialDescriptor.b("data", false);
        pluginGeneratedSerialDescriptor.b("startPosition", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.a;
        Serializer styleValueSerializer = BuiltinSerializers.nullable(stringSerializer);
        Serializer fidSerializer = BuiltinSerializers.nullable(stringSerializer);
        Serializer kpiIdSerializer = BuiltinSerializers.nullable(stringSerializer);
        Serializer tfIdSerializer = BuiltinSerializers.nullable(stringSerializer);
        Serializer dataSerializer = BuiltinSerializers.nullable(CellDataSerializer.INSTANCE);
        IntSerializer intSerializer = IntSerializer.a;
        CellTypeSerializer cellTypeSerializer = CellTypeSerializer.INSTANCE;
        return new Serializer[]{cellTypeSerializer, styleValueSerializer, fidSerializer, kpiIdSerializer, tfIdSerializer, cellTypeSerializer, dataSerializer, intSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        TypeDescriptor descriptor2 = getDescriptor();
        FieldReader reader = decoder.c(descriptor2);
        // Each element read sets bit 1 << index. Reading only finalStyleName, headerStyleName and
        // startPosition gives 1 + 32 + 128 = 161.
        int mask = 0;
        // Fields stay null or 0 when their index never appears in the input.
        CellType finalStyleName = null;
        CellType headerStyleName = null;
        String styleValue = null;
        String fid = null;
        String kpiId = null;
        String tfId = null;
        CellData data = null;
        boolean reading = true;
        int startPosition = 0;
        while (reading) {
            int index = reader.nextIndex(descriptor2);
            switch (index) {
                // -1 is the decoder's end marker and stops the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    mask |= 1;
                    // The current value is passed as the last argument, so a duplicate index hands
                    // the earlier result back to the reader.
                    finalStyleName = (CellType) reader.readElement(descriptor2, 0, CellTypeSerializer.INSTANCE, finalStyleName);
                    break;
                case 1:
                    styleValue = (String) reader.readNullableElement(descriptor2, 1, StringSerializer.a, styleValue);
                    mask |= 2;
                    break;
                case 2:
                    fid = (String) reader.readNullableElement(descriptor2, 2, StringSerializer.a, fid);
                    mask |= 4;
                    break;
                case 3:
                    kpiId = (String) reader.readNullableElement(descriptor2, 3, StringSerializer.a, kpiId);
                    mask |= 8;
                    break;
                case 4:
                    tfId = (String) reader.readNullableElement(descriptor2, 4, StringSerializer.a, tfId);
                    mask |= 16;
                    break;
                case 5:
                    headerStyleName = (CellType) reader.readElement(descriptor2, 5, CellTypeSerializer.INSTANCE, headerStyleName);
                    mask |= 32;
                    break;
                case 6:
                    data = (CellData) reader.readNullableElement(descriptor2, 6, CellDataSerializer.INSTANCE, data);
                    mask |= 64;
                    break;
                case 7:
                    startPosition = reader.readInt(descriptor2, 7);
                    mask |= 128;
                    break;
                // Any index outside 0 to 7 goes to SerializationErrors.throwUnknownIndex; the
                // return after it is reached only if that call returns.
                default:
                    SerializationErrors.throwUnknownIndex(index);
                    return null;
            }
        }
        // finish runs after the end marker and before the cell is built.
        reader.finish(descriptor2);
        return new GridHeaderCell(mask, finalStyleName, styleValue, fid, kpiId, tfId, headerStyleName, data, startPosition);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        GridHeaderCell cell = (GridHeaderCell) obj;
        TypeDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.c(descriptor2);
        // PivotCell.writeSelf gets the same encoder and descriptor before indexes 5 to 7 are
        // written here.
        PivotCell.writeSelf(cell, compositeEncoder, descriptor2);
        compositeEncoder.o(descriptor2, 5, CellTypeSerializer.INSTANCE, cell.headerStyleName);
        compositeEncoder.B(descriptor2, 6, CellDataSerializer.INSTANCE, cell.data);
        compositeEncoder.w(7, cell.startPosition, descriptor2);
        compositeEncoder.b(descriptor2);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
