package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of {@link CellType}: hands out the cell style serializer. */
public final class CellTypeCompanion {
    public final KSerializer<CellType> serializer() {
        return CellTypeSerializer.INSTANCE;
    }
}
