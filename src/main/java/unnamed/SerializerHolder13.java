package unnamed;

public final class SerializerHolder13 {
    public final kotlinx.serialization.KSerializer serializer() {
        // Returns the shared error-result serializer instance on every call.
        return ErrorResultSerializer.INSTANCE;
    }
}
