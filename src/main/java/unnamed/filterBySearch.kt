package unnamed

/**
 * The items whose text (as [text] reads it) holds [query], ignoring case, in their input order: the app's search
 * rule (the home screen's and the explorer's filters match the same way).
 */
fun <T> filterBySearch(query: String, items: List<T>, text: (T) -> String): List<T> =
    items.filter { text(it).contains(query, ignoreCase = true) }
