package unnamed;

public final class SerializerHolder6 {
    /**
     * Returns the shared FolderModalSerializer.INSTANCE on every call.
     */
    public final Serializer serializer() {
        return FolderModalSerializer.INSTANCE;
    }
}
