/*
 * Holds one Serializer, set at construction and never replaced.
 */
package unnamed;

public final class SerializerHolder2 {
    public final Serializer serializer;

    public SerializerHolder2(Serializer serializer) {
        this.serializer = serializer;
    }
}
