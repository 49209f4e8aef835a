/*
 * Returns the shared serializer singleton for the data type.
 */
package unnamed;

public final class SerializerCompanion12 {
    public final Serializer serializer() {
        return ZDAskZiaDataSerializer.INSTANCE;
    }
}
