/*
 * Returns the value held by LazySerializers.serializerLazy(), cast to Serializer.
 */
package unnamed;

public final class LazySerializerHolder {
    public final Serializer serializer() {
        return (Serializer) LazySerializers.serializerLazy().getValue();
    }
}
