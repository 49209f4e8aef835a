/*
 * Reads and writes ZDTabDetail through a five-element descriptor built in the static block; tabId
 * and tabName are required, while reports, layoutJson and webLayoutJson are optional. deserialize
 * takes element indexes in whatever order the decoder gives and records each seen element as a
 * bit. It then passes the mask with the values to the ZDTabDetail constructor. serialize always
 * writes the two strings and writes each optional element only when it is set or defaults are
 * requested. Element indexes must agree across the descriptor, childSerializers and both switch
 * paths.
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

public final class ZDTabDetailSerializer implements GeneratedSerializer {
   /**
    * Shared instance, created before the descriptor because the descriptor constructor is given
    * it.
    */
   public static final ZDTabDetailSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Only entry 2 of ZDTabDetail's lazy array is used here, for reports.
      Lazy[] serializers = ZDTabDetail.childSerializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Order mirrors element indexes 0 to 4, and the three optional elements are wrapped as
      // nullable.
      return new KSerializer[]{stringSerializer, stringSerializer, NullableSerializers.nullable((KSerializer)serializers[2].getValue()), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      Lazy[] serializers = ZDTabDetail.childSerializers;
      boolean reading = true;
      // Bit i is set when element i is read. Example: tabId, tabName and layoutJson present gives
      // 1 | 2 | 8 = 11.
      int seenMask = 0;
      String tabId = null;
      String tabName = null;
      String webLayoutJson = null;
      String layoutJson = null;
      List reports = null;

      while(reading) {
         int index = compositeDecoder.decodeElementIndex(descriptor);
         // -1 is the decoder's done signal, which ends the loop.
         if (index != -1) {
            switch (index) {
               case 0:
                  tabId = compositeDecoder.decodeStringElement(descriptor, 0);
                  seenMask |= 1;
                  break;
               case 1:
                  tabName = compositeDecoder.decodeStringElement(descriptor, 1);
                  seenMask |= 2;
                  break;
               case 2:
                  // The value read so far is passed as the old value, so a repeated index hands
                  // the decoder the earlier result.
                  reports = (List)compositeDecoder.decodeNullableSerializableElement(descriptor, 2, (KSerializer)serializers[2].getValue(), reports);
                  seenMask |= 4;
                  break;
               case 3:
                  layoutJson = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, layoutJson);
                  seenMask |= 8;
                  break;
               case 4:
                  webLayoutJson = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, webLayoutJson);
                  seenMask |= 16;
                  break;
               default:
                  // Indexes beyond 4 go to throwUnknownIndex.
                  ErrorHandler2.throwUnknownIndex(index);
                  return null;
            }
         } else {
            reading = false;
         }
      }

      // endStructure must come after the loop has seen the done signal.
      compositeDecoder.endStructure(descriptor);
      // The constructor takes the elements in descriptor order after the mask, so keep this
      // argument order when fields change.
      return new ZDTabDetail(seenMask, tabId, tabName, reports, layoutJson, webLayoutJson);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ZDTabDetail tabDetail = (ZDTabDetail)value;
      SerialDescriptor descriptor = ZDTabDetailSerializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      Lazy[] serializers = ZDTabDetail.childSerializers;
      String tabId = tabDetail.tabId;
      String webLayoutJson = tabDetail.webLayoutJson;
      String layoutJson = tabDetail.layoutJson;
      List reports = tabDetail.reports;
      // Required elements are written with no default check.
      compositeEncoder.encodeStringElement(descriptor, 0, tabId);
      compositeEncoder.encodeStringElement(descriptor, 1, tabDetail.tabName);
      // optional elements are written when defaults are encoded or the value is set
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || reports != null) {
         compositeEncoder.encodeNullableSerializableElement(descriptor, 2, (KSerializer)serializers[2].getValue(), reports);
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || layoutJson != null) {
         compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, layoutJson);
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || webLayoutJson != null) {
         compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, webLayoutJson);
      }
      compositeEncoder.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // ZDTabDetail has no type parameters, so an empty serializer array is returned.
      return EmptySerializers.EMPTY_SERIALIZERS;
   }

   static {
      INSTANCE = new ZDTabDetailSerializer();
      // The count of 5 must equal the number of addElement calls below.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDTabDetail", INSTANCE, 5);
      // The second argument marks whether the element is optional; it is false for the two
      // required strings.
      generatedDescriptor.addElement("tabId", false);
      generatedDescriptor.addElement("tabName", false);
      // The last three elements may be absent from input.
      generatedDescriptor.addElement("reports", true);
      generatedDescriptor.addElement("layoutJson", true);
      generatedDescriptor.addElement("webLayoutJson", true);
      descriptor = generatedDescriptor;
   }
}
