package unnamed

/**
 * Persistent set backed by [map], holding references to its [first] and [last] elements.
 */
internal class LinkedPersistentSet<E>(
    val first: Any?,
    val last: Any?,
    val map: PersistentMapBase<E, E>,
) : AbstractSet<E>(), PersistentElementSet<E> {
    companion object {
        /**
         * Shared and publicly accessible constant for an empty [LinkedPersistentSet].
         * Both ends are [PlatformAdapter.tagFour] and the backing map is [PersistentMapBase.EMPTY].
         */
        val EMPTY = LinkedPersistentSet<Nothing>(
            first = PlatformAdapter.tagFour,
            last = PlatformAdapter.tagFour,
            map = PersistentMapBase.EMPTY
        )
    }

    /**
     * Size and membership come from the backing map alone. The first element only seeds the
     * iterator.
     */
    override val size: Int
        get() = map.size


    override fun contains(element: E): Boolean {
        val map = map
        return map.containsKey(element)
    }

    override fun iterator(): Iterator<E> = SetIterator(map, first)

}
