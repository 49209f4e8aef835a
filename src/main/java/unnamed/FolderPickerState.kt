/*
 * Picker state bundling loading flags, query, two row lists, selection and error.
 */
package unnamed

data class FolderPickerState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val query: String = "",
    val treeRows: List<Any> = emptyList(),
    val searchResultRows: List<Any> = emptyList(),
    val selectedId: Long? = null,
    val error: Throwable? = null,
) {
    val hasQuery: Boolean
        get() = query.isNotEmpty()

    /**
     * A non-empty query shows searchResultRows; an empty query shows treeRows, even if search
     * results remain.
     */
    val rows: List<Any>
        get() {
            return if (this.hasQuery) searchResultRows else treeRows
        }
}
