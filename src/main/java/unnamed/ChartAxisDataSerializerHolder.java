/*
 * Returns the static ChartAxisDataSerializer.INSTANCE on each call and creates nothing.
 */
package unnamed;

public final class ChartAxisDataSerializerHolder {
    public final Serializer serializer() {
        return ChartAxisDataSerializer.INSTANCE;
    }
}
