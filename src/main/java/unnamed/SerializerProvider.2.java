package unnamed;

/**
 * Always hands out the same shared ProvidedSerializer instance.
 */
public final class SerializerProvider {
   public final Serializer serializer() {
      return ProvidedSerializer.INSTANCE;
   }
}
