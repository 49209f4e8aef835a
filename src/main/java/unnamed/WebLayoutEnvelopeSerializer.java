/*
 * Serializes an envelope holding one optional, nullable data element with kotlinx.serialization.
 * The descriptor is built once in the static initializer and shared by deserialize, serialize and
 * getDescriptor. deserialize records in a bit mask whether data was present, and serialize leaves
 * data out when it is null and the format does not ask for defaults.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WebLayoutEnvelopeSerializer implements GeneratedSerializer {
   /**
    * Is created before the static block runs, so the descriptor receives a non-null serializer
    * reference.
    */
   public static final WebLayoutEnvelopeSerializer INSTANCE = new WebLayoutEnvelopeSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.dashboard.layout.ZDWebLayoutEnvelope", INSTANCE, 1);
      // The second argument marks the element optional, so input without data still decodes.
      serialDescriptor.addElement("data", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final Serializer[] childSerializers() {
      // Lists the element serializers in element order; the nullable wrapper lets data be null.
      return new Serializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(WebLayoutPayloadSerializer.INSTANCE)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = WebLayoutEnvelopeSerializer.descriptor;
      FieldReader structure = decoder.beginStructure(descriptor);
      boolean readAllFields = true;
      // Bit 0 is set once data has been read; it is passed to the envelope constructor so absent
      // data can be told apart from an explicit null.
      int seenMask = 0;
      WebLayoutData data = null;

      while (readAllFields) {
         int index = structure.decodeElementIndex(descriptor);
         // An index of -1 means the decoder has no more elements, which ends the loop.
         if (index == -1) {
            readAllFields = false;
         } else if (index == 0) {
            // Passes the previous value, so a repeated data element decodes with the earlier one
            // available to the decoder.
            data = (WebLayoutData) structure.decodeNullableSerializableElement(descriptor, 0, WebLayoutPayloadSerializer.INSTANCE, data);
            seenMask = 1;
         } else {
            // Any index other than 0 or -1 goes to reportUnknownIndex; if that call returns,
            // deserialize returns null without ending the structure.
            SerializationErrors.reportUnknownIndex(index);
            return null;
         }
      }

      structure.endStructure(descriptor);
      return new WebLayoutEnvelope(seenMask, data);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      WebLayoutEnvelope envelope = (WebLayoutEnvelope)value;
      WebLayoutData data = envelope.data;
      SerialDescriptor descriptor = WebLayoutEnvelopeSerializer.descriptor;
      CompositeEncoder structure = encoder.beginStructure(descriptor);
      // Writes data when it is non-null or when the format asks for defaults to be encoded;
      // otherwise the element is left out.
      if (structure.shouldEncodeElementDefault(descriptor, 0) || data != null) {
         structure.encodeNullableSerializableElement(descriptor, 0, WebLayoutPayloadSerializer.INSTANCE, data);
      }

      structure.endStructure(descriptor);
   }

   @Override
   public final Serializer[] typeParametersSerializers() {
      // Returns the shared empty array, because the envelope has no type parameters.
      return EmptySerializers.EMPTY_ARRAY;
   }
}
