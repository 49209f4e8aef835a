/*
 * kotlinx.serialization serializer for a two-field report response. viewData is a required string
 * at index 0, and reportMeta is an optional, nullable value at index 1. deserialize reads fields
 * by index until the decoder signals the end, and keeps a bit mask of the fields it has seen.
 * serialize writes viewData every time, and writes reportMeta only when it is non-null or the
 * encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class ReportDataResponseSerializer implements GeneratedSerializer {
   public static final ReportDataResponseSerializer INSTANCE = new ReportDataResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The element count of 2 must match the number of addElement calls below, and their order
      // sets the indices.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDReportDataResponse", INSTANCE, 2);
      generatedDescriptor.addElement("viewData", false);
      // true marks reportMeta as optional, so input may leave it out; viewData is required.
      generatedDescriptor.addElement("reportMeta", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final Serializer[] childSerializers() {
      // Order matches the descriptor indices: the string serializer for 0 and the nullable meta
      // serializer for 1.
      Serializer nullableMeta = BuiltinSerializers.nullable(ReportSerializer2.INSTANCE);
      return new Serializer[]{StringSerializer.INSTANCE, nullableMeta};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ReportDataResponseSerializer.descriptor;
      FieldReader reader = decoder.beginStructure(descriptor);
      int reading = 1;
      int mask = 0;
      String viewData = null;
      ReportItemMeta reportMeta = null;

      while (reading != 0) {
         // An index of -1 ends the loop; any other value picks the field to read next.
         int index = reader.readInt32(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  // The previous value is passed in, so a repeated key is decoded with the earlier
                  // result available.
                  reportMeta = (ReportItemMeta) reader.readGroup(descriptor, 1, ReportSerializer2.INSTANCE, reportMeta);
                  // Bit 1 records viewData and bit 2 records reportMeta. Input with only viewData
                  // gives a mask of 1, and input with both gives 3. ReportInput receives this
                  // mask.
                  mask |= 2;
                  continue;
               }

               // Any index other than -1, 0 or 1 is unknown. It goes to the helper, and null is
               // returned if the helper does not throw.
               SerializationErrors.throwUnknownIndex(index);
               return null;
            }

            viewData = reader.readString(descriptor, 0);
            mask |= 1;
            continue;
         }

         reading = 0;
      }

      // Runs once after the loop to close the structure.
      reader.discard(descriptor);
      return new ReportInput(mask, viewData, reportMeta);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ReportInput input = (ReportInput) value;
      input.getClass();
      SerialDescriptor descriptor = ReportDataResponseSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      String viewData = input.viewData;
      ReportItemMeta reportMeta = input.reportMeta;
      composite.encodeStringElement(descriptor, 0, viewData);
      // reportMeta is skipped when it is null and the encoder does not ask for defaults.
      if (composite.shouldEncodeElementDefault(descriptor, 1) || reportMeta != null) {
         composite.encodeNullableSerializableElement(descriptor, 1, ReportSerializer2.INSTANCE, reportMeta);
      }

      composite.endStructure(descriptor);
   }

   @Override
   public final Serializer[] typeParametersSerializers() {
      return EmptySerializers.NONE;
   }
}
