package unnamed;

public final class SerializerProvider14 {
   /**
    * Always hands out the shared PayloadSerializer instance; no new serializer is built per call.
    */
   public final Serializer serializer() {
      return PayloadSerializer.INSTANCE;
   }
}
