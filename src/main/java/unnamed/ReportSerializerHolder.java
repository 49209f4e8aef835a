/*
 * Hands out the shared DashboardSerializer3 singleton as this type's Serializer.
 */
package unnamed;

public final class ReportSerializerHolder {
    public final Serializer serializer() {
        return DashboardSerializer3.INSTANCE;
    }
}
