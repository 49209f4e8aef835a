/*
 * Returns the shared WebLayoutConfigSerializer singleton as this type's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class HubSerializerProvider {
    public final KSerializer serializer() {
        return WebLayoutConfigSerializer.INSTANCE;
    }
}
