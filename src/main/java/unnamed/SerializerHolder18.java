package unnamed;

/**
 * Every call returns the same shared RtSerializer instance.
 */
public final class SerializerHolder18 {
    public final Serializer serializer() {
        return RtSerializer.INSTANCE;
    }
}
