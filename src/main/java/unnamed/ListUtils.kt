/*
 * Static wrappers over the Kotlin standard library's collection extensions, for Java callers. None
 * keeps state, and each returns a new collection except sortInPlace, removeAll and joinTo, which
 * change their argument. Several are twins under different names, such as getOrNull and the
 * indexed elementOrNull, or elementAt and valueAt, so editing one does not change the others.
 * Empty input follows the library: first, last and elementAt throw, and the OrNull forms return
 * null.
 */
package unnamed

/**
 * List and collection helpers over the standard library, in the argument order the callers use:
 * the ones that take an index or a count take it first and the list second (`getOrNull(index,
 * list)`, `drop(n, list)`), except [take], which takes the list first.
 *
 * [joinToString] and [joinTo] take a default mask as their last argument, as the compiler passes
 * it: a set bit means the matching argument was left out (2 prefix, 4 postfix, 32 transform for
 * [joinToString]; one place higher for [joinTo], whose bit 1 is the buffer).
 */
object ListUtils {
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)

    @JvmStatic
    fun <T> elementOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)

    /**
     * Unlike the indexed overload, this one takes no index and returns the first element, or null
     * for an empty list.
     */
    @JvmStatic
    fun <T> elementOrNull(list: List<T>): T? = list.firstOrNull()

    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < size.
     */
    @JvmStatic
    fun <T> elementAt(index: Int, list: List<T>): T = list[index]

    @JvmStatic
    fun <T> valueAt(index: Int, list: List<T>): T = list[index]

    /**
     * Throws NoSuchElementException on an empty iterable.
     */
    @JvmStatic
    fun <T> first(items: Iterable<T>): T = items.first()

    @JvmStatic
    fun <T> firstElement(list: List<T>): T = list.first()

    @JvmStatic
    fun <T> firstOrNull(items: Iterable<T>): T? = items.firstOrNull()

    @JvmStatic
    fun <T> firstItem(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> startValueOrNull(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> itemOrNull(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> last(list: List<T>): T = list.last()

    @JvmStatic
    fun <T> lastItem(list: List<T>): T = list.last()

    @JvmStatic
    fun <T> lastOrNull(list: List<T>): T? = list.lastOrNull()

    @JvmStatic
    fun minOrNull(items: Iterable<Number>): Number? = items.minByOrNull { it.toDouble() }

    @JvmStatic
    fun maxOrNull(items: Iterable<Number>): Number? = items.maxByOrNull { it.toDouble() }

    /**
     * An empty input sums to 0f.
     */
    @JvmStatic
    fun sumOfFloats(items: Iterable<Float>): Float = items.sum()

    @JvmStatic
    fun <T> contains(items: Iterable<T>, element: T): Boolean = items.contains(element)

    @JvmStatic
    fun <T> plus(collection: Collection<T>, elements: Iterable<T>): List<T> = collection + elements

    @JvmStatic
    fun <T> plus(collection: Collection<T>, element: T): List<T> = collection + element

    @JvmStatic
    fun <T> plusElement(collection: Collection<T>, element: T): List<T> = collection.plusElement(element)

    @JvmStatic
    fun <T> withElement(collection: Collection<T>, element: T): List<T> = collection + element

    /**
     * Removes only the first equal element: [1, 2, 1] minus 1 gives [2, 1].
     */
    @JvmStatic
    fun <T> minus(items: Iterable<T>, element: T): List<T> = items - element

    @JvmStatic
    fun <T> concatLists(first: Collection<T>, second: Iterable<T>): List<T> = first + second

    /**
     * Returns a fresh ArrayList that the caller may mutate, unlike the read-only result of
     * concatLists.
     */
    @JvmStatic
    fun <T> concatenate(first: Collection<T>, second: Iterable<T>): ArrayList<T> = ArrayList<T>(first).apply { addAll(second) }

    /**
     * A null second argument is appended as the text "null", so "a" and null give "anull".
     */
    @JvmStatic
    fun concatStrings(first: String, second: Any?): String = first + second

    /**
     * The list is a fixed-size view backed by the vararg array.
     */
    @JvmStatic
    fun <T> listOfArgs(vararg elements: T): List<T> = elements.asList()

    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> copyItems(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> toMutableList(collection: Collection<T>): MutableList<T> = collection.toMutableList()

    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()

    @JvmStatic
    fun <T> toMutableSet(items: Iterable<T>): MutableSet<T> = items.toMutableSet()

    @JvmStatic
    fun toFloatArray(collection: Collection<Float>): FloatArray = collection.toFloatArray()

    @JvmStatic
    fun <T : Any> filterNotNull(items: Iterable<T?>): List<T> = items.filterNotNull()

    @JvmStatic
    fun <T> asSequence(items: Iterable<T>): Sequence<T> = items.asSequence()

    /**
     * Throws IllegalArgumentException for a negative n. An n larger than the size returns the
     * whole list, and drop and dropLast handle n the same way.
     */
    @JvmStatic
    fun <T> take(list: List<T>, n: Int): List<T> = list.take(n)

    @JvmStatic
    fun <T> drop(n: Int, list: List<T>): List<T> = list.drop(n)

    @JvmStatic
    fun <T> dropLast(n: Int, list: List<T>): List<T> = list.dropLast(n)

    /**
     * The result is as long as the shorter input. Extra elements of the longer input are dropped.
     */
    @JvmStatic
    fun <T, R> zip(first: Iterable<T>, second: Iterable<R>): List<Pair<T, R>> = first.zip(second)

    /**
     * Copies the sorted result into a new ArrayList. sortInPlace below reorders the caller's list
     * instead.
     */
    @JvmStatic
    fun <T : Comparable<T>> sorted(items: Iterable<T>): ArrayList<T> = ArrayList(items.sorted())

    @JvmStatic
    fun <T : Comparable<T>> sortInPlace(list: MutableList<T>) = list.sort()

    @JvmStatic
    fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)

    @JvmStatic
    fun <T> removeAll(list: MutableList<T>, predicate: (T) -> Boolean): Boolean = list.removeAll(predicate)

    /**
     * A null prefix or postfix becomes "" even when its bit is clear. For example, ["a","b"] with
     * separator ", ", prefix "[" and mask 0 gives "[a, b"; with mask 2 the prefix is ignored and
     * the result is "a, b".
     */
    @JvmStatic
    fun <T> joinToString(
        items: Iterable<T>,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((T) -> CharSequence)?,
        mask: Int,
    ): String = items.joinToString(
        separator = separator,
        prefix = if (mask and 2 != 0) "" else prefix ?: "",
        postfix = if (mask and 4 != 0) "" else postfix ?: "",
        transform = if (mask and 32 != 0) null else transform,
    )

    /**
     * Each bit is doubled because buffer takes bit 1. A mask of 4 drops the prefix, not 2 as in
     * joinToString.
     */
    @JvmStatic
    fun <T, A : Appendable> joinTo(
        items: Iterable<T>,
        buffer: A,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((T) -> CharSequence)?,
        mask: Int,
    ): A = items.joinTo(
        buffer = buffer,
        separator = separator,
        prefix = if (mask and 4 != 0) "" else prefix ?: "",
        postfix = if (mask and 8 != 0) "" else postfix ?: "",
        transform = if (mask and 64 != 0) null else transform,
    )

    /** Fails with [NullPointerException] naming the position of the first null among [values]. */
    @JvmStatic
    fun checkArgument(vararg values: Any?) {
        // Stops at the first null, using a zero-based position: checkArgument(x, null, null)
        // throws "Argument 1 must not be null".
        values.forEachIndexed { index, value ->
            if (value == null) throw NullPointerException("Argument $index must not be null")
        }
    }
}
