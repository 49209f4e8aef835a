/*
 * Companion accessor that returns the shared ReportMetaSerializer instance.
 */
package unnamed;

public final class ReportMetaCompanion {
   public final Serializer serializer() {
      return ReportMetaSerializer.INSTANCE;
   }
}
