package unnamed

import androidx.compose.runtime.mutableStateListOf

internal class RecentSearches {
    val entries = mutableStateListOf<ZDTag>().apply { addAll(emptyList()) }
    val lazyState: Item = StateFactory2.createLazy(SwitchedFunction0(this))
    val queryText = StateFactory2.createState("")

    /**
     * Text is trimmed before it is compared and stored. Blank text or an exact duplicate adds
     * nothing, and queryText is cleared on every path.
     */
    fun addSearch(search: ZDTag) {
        val trimmed = search.text.trim().toString()
        if (trimmed.isNotEmpty()) {
            if (entries.isNotEmpty()) {
                for (tag in entries) {
                    if (tag.text == trimmed) {
                        queryText.value = ""
                        return
                    }
                }
            }
            entries.add(ZDTag(trimmed, search.selected, search.scope))
        }
        queryText.value = ""
    }
}
