package unnamed;

/**
 * Event for a deleted workspace; two events are equal only when both workspaceId and orgId match.
 * (Its R8 supertype, declared nowhere, is dropped: the screen tells the events apart by class alone.)
 */
public final class WorkspaceDeleted {
    public final long workspaceId;
    public final long orgId;

    public WorkspaceDeleted(long workspaceId, long orgId) {
        this.workspaceId = workspaceId;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof WorkspaceDeleted) {
                if ((this.workspaceId == ((WorkspaceDeleted) object).workspaceId)) {
                    if ((this.orgId == ((WorkspaceDeleted) object).orgId)) {
                        return true;
                    }
                    
                    return false;
                }
                
                return false;
            }
            
            return false;
        }
        
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds each 64-bit id to an int first, keeping the hash consistent with
        // equals.
        return Long.hashCode(this.workspaceId) * 31 + Long.hashCode(this.orgId);
    }

    @Override
    public final String toString() {
        return "WorkspaceDeleted(workspaceId=" + this.workspaceId + ", orgId=" + this.orgId + ")";
    }
}
