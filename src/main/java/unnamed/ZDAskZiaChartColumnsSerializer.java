/*
 * A kotlinx.serialization serializer for ZDAskZiaChartColumns, whose eleven List properties are
 * each handled as a nullable element. The static block builds the descriptor with the element
 * names in index order 0 to 10. deserialize, serialize and childSerializers all use those same
 * indices together with the per-index serializers in ZDAskZiaChartColumns.childSerializers.
 * deserialize records which indices it read in a bit mask passed to the constructor, and serialize
 * writes an element only when it is non-null or the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDAskZiaChartColumnsSerializer implements GeneratedSerializer {
   /**
    * Shared by every method; its element order defines the index of each property.
    */
   private static final SerialDescriptor descriptor;
   public static final ZDAskZiaChartColumnsSerializer INSTANCE;

   @Override
   public final Serializer[] childSerializers() {
      // The lazies are resolved on each call, and each serializer is wrapped as nullable because
      // any property may be null.
      Lazy[] lazies = ZDAskZiaChartColumns.childSerializers;
      return new Serializer[]{
         BuiltinSerializers.nullable((Serializer)lazies[0].getValue()),
         BuiltinSerializers.nullable((Serializer)lazies[1].getValue()),
         BuiltinSerializers.nullable((Serializer)lazies[2].getValue()),
         BuiltinSerializers.nullable((Serializer)lazies[3].getValue()),
         BuiltinSerializers.nullable((Serializer)lazies[4].getValue()),
         BuiltinSerializers.nullable((Serializer)lazies[5].getValue()),
         BuiltinSerializers.nullable((Serializer)lazies[6].getValue()),
         BuiltinSerializers.nullable((Serializer)lazies[7].getValue()),
         BuiltinSerializers.nullable((Serializer)lazies[8].getValue()),
         BuiltinSerializers.nullable((Serializer)lazies[9].getValue()),
         BuiltinSerializers.nullable((Serializer)lazies[10].getValue())};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ZDAskZiaChartColumnsSerializer.descriptor;
      // Each pass of the loop reads the next element index; -1 marks the end of the structure.
      FieldReader reader = decoder.beginStructure(descriptor);
      Lazy[] lazies = ZDAskZiaChartColumns.childSerializers;
      // Bit i of mask is set when element i was read. For example, reading only yaxis and data
      // gives 2 | 256 = 258, which tells the constructor which properties were present.
      int mask = 0;
      List xAxis = null;
      List yAxis = null;
      List colorAxis = null;
      List tooltip = null;
      List column = null;
      List row = null;
      List dataColumn = null;
      List groupBy = null;
      List data = null;
      List summarize = null;
      List filterColumns = null;
      boolean reading = true;

      while (reading) {
         int index = reader.readInt32(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // The current value is passed in as the previous value, so the element serializer
               // sees it if the same index appears twice.
               xAxis = (List)reader.readGroup(descriptor, 0, (Serializer)lazies[0].getValue(), xAxis);
               mask |= 1;
               break;
            case 1:
               yAxis = (List)reader.readGroup(descriptor, 1, (Serializer)lazies[1].getValue(), yAxis);
               mask |= 2;
               break;
            case 2:
               colorAxis = (List)reader.readGroup(descriptor, 2, (Serializer)lazies[2].getValue(), colorAxis);
               mask |= 4;
               break;
            case 3:
               tooltip = (List)reader.readGroup(descriptor, 3, (Serializer)lazies[3].getValue(), tooltip);
               mask |= 8;
               break;
            case 4:
               column = (List)reader.readGroup(descriptor, 4, (Serializer)lazies[4].getValue(), column);
               mask |= 16;
               break;
            case 5:
               row = (List)reader.readGroup(descriptor, 5, (Serializer)lazies[5].getValue(), row);
               mask |= 32;
               break;
            case 6:
               dataColumn = (List)reader.readGroup(descriptor, 6, (Serializer)lazies[6].getValue(), dataColumn);
               mask |= 64;
               break;
            case 7:
               groupBy = (List)reader.readGroup(descriptor, 7, (Serializer)lazies[7].getValue(), groupBy);
               mask |= 128;
               break;
            case 8:
               data = (List)reader.readGroup(descriptor, 8, (Serializer)lazies[8].getValue(), data);
               mask |= 256;
               break;
            case 9:
               summarize = (List)reader.readGroup(descriptor, 9, (Serializer)lazies[9].getValue(), summarize);
               mask |= 512;
               break;
            case 10:
               filterColumns = (List)reader.readGroup(descriptor, 10, (Serializer)lazies[10].getValue(), filterColumns);
               mask |= 1024;
               break;
            default:
               // Any index outside 0 to 10 goes to throwUnknownField; if that call returns,
               // deserialize returns null.
               SerializationErrors.throwUnknownField(index);
               return null;
         }
      }

      // discard closes the structure opened by beginStructure, once the -1 index ends the loop.
      reader.discard(descriptor);
      return new ZDAskZiaChartColumns(mask, xAxis, yAxis, colorAxis, tooltip, column, row, dataColumn, groupBy, data, summarize, filterColumns);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ZDAskZiaChartColumns columns = (ZDAskZiaChartColumns)value;
      List filterColumns = columns.filterColumns;
      List summarize = columns.summarize;
      List data = columns.data;
      List groupBy = columns.groupBy;
      List dataColumn = columns.dataColumn;
      List row = columns.row;
      List column = columns.column;
      List tooltip = columns.tooltip;
      List colorAxis = columns.colorAxis;
      List yAxis = columns.yAxis;
      List xAxis = columns.xAxis;
      SerialDescriptor descriptor = ZDAskZiaChartColumnsSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      Lazy[] lazies = ZDAskZiaChartColumns.childSerializers;
      // A null property is omitted unless shouldEncodeDefaults returns true; a non-null property
      // is always written.
      if (output.shouldEncodeDefaults(descriptor) || xAxis != null) {
         output.encodeNullableElement(descriptor, 0, (Serializer)lazies[0].getValue(), xAxis);
      }

      if (output.shouldEncodeDefaults(descriptor) || yAxis != null) {
         output.encodeNullableElement(descriptor, 1, (Serializer)lazies[1].getValue(), yAxis);
      }

      if (output.shouldEncodeDefaults(descriptor) || colorAxis != null) {
         output.encodeNullableElement(descriptor, 2, (Serializer)lazies[2].getValue(), colorAxis);
      }

      if (output.shouldEncodeDefaults(descriptor) || tooltip != null) {
         output.encodeNullableElement(descriptor, 3, (Serializer)lazies[3].getValue(), tooltip);
      }

      if (output.shouldEncodeDefaults(descriptor) || column != null) {
         output.encodeNullableElement(descriptor, 4, (Serializer)lazies[4].getValue(), column);
      }

      if (output.shouldEncodeDefaults(descriptor) || row != null) {
         output.encodeNullableElement(descriptor, 5, (Serializer)lazies[5].getValue(), row);
      }

      if (output.shouldEncodeDefaults(descriptor) || dataColumn != null) {
         output.encodeNullableElement(descriptor, 6, (Serializer)lazies[6].getValue(), dataColumn);
      }

      if (output.shouldEncodeDefaults(descriptor) || groupBy != null) {
         output.encodeNullableElement(descriptor, 7, (Serializer)lazies[7].getValue(), groupBy);
      }

      if (output.shouldEncodeDefaults(descriptor) || data != null) {
         output.encodeNullableElement(descriptor, 8, (Serializer)lazies[8].getValue(), data);
      }

      if (output.shouldEncodeDefaults(descriptor) || summarize != null) {
         output.encodeNullableElement(descriptor, 9, (Serializer)lazies[9].getValue(), summarize);
      }

      if (output.shouldEncodeDefaults(descriptor) || filterColumns != null) {
         output.encodeNullableElement(descriptor, 10, (Serializer)lazies[10].getValue(), filterColumns);
      }

      // endStructure closes the structure opened by beginStructure after the last element is
      // written.
      output.endStructure(descriptor);
   }

   @Override
   public final Serializer[] typeParametersSerializers() {
      // The class has no type parameters, so the array is empty.
      return EmptySerializers.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      // INSTANCE is created first because the descriptor constructor takes it as its serializer.
      ZDAskZiaChartColumnsSerializer instance = new ZDAskZiaChartColumnsSerializer();
      INSTANCE = instance;
      // The count 11 must equal the number of addElement calls below. The true flag marks each
      // element as optional, so input that omits any of them still decodes.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdaskzia.dataModal.ZDAskZiaChartColumns", instance, 11);
      serialDescriptor.addElement("xaxis", true);
      serialDescriptor.addElement("yaxis", true);
      serialDescriptor.addElement("coloraxis", true);
      serialDescriptor.addElement("tooltip", true);
      serialDescriptor.addElement("column", true);
      serialDescriptor.addElement("row", true);
      serialDescriptor.addElement("datacolumn", true);
      serialDescriptor.addElement("groupby", true);
      serialDescriptor.addElement("data", true);
      serialDescriptor.addElement("summarize", true);
      serialDescriptor.addElement("filtercolumns", true);
      descriptor = serialDescriptor;
   }
}
