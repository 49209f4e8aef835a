/*
 * Hands out the single shared RecommendationSerializers instance on every call.
 */
package unnamed;

public final class RecommendationSerializerAccess {
  public final Serializer serializer() {
    return RecommendationSerializers.INSTANCE;
  }
}
