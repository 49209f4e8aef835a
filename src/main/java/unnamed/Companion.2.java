package unnamed;

/**
 * Returns the one shared ReportDisplayErrorSerializer instance; nothing is created per call.
 */
public final class Companion {
    public final Serializer serializer() {
        ReportDisplayErrorSerializer serializer = ReportDisplayErrorSerializer.INSTANCE;
        return serializer;
    }
}
