/*
 * Hands out the shared DiagnosticRangeSerializer instance as this type's serializer.
 */
package unnamed;

public final class DataSectionCompanion {
    public final Serializer serializer() {
        return DiagnosticRangeSerializer.INSTANCE;
    }
}
