package unnamed

/** The element of [list] at [index], or null when the index is outside it ([ListUtils.getOrNull]). */
fun <T> itemAtOrNull(index: Int, list: List<T>): T? = ListUtils.getOrNull(index, list)
