/*
 * Returns ConsentSerializer.INSTANCE, the same object on every call.
 */
package unnamed;

public final class SerializerCompanion5{
    public final Serializer serializer() {
        return ConsentSerializer.INSTANCE;
    }
}
