/*
 * Returns the shared WorkspaceSerializer instance as this type's serializer.
 */
package unnamed;

public final class PivotSerializerProvider {
    public final Serializer serializer() {
        return WorkspaceSerializer.INSTANCE;
    }
}
