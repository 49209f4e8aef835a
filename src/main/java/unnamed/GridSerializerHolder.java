/*
 * Returns the shared serializer instance for view list items.
 */
package unnamed;

public final class GridSerializerHolder {
    public final Serializer serializer() {
        return ZDViewListItemSerializer.INSTANCE;
    }
}
