/*
 * kotlinx.serialization serializer for a pivot-table spark-line cell, described by a nine-element
 * descriptor. deserialize reads elements in whatever order the decoder gives. It records each
 * index it sees as one bit in presentMask and passes the mask with the decoded values to the
 * SparkLineCell constructor. serialize writes the shared cell elements through PivotCell.writeSelf
 * and then writes elements 5 to 8 itself. The descriptor order, the childSerializers array and the
 * index cases in both methods must stay aligned.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SparkLineCellSerializer implements GeneratedSerializer {
   public static final SparkLineCellSerializer INSTANCE = new SparkLineCellSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The serial name and the order of elements fix the element indices 0 to 8. Renaming or
      // reordering them changes the encoded form.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ZDPivotCell.SparkLineCell", INSTANCE, 9);
      serialDescriptor.addElement("finalStyleName", false);
      // Only styleValue is marked optional; the other eight elements are required in the
      // descriptor.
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

   /**
    * Index 0 and index 8 use CellTypeSerializer, indices 1 to 4 are nullable strings, 5 is
    * PivotDataCell, 6 is int and 7 is a non-null string. fid, kpiId and tfId are therefore
    * required but may be null.
    */
   public Serializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      Serializer styleValueSerializer = NullableSerializers.nullable(stringSerializer);
      Serializer fidSerializer = NullableSerializers.nullable(stringSerializer);
      Serializer kpiIdSerializer = NullableSerializers.nullable(stringSerializer);
      Serializer tfIdSerializer = NullableSerializers.nullable(stringSerializer);
      Serializer[] serializers = new Serializer[9];
      CellTypeSerializer cellTypeSerializer = CellTypeSerializer.INSTANCE;
      serializers[0] = cellTypeSerializer;
      serializers[1] = styleValueSerializer;
      serializers[2] = fidSerializer;
      serializers[3] = kpiIdSerializer;
      serializers[4] = tfIdSerializer;
      serializers[5] = PivotDataCellSerializer.INSTANCE;
      serializers[6] = IntSerializer.INSTANCE;
      serializers[7] = stringSerializer;
      serializers[8] = cellTypeSerializer;
      return serializers;
   }

   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDescriptor);
      boolean reading = true;
      int presentMask = 0;
      int level = 0;
      CellType finalStyleName = null;
      CellType styleName = null;
      PivotDataCell data = null;
      String styleValue = null;
      String fid = null;
      String kpiId = null;
      String tfId = null;
      String minMaxKey = null;

      // The loop runs until the decoder returns -1, CompositeDecoder.DECODE_DONE.
      while(reading) {
         int index = input.decodeElementIndex(serialDescriptor);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            // The value decoded so far is passed back in, so if an element appears more than once
            // it is decoded with that value as its previous one.
            finalStyleName = (CellType)input.decodeSerializableElement(serialDescriptor, 0, CellTypeSerializer.INSTANCE, finalStyleName);
            // Each element sets the bit 1 shifted by its index. For example, reading elements 0, 5
            // and 6 gives 1 | 32 | 64 = 97.
            presentMask |= 1;
            break;
         case 1:
            styleValue = (String)input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, styleValue);
            presentMask |= 2;
            break;
         case 2:
            fid = (String)input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, fid);
            presentMask |= 4;
            break;
         case 3:
            kpiId = (String)input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, kpiId);
            presentMask |= 8;
            break;
         case 4:
            tfId = (String)input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, tfId);
            presentMask |= 16;
            break;
         case 5:
            data = (PivotDataCell)input.decodeSerializableElement(serialDescriptor, 5, PivotDataCellSerializer.INSTANCE, data);
            presentMask |= 32;
            break;
         case 6:
            // If element 6 never appears, level stays 0 and its mask bit stays clear. Objects not
            // decoded stay null in the same way.
            level = input.decodeIntElement(serialDescriptor, 6);
            presentMask |= 64;
            break;
         case 7:
            minMaxKey = input.decodeStringElement(serialDescriptor, 7);
            presentMask |= 128;
            break;
         case 8:
            styleName = (CellType)input.decodeSerializableElement(serialDescriptor, 8, CellTypeSerializer.INSTANCE, styleName);
            presentMask |= 256;
            break;
         default:
            // Any index outside 0 to 8 is passed to SerializationErrors.unknownIndex, and
            // deserialization ends without building a cell.
            SerializationErrors.unknownIndex(index);
            return null;
         }
      }

      // Closes the structure only after the loop has ended normally.
      input.endStructure(serialDescriptor);
      return new SparkLineCell(presentMask, level, finalStyleName, styleName, data, styleValue, fid, kpiId, tfId, minMaxKey);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      SparkLineCell cell = (SparkLineCell)value;
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      PivotCell.writeSelf(cell, output, serialDescriptor);
      // Elements 5 to 8 are always written, with no check for default values. Writing the elements
      // below 5 is left to PivotCell.writeSelf.
      output.encodeSerializableElement(serialDescriptor, 5, PivotDataCellSerializer.INSTANCE, cell.data);
      output.encodeIntElement(serialDescriptor, 6, cell.level);
      output.encodeStringElement(serialDescriptor, 7, cell.minMaxKey);
      output.encodeSerializableElement(serialDescriptor, 8, CellTypeSerializer.INSTANCE, cell.styleName);
      output.endStructure(serialDescriptor);
   }

   /**
    * The cell type has no type parameters, so this returns the shared empty array.
    */
   public Serializer[] typeParametersSerializers() {
      return EmptySerializers.EMPTY;
   }
}
