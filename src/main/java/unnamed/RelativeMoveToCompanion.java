/*
 * Returns the single shared TickLabelRangeSerializer instance.
 */
package unnamed;

public final class RelativeMoveToCompanion {
    public final Serializer serializer() {
        return TickLabelRangeSerializer.instance;
    }
}
