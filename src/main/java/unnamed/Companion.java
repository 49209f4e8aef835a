package unnamed;

public final class Companion {
    /**
     * Returns the same serializer instance on every call.
     */
    public final Serializer serializer() {
        return PeriodAsStringSerializer.INSTANCE;
    }
}
