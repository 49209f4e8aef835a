/*
 * kotlinx.serialization serializer for a one-element structure whose required element, columns, is
 * handled by AskZiaChartColumnsSerializer. One static descriptor, built at class load, is shared
 * by both directions. deserialize reads element indexes until the decoder returns -1, notes in a
 * bit mask whether columns appeared and passes mask and value to the AskChartColumns constructor;
 * serialize writes columns with no default check.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDAskZiaChartViewIntoSerializer implements GeneratedSerializer {
   public static final ZDAskZiaChartViewIntoSerializer INSTANCE = new ZDAskZiaChartViewIntoSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.interactor.dataModal.ZDAskZiaChartViewInto", INSTANCE, 1);
      // false marks columns as not optional in the descriptor.
      pluginDescriptor.addElement("columns", false);
      descriptor = pluginDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Position matches element index, so index 0 uses this serializer.
      return new KSerializer[]{AskZiaChartColumnsSerializer.INSTANCE};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return EmptySerializers.EMPTY;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      int reading = 1;
      int seenMask = 0;
      AskZiaChartColumns columns = null;

      while(reading != 0) {
         // Indexes may arrive in any order or repeat; -1 means the structure has no more elements.
         int elementIndex = input.decodeElementIndex(desc);
         if (elementIndex != -1) {
            if (elementIndex == 0) {
               // The previous value is passed as the old value, and a repeated columns element
               // replaces it.
               columns = (AskZiaChartColumns)input.decodeSerializableElement(desc, 0, AskZiaChartColumnsSerializer.INSTANCE, columns);
               // Plain assignment is enough because only bit 1 exists; if columns never appears
               // the mask stays 0 and columns stays null.
               seenMask = 1;
            } else {
               // Any index other than 0 or -1 goes to SerializationErrors.throwUnknownIndex.
               SerializationErrors.throwUnknownIndex(elementIndex);
               return null;
            }
         } else {
            reading = 0;
         }
      }

      // The structure is ended only after the loop reports the end, before the object is built.
      input.endStructure(desc);
      return new AskChartColumns(seenMask, columns);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object valueObj) {
      AskChartColumns value = (AskChartColumns)valueObj;
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Written on every call, with no shouldEncodeElementDefault check, since the element is
      // required.
      output.encodeSerializableElement(desc, 0, AskZiaChartColumnsSerializer.INSTANCE, value.columns);
      output.endStructure(desc);
   }
}
