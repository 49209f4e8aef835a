/*
 * Carries a workspace and the previous default as a UI action, and compares, hashes and prints by
 * both fields, either of which may be null.
 */
package unnamed

class SetDefaultWorkspace(
    val workspace: WorkspaceMeta?,
    val previousDefault: WorkspaceMeta?
) :
    UiAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetDefaultWorkspace) return false
        if (workspace != other.workspace) return false
        if (previousDefault != other.previousDefault) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so two actions with both fields null hash to 0 and compare
        // equal.
        var result = workspace?.hashCode() ?: 0
        result = 31 * result + (previousDefault?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SetDefaultWorkspace(workspace=$workspace, previousDefault=$previousDefault)"
    }
}
