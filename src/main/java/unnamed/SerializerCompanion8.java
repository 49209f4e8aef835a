/*
 * Returns the single shared ModelSerializer instance whenever serializer() is called.
 */
package unnamed;

public final class SerializerCompanion8 {
   public final Serializer serializer() {
      return ModelSerializer.INSTANCE;
   }
}
