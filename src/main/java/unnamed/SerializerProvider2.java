/*
 * Returns the one shared ProvidedSerializer instance as the serializer.
 */
package unnamed;

public final class SerializerProvider2 {
   public final Serializer serializer() {
      return ProvidedSerializer.INSTANCE;
   }
}
