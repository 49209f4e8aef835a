/*
 * Companion accessor that returns the shared ColumnSpecSerializer instance as its serializer.
 */
package unnamed;

public final class ColumnSpecCompanion {
    public final Serializer serializer() {
        return ColumnSpecSerializer.INSTANCE;
    }
}
