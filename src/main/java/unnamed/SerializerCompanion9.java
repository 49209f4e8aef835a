/*
 * Hands out the shared PivotSerializer2 instance on each serializer call.
 */
package unnamed;

public final class SerializerCompanion9 {
    public final Serializer serializer() {
        return PivotSerializer2.INSTANCE;
    }
}
