/*
 * Parameter object carrying a single folder id, with equality, hashing and text form all taken
 * from that id alone.
 */
package unnamed;

public final class MakeFolderDefault extends FolderParamsBase {
    public final long folderId;

    public MakeFolderDefault(long folderId) {
        this.folderId = folderId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MakeFolderDefault) {
            MakeFolderDefault makeFolderDefault = (MakeFolderDefault) obj;
            return this.folderId == makeFolderDefault.folderId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode combines the high and low 32 bits, so ids that are equal under == always
        // hash alike.
        return Long.hashCode(this.folderId);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendLongPair(this.folderId, "MakeFolderDefault(folderId=", ")");
    }
}
