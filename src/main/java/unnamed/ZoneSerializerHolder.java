/*
 * Supplies the shared ZoneSerializer instance through serializer().
 */
package unnamed;

public final class ZoneSerializerHolder {
   public final Serializer serializer() {
      return ZoneSerializer.INSTANCE;
   }
}
