/*
 * Hands out ReportDisplayErrorSerializer's single instance as this companion's serializer.
 */
package unnamed;

public final class Companion4 {
    public final Serializer serializer() {
        ReportDisplayErrorSerializer serializer = ReportDisplayErrorSerializer.INSTANCE;
        return serializer;
    }
}
