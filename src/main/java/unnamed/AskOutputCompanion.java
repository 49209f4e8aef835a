package unnamed;

public final class AskOutputCompanion {
    /**
     * Always returns the shared AskOutputSerializers instance.
     */
    public final KSerializer serializer() {
        return AskOutputSerializers.INSTANCE;
    }
}
