package unnamed;

public final class SerializerHolder5 {
    /**
     * Reads Priority's cached serializer on every call; the value must be a KSerializer or the cast
     * throws.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) Priority.access$get$cachedSerializer$cp().getValue();
    }
}
