/*
 * Keeps an observable list of recent search tags and a derived list of their labels, and resets
 * the query text after every add attempt.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf

class RecentSearches {
    val entries = mutableStateListOf<ZDTag>().apply { addAll(emptyList()) }
    // The tag labels in list order (SwitchedFunction0 kind 25), re-derived when entries change.
    val lazyState: State<List<String>> = derivedStateOf { entries.map { it.text } }
    val queryText = StateFactory2.createState("")

    fun addSearch(search: ZDTag) {
        // For example, "  sales " becomes "sales", and blank input adds nothing.
        val trimmed = search.text.trim().toString()
        if (trimmed.isNotEmpty()) {
            if (entries.isNotEmpty()) {
                for (tag in entries) {
                    // An existing label equal to the trimmed text blocks the add, so the entry is
                    // neither duplicated nor moved.
                    if (tag.text == trimmed) {
                        queryText.value = ""
                        return
                    }
                }
            }
            // The stored tag uses the trimmed text but keeps the incoming selected flag and scope.
            entries.add(ZDTag(trimmed, search.selected, search.scope))
        }
        queryText.value = ""
    }
}
