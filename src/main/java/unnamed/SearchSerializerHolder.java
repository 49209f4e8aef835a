/*
 * Returns the single SearchSerializer instance on every call to serializer().
 */
package unnamed;

public final class SearchSerializerHolder {
    public final Serializer serializer() {
        return SearchSerializer.INSTANCE;
    }
}
