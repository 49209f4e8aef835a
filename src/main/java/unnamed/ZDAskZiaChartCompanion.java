/*
 * Returns the shared DriverImpactValueSerializer instance as this companion's serializer.
 */
package unnamed;

public final class ZDAskZiaChartCompanion {
   public ZDAskZiaChartCompanion() {
   }

   public final kotlinx.serialization.KSerializer serializer() {
      return DriverImpactValueSerializer.INSTANCE;
   }
}
