/*
 * Every serializer call returns the shared ColumnDataSerializer instance.
 */
package unnamed;

public final class ColumnDataCompanion {
    public final Serializer serializer() {
        return ColumnDataSerializer.INSTANCE;
    }
}
