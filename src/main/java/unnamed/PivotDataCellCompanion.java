/*
 * Companion accessor that returns the shared PivotDataCellSerializer instance.
 */
package unnamed;

public final class PivotDataCellCompanion {
   public final Serializer serializer() {
      return PivotDataCellSerializer.INSTANCE;
   }
}
