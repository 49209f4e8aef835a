package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of {@link ImageSourceType}: hands out its cached serializer. */
public final class ImageSourceTypeCompanion {
    public final KSerializer<ImageSourceType> serializer() {
        return (KSerializer<ImageSourceType>) ImageSourceType.getCachedSerializer().getValue();
    }
}
