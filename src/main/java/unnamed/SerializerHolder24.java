/*
 * Returns the Serializer held in ContentBlock's lazy value.
 */
package unnamed;

public final class SerializerHolder24 {
    public final Serializer serializer() {
        return (Serializer) ContentBlock.lazy.getValue();
    }
}
