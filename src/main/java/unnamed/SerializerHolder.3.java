/*
 * serializer() returns SerializerSingletons.INSTANCE, cast to KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
   public final KSerializer serializer() {
      return (KSerializer)SerializerSingletons.INSTANCE;
   }
}
