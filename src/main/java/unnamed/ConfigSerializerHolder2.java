/*
 * Returns the shared ConfigSerializer instance from its serializer accessor.
 */
package unnamed;

public final class ConfigSerializerHolder2 {
   public final Serializer serializer() {
      return ConfigSerializer.INSTANCE;
   }
}
