/*
 * Returns the shared CustomCellSerializer instance as the serializer.
 */
package unnamed;

public final class ZDAppConfigSerializers {
    public final Serializer serializer() {
        return CustomCellSerializer.instance;
    }
}
