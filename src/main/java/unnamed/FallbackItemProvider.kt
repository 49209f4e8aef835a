package unnamed

/**
 * Gives the item at an index, or the given fallback where it holds none (DispatchingLambda2 case 21).
 * Not [ItemProvider], which the lazy-layout copies use in another sense.
 */
interface FallbackItemProvider {
    val fallback: Any?

    fun getItem(index: Int, fallback: Any?): Any?
}
