/*
 * serializer() always returns the one shared ZDPreparedChartInputSerializer.INSTANCE.
 */
package unnamed;

public final class ChartInputCompanion {

    public final Serializer serializer() {
        return ZDPreparedChartInputSerializer.INSTANCE;
    }
}
