package unnamed

/**
 * Filter options state.
 */
data class FilterOptionsState(
    val options: List<FilterOption> = emptyList(),
    val selectedOptions: List<FilterOption> = emptyList(),
    val visibleOptions: List<FilterOption> = options,
    val nextOffset: Int? = null,
    val pageSize: Int = 200,
    val query: String = "",
    val isLoading: Boolean = true,
    val errorMessage: String? = null
) {
    /**
     * Apply query and fetched options to local state.
     */
    fun withQuery(
        query: String,
        fetchedOptions: List<FilterOption>,
        nextOffset: Int?
    ): FilterOptionsState {
        // Known options only grow: selected first, then those already held, then the fetched page,
        // so a later page adds to the list instead of replacing it.
        val updatedOptions = (selectedOptions + options + fetchedOptions).distinct()
        val updatedVisible = if (query.isBlank()) {
            // With a blank query, selected options come ahead of the fetched ones, so they stay
            // visible even when the fetched page lacks them.
            selectedOptions.mergeDistinct(fetchedOptions)
        } else {
            // With a query, only fetched results show, ordered by match on title. Selected options
            // absent from the results are hidden.
            fetchedOptions.distinct().sortByMatch(query) { listOf(it.displayName) }
        }
        
        // Any applied result ends loading and clears an earlier error.
        return copy(
            options = updatedOptions,
            selectedOptions = selectedOptions,
            visibleOptions = updatedVisible,
            nextOffset = nextOffset,
            query = query,
            isLoading = false,
            errorMessage = null
        )
    }

    override fun toString(): String {
        return "ZDFilterOptionsState(options=$options, selectedOptions=$selectedOptions, visibleOptions=$visibleOptions, nextOffset=$nextOffset, pageSize=$pageSize, query=$query, isLoading=$isLoading, errorMessage=$errorMessage)"
    }
    
    companion object {
        /**
         * Fallback merge to keep selected options visible.
         */
        fun List<FilterOption>.mergeDistinct(values: List<FilterOption>): List<FilterOption> {
            return (this + values).distinct()
        }

        /**
         * Orders the items by how well the best of [texts] of each matches [query], ignoring case: equal first,
         * then those starting with it, then those containing it, then the rest; the order within each group is kept.
         */
        fun <T> List<T>.sortByMatch(query: String, texts: (T) -> List<String>): List<T> {
            val q = query.trim()
            return sortedBy { item ->
                texts(item).minOfOrNull { value ->
                    when {
                        value.equals(q, ignoreCase = true) -> 0
                        value.startsWith(q, ignoreCase = true) -> 1
                        value.contains(q, ignoreCase = true) -> 2
                        else -> 3
                    }
                } ?: 3
            }
        }
    }
}
