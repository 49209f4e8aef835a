/*
 * kotlinx.serialization serializer for ZDPictorialValue, a structure of three elements: a required
 * string type, a nullable value of type kotlinx.serialization.json.b, and a nullable Boolean
 * isTitle. deserialize reads the elements in whatever order the decoder yields them, records which
 * ones it saw in a bit mask, and passes that mask to the ZDPictorialValue constructor. serialize
 * always writes type. It writes the other two only when they are non-null or when composite.f
 * returns true. The value element's serializer is read lazily from
 * ZDPictorialValue.$childSerializers[1] in every method that needs it.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class KeyedSerializer implements GeneratedSerializer {
   /**
    * Assigned in the static block before the descriptor is built, because the descriptor
    * constructor is given this instance.
    */
   public static final KeyedSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      KeyedSerializer serializer = new KeyedSerializer();
      INSTANCE = serializer;
      // Elements are added in index order 0, 1, 2, and the second addElement argument marks an
      // element optional, so type is the only required element.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.ZDPictorialValue", serializer, 3);
      serialDescriptor.addElement("type", false);
      serialDescriptor.addElement("value", true);
      serialDescriptor.addElement("isTitle", true);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      // The array order must match element indices 0, 1, 2. value and isTitle are wrapped as
      // nullable, but type is not.
      KSerializer valueSerializer = (KSerializer)ZDPictorialValue.$childSerializers[1].getValue();
      KSerializer nullableValueSerializer = BuiltinSerializersKt.getNullable(valueSerializer);
      KSerializer isTitleSerializer = BooleanSerializer.INSTANCE;
      return new KSerializer[]{StringSerializer.INSTANCE, nullableValueSerializer, BuiltinSerializersKt.getNullable(isTitleSerializer)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      Lazy[] childSerializers = ZDPictorialValue.$childSerializers;
      String type = null;
      kotlinx.serialization.json.b value = null;
      Boolean isTitle = null;
      // Bit 1 marks type, bit 2 marks value and bit 4 marks isTitle. For example, input that
      // carries only type and isTitle leaves 1 | 4 = 5.
      int seenElements = 0;
      boolean decoding = true;

      while(decoding) {
         // The decoder returns -1 once no elements remain, which ends the loop.
         int index = composite.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     // An index above 2 goes to ErrorHandler3.unknownIndex, and deserialize then
                     // returns null at once.
                     ErrorHandler3.unknownIndex(index);
                     return null;
                  }

                  // The current local is passed as the previous value, so a repeated isTitle key
                  // replaces the earlier one.
                  isTitle = (Boolean)composite.decodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, isTitle);
                  seenElements |= 4;
               } else {
                  value = (kotlinx.serialization.json.b)composite.decodeNullableSerializableElement(serialDescriptor, 1, (KSerializer)childSerializers[1].getValue(), value);
                  seenElements |= 2;
               }
            } else {
               type = composite.decodeStringElement(serialDescriptor, 0);
               seenElements |= 1;
            }
         } else {
            decoding = false;
         }
      }

      composite.endStructure(serialDescriptor);
      // Elements that never appeared stay null here, and only the mask records that they were
      // absent.
      return new ZDPictorialValue(seenElements, type, value, isTitle);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object obj) {
      ZDPictorialValue pictorialValue = (ZDPictorialValue)obj;
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      Lazy[] childSerializers = ZDPictorialValue.$childSerializers;
      String type = pictorialValue.type;
      Boolean isTitle = pictorialValue.isTitle;
      kotlinx.serialization.json.b value = pictorialValue.value;
      // type is written unconditionally as element 0, before either optional element.
      composite.encodeStringElement(serialDescriptor, 0, type);
      // Element 1 is written when composite.f returns true or value is non-null. With f false and
      // a null value it is left out, so a decoder sees no index 1.
      boolean encodeDefaults = composite.f(serialDescriptor);
      if (encodeDefaults || value != null) {
         composite.encodeNullableSerializableElement(serialDescriptor, 1, (KSerializer)childSerializers[1].getValue(), value);
      }

      // f is asked again before element 2, and the same rule then applies to isTitle.
      encodeDefaults = composite.f(serialDescriptor);
      if (encodeDefaults || isTitle != null) {
         KSerializer isTitleSerializer = BooleanSerializer.INSTANCE;
         composite.encodeNullableSerializableElement(serialDescriptor, 2, isTitleSerializer, isTitle);
      }

      composite.endStructure(serialDescriptor);
   }

   /**
    * Returns the shared e20.r array.
    */
   @Override
   public KSerializer[] typeParametersSerializers() {
      return e20.r;
   }
}
