/*
 * Gives access to the shared ReportSerializer instance through serializer().
 */
package unnamed;

public final class ChartSerializerHolder {

    public final Serializer serializer() {
        return ReportSerializer.instance;
    }
}
