/*
 * Returns the shared PayloadSerializer instance from its serializer accessor.
 */
package unnamed;

public final class PayloadSerializerHolder {
   public final Serializer serializer() {
      return PayloadSerializer.INSTANCE;
   }
}
