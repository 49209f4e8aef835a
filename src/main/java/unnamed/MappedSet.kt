/*
 * Presents a set in an "outer" form while storing its elements in `delegate` in an "inner" form.
 * Each argument to add, contains, remove and the bulk operations is first passed through
 * `toInner`. Equality, hashing and `toString` pass each stored element through `toOuter`. Size and
 * emptiness come straight from `delegate`, and iteration is handed to `MappingIterator` with this
 * set.
 */
package unnamed

class MappedSet(
    val delegate: MutableSet<Any?>,
    val toOuter: (Any?) -> Any?,
    private val toInner: (Any?) -> Any?
): MutableSet<Any?> {

    override fun add(element: Any?): Boolean {
        val innerElement = toInner(element)
        return delegate.add(innerElement)
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        return delegate.addAll(elements.mapToInner())
    }

    override fun clear() {
        delegate.clear()
    }

    override fun iterator(): MutableIterator<Any?> {
        return MappingIterator(this)
    }

    override fun contains(element: Any?): Boolean {
        val innerElement = toInner(element)
        return delegate.contains(innerElement)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        val innerElements = elements.mapToInner()
        return delegate.containsAll(innerElements)
    }

    override fun isEmpty() = delegate.isEmpty()

    override fun remove(element: Any?): Boolean {
        val innerElement = toInner(element)
        return delegate.remove(innerElement)
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        // The mapped elements are turned into a set before the delegate call, so the delegate's
        // membership checks against them are set lookups.
        return delegate.removeAll(elements.mapToInner().toSet())
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        return delegate.retainAll(elements.mapToInner().toSet())
    }

    override fun equals(other: Any?): Boolean {
        // Elements are compared in outer form, with `containsAll` in both directions, so any `Set`
        // holding the same outer values is equal whatever its implementation.
        return if (other == null || other !is Set<*>) {
            false
        } else {
            val thisOuterList = delegate.mapToOuter()
            other.containsAll(thisOuterList) && thisOuterList.containsAll(other)
        }
    }

    /**
     * The hash is the sum of the outer elements' hashes, with null counting as 0, as the `Set`
     * contract requires; outer `{1, 2}` gives 1 + 2 = 3.
     */
    override fun hashCode(): Int = delegate.fold(0) { acc, e -> acc + (toOuter(e)?.hashCode() ?: 0) }

    /**
     * This is the delegate's count, so two outer values that `toInner` maps to the same inner
     * value count once.
     */
    override val size: Int
        get() = delegate.size

    override fun toString(): String = delegate.mapToOuter().toString()

    /**
     * Both helpers presize the target `ArrayList` to the source collection's size before mapping.
     */
    fun Collection<Any?>.mapToOuter(): ArrayList<Any?> = mapTo(ArrayList(size), toOuter)
    fun Collection<Any?>.mapToInner(): ArrayList<Any?> = mapTo(ArrayList(size), toInner)
}
