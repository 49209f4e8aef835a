package unnamed

/**
 * The R8 comparator class behind SlotHolder.refreshViews' sort, the two kinds constructed there: kind 12 compares by
 * [step] as a selector (compareBy), kind 13 wraps [step] as a comparator and puts nulls first (nullsFirst).
 */
class ComparatorStep(@JvmField val step: Any, @JvmField val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        12 -> compareValuesBy(a, b, step as (Any?) -> Comparable<*>?)
        else -> nullsFirst(step as Comparator<Any>).compare(a, b)
    }
}
