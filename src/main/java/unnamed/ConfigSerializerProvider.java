/*
 * Supplies HighlighterAxesSerializer.INSTANCE as the KotlinSerializer for this type.
 */
package unnamed;

public final class ConfigSerializerProvider {
    public final KotlinSerializer serializer() {
        return HighlighterAxesSerializer.INSTANCE;
    }
}
