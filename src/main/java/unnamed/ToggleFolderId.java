/*
 * Folder action carrying one folder id. Equality compares only that id, the hash comes from
 * Long.hashCode, and the text form reads like ToggleFolder(folderId=42).
 */
package unnamed;

public final class ToggleFolderId extends FolderAction {
    public final long folderId;

    public ToggleFolderId(long folderId) {
        this.folderId = folderId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Other FolderAction subclasses are never equal to this one, even when they carry the same
        // id.
        if (!(o instanceof ToggleFolderId)) return false;
        ToggleFolderId other = (ToggleFolderId) o;
        return folderId == other.folderId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits of the id, so ids that differ only above
        // bit 31 can still get different hashes.
        return Long.hashCode(folderId);
    }

    @Override
    public final String toString() {
        long id = folderId;
        StringBuilder sb = new StringBuilder("ToggleFolder(folderId=");
        sb.append(id);
        sb.append(")");
        return sb.toString();
    }
}
