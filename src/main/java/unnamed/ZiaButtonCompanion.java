/*
 * Companion accessor that returns the shared ZiaButtonSerializer instance as a KSerializer.
 */
package unnamed;

public final class ZiaButtonCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return ZiaButtonSerializer.INSTANCE;
   }
}
