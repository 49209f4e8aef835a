package unnamed

/** Builds read-only lists (the standard library's [listOf]). */
object ListFactory {
    /** A list holding just [element]. */
    @JvmStatic
    fun <T> singletonListOf(element: T): List<T> = listOf(element)

    /** A list holding just [element]. */
    @JvmStatic
    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
}
