/*
 * Returns the shared FormatRowsSerializer instance as the serializer for FormatRow.
 */
package unnamed;

public final class FormatRowsSerializerCompanion {

    public final kotlinx.serialization.KSerializer<FormatRow> serializer() {
        return FormatRowsSerializer.INSTANCE;
    }
}
