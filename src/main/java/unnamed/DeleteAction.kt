/*
 * Trash action naming a view to delete, optionally together with its dependents.
 */
package unnamed

data class DeleteAction(val viewId: String, val withDependents: Boolean) : TrashAction() {
    override fun toString(): String = "Delete(viewId=$viewId, withDependents=$withDependents)"
}
