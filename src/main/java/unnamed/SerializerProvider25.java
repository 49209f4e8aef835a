/*
 * Each call returns the shared ZDSeriesPlotOptionsSerializer.INSTANCE singleton.
 */
package unnamed;

public final class SerializerProvider25 {
    public final Serializer serializer() {
        return ZDSeriesPlotOptionsSerializer.INSTANCE;
    }
}
