/*
 * Serializes ApiInput, a wrapper around a list of JSON elements, for JSON formats only. Decoding
 * reads one JSON element: an array becomes the list itself, an element matching the second type
 * check becomes a one-item list, and anything else becomes an empty list. Encoding writes a single
 * value bare and zero or several values as a JSON array, so one value round-trips without an array
 * around it. A decoder or encoder that is not the JSON kind reaches Preconditions.error.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlinx.serialization.encoding.Encoder;

public final class ApiInputSerializer2 implements Serializer {
   public static final ApiInputSerializer2 INSTANCE = new ApiInputSerializer2();
   public static final BuiltDescriptor descriptor;

   static {
      descriptor = DrawInsets.buildDescriptor("ApiInput",
         new SerialDescriptor[0],
         new ApiInputDescriptorInit(2)
      );
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      JsonDecoder jsonDecoder;
      if (decoder instanceof JsonDecoder) {
         jsonDecoder = (JsonDecoder)decoder;
      } else {
         jsonDecoder = null;
      }

      if (jsonDecoder != null) {
         kotlinx.serialization.json.JsonElement element = jsonDecoder.decodeElement();
         if (element instanceof kotlinx.serialization.json.JsonArray) {
            // The array is used directly as the values list, since a kotlinx JsonArray is itself a
            // List of elements.
            return new ApiInput((List)element);
         }
         if (element instanceof kotlinx.serialization.json.d) {
            return new ApiInput(ArrayUtils.singletonListOf(element));
         }
         return new ApiInput(EmptyList.INSTANCE);
      }

      Preconditions.error("JsonDecoder expected");
      return null;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ApiInput input = (ApiInput)value;
      List values = input.values;
      JsonSerialEncoder jsonEncoder;
      if (encoder instanceof JsonSerialEncoder) {
         jsonEncoder = (JsonSerialEncoder)encoder;
      } else {
         jsonEncoder = null;
      }

      if (jsonEncoder != null) {
         // a single element is written bare, several as an array
         if (values.size() == 1) {
            kotlinx.serialization.json.JsonElement element = (kotlinx.serialization.json.JsonElement) ListUtils.firstElement(values);
            jsonEncoder.writeJsonConfig(element);
         } else {
            // An empty list also lands here and is written as an empty array, not omitted.
            jsonEncoder.writeJsonConfig(new kotlinx.serialization.json.JsonArray(values));
         }

      } else {
         Preconditions.error("JsonEncoder expected");
      }
   }
}
