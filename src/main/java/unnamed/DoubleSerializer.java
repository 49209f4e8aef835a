/*
 * kotlinx.serialization serializer for Double values. It reuses the built-in Double descriptor and
 * reads and writes through the encoder's and decoder's double primitives.
 */
package unnamed;

import kotlin.jvm.internal.DoubleCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DoubleSerializer implements KSerializer {
   public static final DoubleSerializer INSTANCE = new DoubleSerializer();
   /** kotlinx.serialization's own descriptor of a Double, the primitive "kotlin.Double". */
   public static final SerialDescriptor descriptor = BuiltinSerializersKt.serializer(DoubleCompanionObject.INSTANCE).getDescriptor();

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Accepts any Number, not only Double: an Integer 3 is written as 3.0. A value that is not a
      // Number throws ClassCastException.
      encoder.encodeDouble(((Number) value).doubleValue());
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // The primitive double from decodeDouble is returned boxed as a Double.
      return decoder.decodeDouble();
   }
}
