/*
 * kotlinx.serialization serializer for a structure with two optional, nullable lists, insightval
 * at index 0 and insightinfo at index 1, producing ContentMetaDto values. Both directions take
 * element serializers from ContentMetaDto.childSerializers, an array of Lazy values resolved on
 * use. deserialize loops over decoded indexes until -1, tracking which lists appeared in a bit
 * mask handed to the constructor; serialize omits a null list unless the encoder asks for
 * defaults.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDDriverTitleSerializer implements GeneratedSerializer {
   public static final ZDDriverTitleSerializer INSTANCE = new ZDDriverTitleSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDDriverTitle", INSTANCE, 2);
      // true marks each element optional, so input may leave it out and its bit then stays clear.
      pluginDescriptor.addElement("insightval", true);
      pluginDescriptor.addElement("insightinfo", true);
      descriptor = pluginDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] serializers = ContentMetaDto.childSerializers;
      // Index 0 serves insightval and index 1 insightinfo; each is wrapped as nullable so an
      // explicit null in the input decodes as null.
      return new KSerializer[]{BuiltinSerializers.nullable((KSerializer)serializers[0].getValue()), BuiltinSerializers.nullable((KSerializer)serializers[1].getValue())};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return EmptySerializers.EMPTY;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // Resolved per element through getValue, using the same array as childSerializers so both
      // agree.
      Lazy[] serializers = ContentMetaDto.childSerializers;
      int reading = 1;
      int seenMask = 0;
      List insightVal = null;
      List insightInfo = null;

      while(reading != 0) {
         int elementIndex = input.decodeElementIndex(desc);
         if (elementIndex != -1) {
            // E.g. input with only insightinfo leaves seenMask 2 and insightVal null; input with
            // both gives 3.
            if (elementIndex != 0) {
               if (elementIndex == 1) {
                  // The previous value is passed as the old value, so a repeated key replaces the
                  // earlier list.
                  insightInfo = (List)input.decodeNullableSerializableElement(desc, 1, (KSerializer)serializers[1].getValue(), insightInfo);
                  // Or-ing keeps bits set by earlier elements.
                  seenMask |= 2;
               } else {
                  // Any index other than 0, 1 or -1 goes to SerializationErrors.throwUnknownIndex.
                  SerializationErrors.throwUnknownIndex(elementIndex);
                  return null;
               }
            } else {
               insightVal = (List)input.decodeNullableSerializableElement(desc, 0, (KSerializer)serializers[0].getValue(), insightVal);
               seenMask |= 1;
            }
         } else {
            reading = 0;
         }
      }

      input.endStructure(desc);
      // Both lists go to the constructor, null for any element not read, with the mask telling
      // which were present.
      return new ContentMetaDto(seenMask, insightVal, insightInfo);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object valueObj) {
      ContentMetaDto value = (ContentMetaDto)valueObj;
      // Both fields are read once before the structure is opened.
      List insightInfo = value.insightInfo;
      List insightVal = value.insightVal;
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      Lazy[] serializers = ContentMetaDto.childSerializers;
      // Null elements are only written when defaults must be encoded.
      if (output.shouldEncodeElementDefault(desc, 0) || insightVal != null) {
         KSerializer valSerializer = (KSerializer)serializers[0].getValue();
         output.encodeNullableSerializableElement(desc, 0, valSerializer, insightVal);
      }

      // Same rule for insightinfo, checked separately, so one list can be written while the other
      // is left out.
      if (output.shouldEncodeElementDefault(desc, 1) || insightInfo != null) {
         KSerializer infoSerializer = (KSerializer)serializers[1].getValue();
         output.encodeNullableSerializableElement(desc, 1, infoSerializer, insightInfo);
      }

      // Closes the structure after both optional elements, whether or not either was written.
      output.endStructure(desc);
   }
}
