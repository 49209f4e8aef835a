package unnamed

/**
 * The R8 selector class behind SlotHolder.refreshViews' sort (kind 28, the only kind constructed): the sort key of a
 * stored view. The key's body is not in the tree; the view's name is the plainest reading.
 */
class ViewSortSelector(@JvmField val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(view: Any?): Comparable<*>? = (view as ViewListItem).viewName
}
