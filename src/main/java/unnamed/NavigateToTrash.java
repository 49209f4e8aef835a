/*
 * UI action carrying workspaceId and orgId, with equality, hashing and toString built from both
 * values.
 */
package unnamed;

public final class NavigateToTrash extends UiAction {
    public final long workspaceId;
    public final long orgId;

    public NavigateToTrash(long workspaceId, long orgId) {
        this.workspaceId = workspaceId;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToTrash)) return false;
        NavigateToTrash that = (NavigateToTrash) other;
        // Two actions are equal only when both ids match.
        if (this.workspaceId != that.workspaceId) return false;
        return this.orgId == that.orgId;
    }

    @Override
    public final int hashCode() {
        // The workspace hash is multiplied by 31 before orgId's is added, so swapping the two ids
        // usually changes the hash.
        int result = Long.hashCode(this.workspaceId) * 31;
        return Long.hashCode(this.orgId) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NavigateToTrash(workspaceId=");
        sb.append(this.workspaceId);
        sb.append(", orgId=");
        return StringUtils2.appendClosing(this.orgId, ")", sb);
    }
}
