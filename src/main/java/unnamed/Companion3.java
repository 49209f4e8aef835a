/*
 * Companion accessor that hands out the shared ModelSerializer singleton.
 */
package unnamed;

public final class Companion3 {
   public final Serializer serializer() {
      return ModelSerializer.INSTANCE;
   }
}
