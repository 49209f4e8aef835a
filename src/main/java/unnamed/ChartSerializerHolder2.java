package unnamed;

public final class ChartSerializerHolder2 {
    /**
     * Always returns the shared SharePublicURLConfigSerializer.INSTANCE.
     */
    public final Serializer serializer() {
        return SharePublicURLConfigSerializer.INSTANCE;
    }
}
