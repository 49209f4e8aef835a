package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DoubleSerializer implements KSerializer {
   public static final DoubleSerializer INSTANCE = new DoubleSerializer();
   public static final jz5 descriptor = new jz5("kotlin.Double", PrimitiveKind.DOUBLE.INSTANCE);

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Accepts any Number and widens it to double. A non-Number value throws ClassCastException.
      encoder.encodeDouble(((Number) value).doubleValue());
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      return decoder.decodeDouble();
   }
}
