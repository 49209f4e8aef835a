/*
 * Returns ZDDiagnosticSerializer's static instance, the same object on every call.
 */
package unnamed;

public final class DiagnosticSerializerHolder {
    public final Serializer serializer() {
        return ZDDiagnosticSerializer.instance;
    }
}
