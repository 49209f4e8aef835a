/*
 * Every serializer call returns the shared MonthSerializer instance.
 */
package unnamed;

public final class ChartStyleCompanion {
    public final Serializer serializer() {
        return MonthSerializer.INSTANCE;
    }
}
