/*
 * A FilterIntent carrying a search query string, printed as Search(query=...).
 */
package unnamed

data class SearchQuery2(val query: String) : FilterIntent() {
    override fun toString(): String = "Search(query=$query)"
}
