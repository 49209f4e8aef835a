/*
 * Returns DataModelSerializer.INSTANCE, holding no state of its own.
 */
package unnamed;

public final class SerializerHolder8 {

    public final Serializer serializer() {
        return DataModelSerializer.INSTANCE;
    }

}
