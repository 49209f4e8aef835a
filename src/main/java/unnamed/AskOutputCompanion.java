/*
 * Serializer accessor whose serializer() returns the shared AskOutputSerializers.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class AskOutputCompanion {
    public final KSerializer serializer() {
        return AskOutputSerializers.INSTANCE;
    }
}
