package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared WebColorPaletteSerializer instance on every call.
 */
public final class WebColorPaletteSerializerProvider {
    public final KSerializer serializer() {
        return WebColorPaletteSerializer.INSTANCE;
    }
}
