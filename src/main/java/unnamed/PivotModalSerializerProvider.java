/*
 * Returns the shared PivotModalSerializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class PivotModalSerializerProvider {
    public final KSerializer serializer() {
        return PivotModalSerializer.INSTANCE;
    }
}
