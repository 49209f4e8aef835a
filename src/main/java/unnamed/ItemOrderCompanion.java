package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of {@link ItemOrder}: hands out its cached serializer. */
public final class ItemOrderCompanion {
    public final KSerializer<ItemOrder> serializer() {
        return (KSerializer<ItemOrder>) ItemOrder.getCachedSerializerDelegate().getValue();
    }
}
