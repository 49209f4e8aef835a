package unnamed;

/**
 * Always hands out the same shared WebLayoutConfigSerializer instance.
 */
public final class HubSerializerProvider {
    public final ValueSerializer serializer() {
        return WebLayoutConfigSerializer.INSTANCE;
    }
}
