/*
 * Companion accessor that returns the shared ViewInfoSerializer instance.
 */
package unnamed;

public final class ViewInfoCompanion {
   public final Serializer serializer() {
      return ViewInfoSerializer.INSTANCE;
   }
}
