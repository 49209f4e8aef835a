/*
 * Folder parameter identified by a single long folderId; equality, hash and the
 * DrillFolder(folderId=...) text form all come from that id alone.
 */
package unnamed;

public final class DrillFolder extends FolderParamsBase {
    public final long folderId;

    public DrillFolder(long j) {
        this.folderId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrillFolder)) {
            return false;
        }
        return this.folderId == ((DrillFolder) obj).folderId;
    }

    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, and it agrees with equals because
        // both use only folderId.
        return Long.hashCode(this.folderId);
    }

    public final String toString() {
        return StringBuilderUtils.appendLongPair(this.folderId, "DrillFolder(folderId=", ")");
    }
}
