/*
 * Returns the shared WorkspaceViewsSerializer instance as this companion's serializer.
 */
package unnamed;

public final class ZDAskZiaDataCompanion {
   public ZDAskZiaDataCompanion() {
   }

   public final kotlinx.serialization.KSerializer serializer() {
      return WorkspaceViewsSerializer.INSTANCE;
   }
}
