/*
 * A value holder that pairs a workspace id with its entry list; equality, hashing and the text
 * form all come from both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class WorkspaceSnapshot {
    public final long workspaceId;
    public final ArrayList entries;
    public WorkspaceSnapshot(long workspaceId, ArrayList entries) {
        this.workspaceId = workspaceId;
        this.entries = entries;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkspaceSnapshot other)) {
            return false;
        }
        // Entries are compared with list equality, so the order of elements matters.
        if (this.workspaceId != other.workspaceId || !this.entries.equals(other.entries)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Matches equals: both fields feed the hash, with the id's hash multiplied by 31.
        return this.entries.hashCode() + (Long.hashCode(this.workspaceId) * 31);
    }
    @Override
    public final String toString() {
        // The text form is labelled WorkspaceRawSnapshot, not the class name.
        return "WorkspaceRawSnapshot(workspaceId=" + this.workspaceId + ", entries=" + this.entries + ")";
    }
}
