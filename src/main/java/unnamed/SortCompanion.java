/*
 * Every serializer call returns the shared FolderApiItemSerializer instance.
 */
package unnamed;

public final class SortCompanion {
    public final Serializer serializer() {
        return FolderApiItemSerializer.INSTANCE;
    }
}
