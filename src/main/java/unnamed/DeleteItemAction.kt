/*
 * UI action asking to delete an item, optionally together with the views that depend on it.
 */
package unnamed

class DeleteItemAction(
    val deleteDependentViews: Boolean,
    val item: ItemRef
): UiAction() {
    /**
     * Equality uses only item and the flag, matching hashCode so equal actions hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is DeleteItemAction &&
            item == other.item &&
            deleteDependentViews == other.deleteDependentViews
    }
    override fun hashCode() = 31 * item.hashCode() + deleteDependentViews.hashCode()
    override fun toString() = "DeleteItem(item=$item, deleteDependentViews=$deleteDependentViews)"
}
