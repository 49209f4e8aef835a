/*
 * Returns the single shared SubTotalConfigSerializer instance.
 */
package unnamed;

public final class ShareActionSerializerHolder {
    public final Serializer serializer() {
        return SubTotalConfigSerializer.INSTANCE;
    }
}
