/*
 * Companion lookup that returns the shared ZDDriverRowDetailSerializer instance on each call.
 */
package unnamed;

public final class DataSerializerCompanion {
    public final Serializer serializer() {
        return ZDDriverRowDetailSerializer.INSTANCE;
    }
}
