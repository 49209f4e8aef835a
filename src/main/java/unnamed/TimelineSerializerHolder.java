/*
 * Returns the single shared PropSerializer instance as this type's serializer.
 */
package unnamed;

public final class TimelineSerializerHolder {
    public final DataSerializer serializer() {
        return PropSerializer.INSTANCE;
    }
}
