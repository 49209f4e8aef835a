package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of {@link CellHighlightType}: hands out its cached serializer. */
public final class CellHighlightTypeCompanion {
    public final KSerializer<CellHighlightType> serializer() {
        return (KSerializer<CellHighlightType>) CellHighlightType.getCachedSerializer().getValue();
    }
}
