package unnamed;

public final class SerializerHolder3 {
    /**
     * Every call returns the same NotificationModalSerializer.INSTANCE.
     */
    public final k14 serializer() {
        return NotificationModalSerializer.INSTANCE;
    }
}
