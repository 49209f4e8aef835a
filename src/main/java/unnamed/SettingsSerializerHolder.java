/*
 * Returns the shared ZDPreparedDrillColumnSerializer instance from its serializer accessor.
 */
package unnamed;

public final class SettingsSerializerHolder {
   public final Serializer serializer() {
      return ZDPreparedDrillColumnSerializer.INSTANCE;
   }
}
