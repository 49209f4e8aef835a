/*
 * Returns the shared DiscussionMetaSerializer.INSTANCE on every call to serializer().
 */
package unnamed;

public final class EventSerializerProvider {
    public final Serializer serializer() {
        return DiscussionMetaSerializer.INSTANCE;
    }
}
