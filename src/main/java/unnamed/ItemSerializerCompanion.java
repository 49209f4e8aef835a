/*
 * Returns the single shared AttachmentInfoSerializer instance whenever serializer() is called.
 */
package unnamed;

public final class ItemSerializerCompanion {

  public final Serializer serializer() {
    return AttachmentInfoSerializer.INSTANCE;
  }
}
