/*
 * Returns the shared HolderModelSerializer instance as the serializer for this holder.
 */
package unnamed;

public final class ZDSerializerHolder3 {
    public final Serializer serializer() {
        return HolderModelSerializer.INSTANCE;
    }
}
