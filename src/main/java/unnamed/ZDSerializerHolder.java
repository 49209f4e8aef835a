package unnamed;

public final class ZDSerializerHolder {
    /**
     * Every call returns the same DataSerializer.INSTANCE.
     */
    public final KSerializer serializer() {
        return DataSerializer.INSTANCE;
    }
}
