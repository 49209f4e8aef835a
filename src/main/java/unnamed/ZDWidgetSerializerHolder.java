/*
 * serializer() returns the shared ZDWidgetSerializer instance and keeps no state.
 */
package unnamed;

public final class ZDWidgetSerializerHolder {
    public final Serializer serializer() {
        return ZDWidgetSerializer.INSTANCE;
    }
}
