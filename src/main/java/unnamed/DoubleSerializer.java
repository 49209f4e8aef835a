package unnamed;

import kotlinx.serialization.KSerializer;

public final class DoubleSerializer implements KSerializer {
   public static final DoubleSerializer INSTANCE = new DoubleSerializer();
   public static final jz5 descriptor = new jz5("kotlin.Double", ez5.j);

   @Override
   public final zr6 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(jf2 encoder, Object value) {
      // Accepts any Number and widens it to double. A non-Number value throws ClassCastException.
      encoder.h(((Number) value).doubleValue());
   }

   @Override
   public final Object deserialize(ov1 decoder) {
      return decoder.E();
   }
}
