package unnamed;

public final class ZDAskZiaDataCompanion {
   public ZDAskZiaDataCompanion() {
   }

   /**
    * Hands out the single shared WorkspaceViewsSerializer instance.
    */
   public final Serializer serializer() {
      return WorkspaceViewsSerializer.INSTANCE;
   }
}
