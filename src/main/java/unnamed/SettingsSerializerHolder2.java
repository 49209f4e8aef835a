/*
 * Returns the shared conversation API response serializer instance from every serializer() call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializerHolder2 {
    public final KSerializer serializer() {
        return ZDAskZiaConversationApiResponseSerializer.instance;
    }
}
