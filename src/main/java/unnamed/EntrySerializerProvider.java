/*
 * Returns the shared EntrySerializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class EntrySerializerProvider {
    public final KSerializer serializer() {
        return EntrySerializer.INSTANCE;
    }
}
