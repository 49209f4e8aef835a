/*
 * Returns the single shared ItemSerializer instance as this type's serializer.
 */
package unnamed;

public final class ItemSerializerHolder {
    public final DataSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
