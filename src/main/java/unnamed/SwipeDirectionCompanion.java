package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of {@link SwipeDirection}: hands out its cached serializer. */
public final class SwipeDirectionCompanion {
    public final KSerializer<SwipeDirection> serializer() {
        return (KSerializer<SwipeDirection>) SwipeDirection.serializerLazy.getValue();
    }
}
