/*
 * serializer() returns the shared SharePublicURLConfigSerializer instance and keeps no state.
 */
package unnamed;

public final class ChartSerializerHolder2 {
    public final kotlinx.serialization.KSerializer serializer() {
        return SharePublicURLConfigSerializer.INSTANCE;
    }
}
