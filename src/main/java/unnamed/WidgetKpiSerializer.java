/*
 * Encodes and decodes WidgetKpi as a two-element structure: a nullable string named kpidirection
 * at index 0 and a boolean showKpi at index 1. Both elements are optional. Decoding records which
 * ones were read in a bit mask that is passed to the WidgetKpi constructor. Encoding leaves out a
 * null kpiDirection or a false showKpi unless the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WidgetKpiSerializer implements GeneratedSerializer {
   public static final WidgetKpiSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final Serializer[] childSerializers() {
      // The order follows the element indices: a nullable string for 0 and a boolean for 1.
      return new Serializer[]{BuiltinSerializers.nullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      FieldReader reader = decoder.beginStructure(descriptor);
      boolean reading = true;
      // Bit 0 is set when index 0 is read and bit 1 for index 1, e.g. input holding only showKpi
      // gives 2.
      int seenMask = 0;
      boolean showKpi = false;
      String kpiDirection = null;

      while(reading) {
         // The returned value is the next element index, and -1 ends the loop once no elements
         // remain.
         int index = reader.readInt32(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Any other index goes to throwUnknownIndex; the null return is reached only if
                  // that call comes back.
                  SerializationErrors.throwUnknownIndex(index);
                  return null;
               } else {
                  showKpi = reader.readBool(descriptor, 1);
                  seenMask |= 2;
               }
            } else {
               kpiDirection = (String)reader.readGroup(descriptor, 0, StringSerializer.INSTANCE, kpiDirection);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      reader.discard(descriptor);
      // An element that was not read keeps its starting value, null or false.
      return new WidgetKpi(kpiDirection, seenMask, showKpi);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      WidgetKpi widgetKpi = (WidgetKpi)value;
      boolean showKpi = widgetKpi.showKpi;
      String kpiDirection = widgetKpi.kpiDirection;
      SerialDescriptor descriptor = WidgetKpiSerializer.descriptor;
      StructureWriter writer = encoder.beginStructure(descriptor);
      // default values are only written when the format asks for them
      if (writer.writesDefaults(descriptor) || kpiDirection != null) {
         // A null value is written through the nullable wrapper only when the format writes
         // defaults.
         writer.writeNullable(descriptor, 0, StringSerializer.INSTANCE, kpiDirection);
      }
      if (writer.writesDefaults(descriptor) || showKpi) {
         writer.writeBool(descriptor, 1, showKpi);
      }
      writer.finish(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Serializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      INSTANCE = new WidgetKpiSerializer();
      // The descriptor declares two elements, matching indices 0 and 1 used in serialize and
      // deserialize, and marks both as optional.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDWidgetKPI", INSTANCE, 2);
      generatedDescriptor.addElement("kpidirection", true);
      generatedDescriptor.addElement("showKpi", true);
      descriptor = generatedDescriptor;
   }
}
