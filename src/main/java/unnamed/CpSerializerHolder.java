package unnamed;

public final class CpSerializerHolder {
    /**
     * Returns the shared TickLabelSerializer instance rather than creating one per call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return TickLabelSerializer.INSTANCE;
    }
}
