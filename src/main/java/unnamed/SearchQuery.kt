/*
 * A `FilterIntent` carrying a search text; it prints as `Search(query=...)`.
 */
package unnamed

data class SearchQuery(
    val query: String
) : FilterIntent() {
    override fun toString(): String {
        return "Search(query=$query)"
    }
}
