/*
 * Holds an optional filter key and a search query; equality compares both.
 */
package unnamed

public data class Search(
    val key: ZDDashboardFilterDefinitionKey?,
    val query: String
) : BaseStateHolder()
