/*
 * Returns the shared SubTotalCellSerializer instance as this holder's serializer.
 */
package unnamed;

public final class CompanionSerializerHolder {
    public final Serializer serializer() {
        return SubTotalCellSerializer.INSTANCE;
    }
}
