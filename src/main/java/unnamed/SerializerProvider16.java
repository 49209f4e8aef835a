/*
 * Returns the value of SerializedModel's cached serializer delegate, cast to Serializer.
 */
package unnamed;

public final class SerializerProvider16 {
    

    public final Serializer serializer() {
        return (Serializer) SerializedModel.cachedSerializerDelegate().getValue();
    }
    
}
