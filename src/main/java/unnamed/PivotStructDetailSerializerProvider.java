/*
 * Hands out the PivotStructDetailSerializer singleton as this type's serializer.
 */
package unnamed;

public final class PivotStructDetailSerializerProvider {
    public final kotlinx.serialization.KSerializer serializer() {
        return PivotStructDetailSerializer.INSTANCE;
    }
}
