/*
 * Returns the shared InvolvedViewModelSerializer.INSTANCE from each serializer() call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder16 {
    public final KSerializer serializer() {
        return InvolvedViewModelSerializer.INSTANCE;
    }
}
