/*
 * Serializes SortConfig as six elements: a required sortColumn string, three nullable strings, and
 * two optional nullable booleans. serialize writes the elements in descriptor order and omits the
 * two optional booleans when they are null, unless the format asks for defaults. deserialize reads
 * elements by index until the end marker, builds a bitmask of the elements it saw, and passes that
 * mask to the SortConfig constructor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SortConfigSerializer implements GeneratedSerializer {
   public static final SortConfigSerializer instance = new SortConfigSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The serial name and element order set the indexes 0 to 5 that serialize, deserialize and
      // childSerializers all rely on.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.pivot.SortConfig", instance, 6);
      generated.addElement("sortColumn", false);
      generated.addElement("sortType", false);
      generated.addElement("criteria", false);
      generated.addElement("basedOnRow", false);
      // The true argument marks these last two elements as optional, so they may be missing from
      // the input.
      generated.addElement("removeSort", true);
      generated.addElement("isCompleteCollapseSort", true);
      descriptor = generated;
   }

   @Override
   public final Serializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      Serializer sortType = BuiltinSerializers.nullable(stringSerializer);
      Serializer criteria = BuiltinSerializers.nullable(stringSerializer);
      Serializer basedOnRow = BuiltinSerializers.nullable(stringSerializer);
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      return new Serializer[]{stringSerializer, sortType, criteria, basedOnRow, BuiltinSerializers.nullable(booleanSerializer), BuiltinSerializers.nullable(booleanSerializer)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = SortConfigSerializer.descriptor;
      FieldReader reader = decoder.beginStructure(descriptor);
      int reading = 1;
      int mask = 0;
      String sortColumn = null;
      String sortType = null;
      String criteria = null;
      String basedOnRow = null;
      Boolean removeSort = null;
      Boolean completeCollapseSort = null;

      while(reading != 0) {
         // Gets the next element index; -1 marks the end of the structure.
         int index = reader.readInt32(descriptor);
         switch(index) {
         case -1:
            reading = 0;
            continue;
         case 0:
            sortColumn = reader.readString(descriptor, 0);
            // Bit n marks element n as read. Example: input with only sortColumn and removeSort
            // gives mask 1 | 16 = 17.
            mask |= 1;
            continue;
         case 1:
            // The earlier value is passed in, so a repeated index reads again with it as the
            // previous value.
            sortType = (String)reader.readGroup(descriptor, 1, StringSerializer.INSTANCE, sortType);
            mask |= 2;
            continue;
         case 2:
            criteria = (String)reader.readGroup(descriptor, 2, StringSerializer.INSTANCE, criteria);
            mask |= 4;
            continue;
         case 3:
            basedOnRow = (String)reader.readGroup(descriptor, 3, StringSerializer.INSTANCE, basedOnRow);
            mask |= 8;
            continue;
         case 4:
            removeSort = (Boolean)reader.readGroup(descriptor, 4, BooleanSerializer.INSTANCE, removeSort);
            mask |= 16;
            continue;
         case 5:
            completeCollapseSort = (Boolean)reader.readGroup(descriptor, 5, BooleanSerializer.INSTANCE, completeCollapseSort);
            mask |= 32;
            continue;
         default:
            // Any index outside -1 to 5 goes to SerializationErrors.throwUnknownIndex.
            SerializationErrors.throwUnknownIndex(index);
            return null;
         }
      }

      // Closes the structure only after the -1 end marker has been read.
      reader.discard(descriptor);
      return new SortConfig(mask, sortColumn, sortType, criteria, basedOnRow, removeSort, completeCollapseSort);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      SortConfig config = (SortConfig) value;
      SerialDescriptor descriptor = SortConfigSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, config.sortColumn);
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      output.encodeNullableSerializableElement(descriptor, 1, stringSerializer, config.sortType);
      output.encodeNullableSerializableElement(descriptor, 2, stringSerializer, config.criteria);
      output.encodeNullableSerializableElement(descriptor, 3, stringSerializer, config.basedOnRow);
      // removeSort is written when it is non-null or the format wants defaults. Otherwise it is
      // omitted, and a later deserialize leaves bit 16 clear.
      if (output.shouldEncodeElementDefault(descriptor, 4) || config.removeSort != null) {
         output.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, config.removeSort);
      }

      // isCompleteCollapseSort follows the same rule at index 5, for bit 32.
      if (output.shouldEncodeElementDefault(descriptor, 5) || config.isCompleteCollapseSort != null) {
         output.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, config.isCompleteCollapseSort);
      }

      output.endStructure(descriptor);
   }

   @Override
   public final Serializer[] typeParametersSerializers() {
      // SortConfig has no type parameters, so this returns the shared empty array.
      return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
   }
}
