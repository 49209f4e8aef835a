/*
 * Returns the single ReportConfigSerializer instance as this type's serializer.
 */
package unnamed;

public final class ReportConfigCompanion {
    public final Serializer serializer() {
        return ReportConfigSerializer.INSTANCE;
    }
}
