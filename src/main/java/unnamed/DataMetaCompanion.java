/*
 * Companion whose serializer() hands back ZDPivotChartPropsSerializer's shared instance.
 */
package unnamed;

public final class DataMetaCompanion {
    public final Serializer serializer() {
        return ZDPivotChartPropsSerializer.INSTANCE;
    }
}
