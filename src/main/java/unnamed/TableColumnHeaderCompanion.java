package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * TableColumnHeader's companion: hands out the header's serializer (the raw JSON array form).
 */
public final class TableColumnHeaderCompanion {
    public final KSerializer<TableColumnHeader> serializer() {
        return TableColHeaderSerializer.INSTANCE;
    }
}
