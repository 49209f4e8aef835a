/*
 * Returns the same shared serializer instance on every call instead of building a new one.
 */
package unnamed;

public final class Companion2 {
    public final Serializer serializer() {
        return ZiaInsightGroupDataSerializer.INSTANCE;
    }
}
