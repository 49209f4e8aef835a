/*
 * Value object keyed by a workspace id and an org id, with equality, hashing and text all built
 * from both.
 */
package unnamed;

public final class LoadState2 extends TrashAction {
    public final long workspaceId;
    public final long orgId;

    public LoadState2(long workspaceId, long orgId) {
        this.workspaceId = workspaceId;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadState2)) {
            return false;
        } else if (this.workspaceId != ((LoadState2) other).workspaceId) {
            return false;
        } else {
            return this.orgId == ((LoadState2) other).orgId;
        }
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * hash(workspaceId) + hash(orgId), consistent with equals comparing both
        // ids.
        int result = Long.hashCode(this.workspaceId);
        result = result * 31 + Long.hashCode(this.orgId);
        return result;
    }

    @Override
    public final String toString() {
        // Labels and separators are passed in order, and the org id and the closing parenthesis
        // are appended last.
        StringBuilder sb = TextUtils2.buildLongStrings
                (this.workspaceId, "Load(workspaceId=", ", orgId=");
        return StringUtils2.appendLongToString(this.orgId, ")", sb);
    }
}
