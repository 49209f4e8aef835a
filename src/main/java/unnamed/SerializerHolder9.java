package unnamed;

public final class SerializerHolder9 {
    /**
     * Returns the shared HolderSerializer instance on every call.
     */
    public final ValueSerializer serializer() {
        return HolderSerializer.INSTANCE;
    }
}
