/*
 * Returns the value of SealedConfig.serializer from getValue, cast to KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SizeSerializers {
    public final KSerializer serializer() {
        return (KSerializer) SealedConfig.serializer.getValue();
    }
}
