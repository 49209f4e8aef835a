/*
 * Walks a DestinationGroup's nodes array by index. remove detaches the last returned destination
 * and marks its slot DELETED, flagging garbage instead of shifting the entries.
 */
package unnamed
import androidx.navigation.NavDestination

class ContainerIterator(private val owner: DestinationGroup) : MutableIterator<NavDestination> {
    /**
     * Starts at -1 so that the first next() reads index 0.
     */
    private var position = -1
    private var canRemove = false

    override fun hasNext(): Boolean = position + 1 < owner.nodes.size()

    @Suppress("UNCHECKED_CAST")
    override fun next(): NavDestination {
        if (!hasNext()) throw NoSuchElementException()
        canRemove = true
        return owner.nodes.valueAt(++position) as NavDestination
    }

    override fun remove() {
        if (!canRemove) error("You must call next() before you can remove an element")
        val c = owner.nodes
        val toRemove = c.valueAt(position) as NavDestination
        toRemove.parent = null
        // Mark the slot as deleted; the array is compacted later.
        val values = c.values
        if (values[position] !== SparseArrayDefaults.DELETED) {
            values[position] = SparseArrayDefaults.DELETED
            c.garbage = true
        }
        // Stepping back means the following next() reads this same index again, and resetting
        // canRemove blocks a second remove until next() has been called.
        position--
        canRemove = false
    }
}
