package unnamed

/** The standard library's iterable helpers under the name these callers use. */
object IterableHelpers {
    /** The iterable's size when it is a collection, else [default] (the stdlib's collectionSizeOrDefault). */
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default

    /** The stdlib's sortedWith: a new list in [comparator]'s order (stable). */
    @JvmStatic
    fun <T> sortedWith(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> = iterable.sortedWith(comparator)
}
