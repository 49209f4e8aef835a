/*
 * Returns the folder modal serializer singleton to callers needing a KSerializer.
 */
package unnamed;

public final class SerializerHolder6 {
    public final kotlinx.serialization.KSerializer serializer() {
        return FolderModalSerializer.INSTANCE;
    }
}
