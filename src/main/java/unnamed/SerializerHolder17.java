/*
 * Returns the Serializer held by SerializableModel17's cached delegate.
 */
package unnamed;

public final class SerializerHolder17 {
   public final Serializer serializer() {
      return (Serializer)SerializableModel17.cachedSerializerDelegate().getValue();
   }
}
