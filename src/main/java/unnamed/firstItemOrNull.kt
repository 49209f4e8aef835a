package unnamed

/** The first element of this collection as a [T], or null when it is empty. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> Iterable<*>.firstItemOrNull(): T? = firstOrNull() as T?
