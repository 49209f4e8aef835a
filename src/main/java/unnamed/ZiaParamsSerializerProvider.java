package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Returns the same shared serializer object on every call, without creating a new one.
 */
public final class ZiaParamsSerializerProvider {
    public final KSerializer serializer() {
        return ZiaParamsSerializer.INSTANCE;
    }
}
