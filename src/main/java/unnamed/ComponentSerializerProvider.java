/*
 * Returns the value held in LazyComponentSerializers.serializerLazy, cast to Serializer on each
 * call.
 */
package unnamed;

public final class ComponentSerializerProvider {
    public final Serializer serializer() {
        return (Serializer) LazyComponentSerializers.serializerLazy.getValue();
    }
}
