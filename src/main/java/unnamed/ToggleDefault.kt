/*
 * UI action that carries a workspace item and a default flag, compared and hashed by both. The
 * constructor accepts a WorkspaceItem but stores it as WorkspaceMeta, which compiles only because
 * WorkspaceItem is usable as a WorkspaceMeta.
 */
package unnamed

class ToggleDefault(
    item: WorkspaceItem,
    @JvmField val isDefault: Boolean
) : UiAction() {

    @JvmField
    val item: WorkspaceMeta = item

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleDefault) return false

        if (this.item != other.item) return false
        return this.isDefault == other.isDefault
    }

    override fun hashCode(): Int {
        val result = this.item.hashCode()
        return result * 31 + this.isDefault.hashCode()
    }

    override fun toString(): String {
        return "ToggleDefault(item=${this.item}, isDefault=${this.isDefault})"
    }
}
