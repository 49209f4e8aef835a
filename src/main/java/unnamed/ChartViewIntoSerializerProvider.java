/*
 * Hands out the AskZiaChartViewIntoSerializer singleton as this type's serializer.
 */
package unnamed;

public final class ChartViewIntoSerializerProvider {
    public final Serializer serializer() {
        return AskZiaChartViewIntoSerializer.INSTANCE;
    }
}
