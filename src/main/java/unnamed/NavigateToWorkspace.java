/*
 * UI action that names a workspace and an organization by their ids; equality, hash and text form
 * all use both ids.
 */
package unnamed;

public final class NavigateToWorkspace extends UiAction {

    public final long workspaceId;

    public final long orgId;

    public NavigateToWorkspace(final long workspaceId, final long orgId) {
        this.workspaceId = workspaceId;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToWorkspace)) {
            return false;
        }
        final NavigateToWorkspace navigateToWorkspace = (NavigateToWorkspace) other;
        // Both ids must match; swapping them gives a different action.
        return this.workspaceId == navigateToWorkspace.workspaceId && this.orgId == navigateToWorkspace.orgId;
    }

    @Override
    public final int hashCode() {
        // Equals 31 × hash(workspaceId) + hash(orgId); for example, ids 1 and 2 give 31 + 2 = 33.
        return Long.hashCode(this.orgId) + (Long.hashCode(this.workspaceId) * 31);
    }

    @Override
    public final String toString() {
        // The helpers receive the literal text pieces: workspaceId with its prefix and separator,
        // then orgId with the closing parenthesis.
        StringBuilder valueOf = TextUtils2.buildLongStrings(this.workspaceId, "NavigateToWorkspace(workspaceId=", ", orgId=");
        return StringUtils2.appendLongAndBuild(this.orgId, ")", valueOf);
    }

}
