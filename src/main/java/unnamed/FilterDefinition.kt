package unnamed

/**
 * One filter of a dashboard, as its filter load gives it: the [key] it is stored under, its [name], the [editorSpec]
 * its editor sheet shows, the views it is turned on or off for ([overrides], by view id), its default value
 * ([defaultOptions]) and first option list ([initialSearch]), and the column its options are searched in ([fieldId]).
 */
data class FilterDefinition(
    val key: TabKey,
    val name: String,
    val editorSpec: FilterSpec? = null,
    val overrides: Map<String, Boolean> = emptyMap(),
    val defaultOptions: FilterState2 = NoFilter,
    val initialSearch: FilterOptionsState = FilterOptionsState(isLoading = false),
    val fieldId: Int? = null,
) {
    /** The criteria [value] applies with this filter: a list filter's chosen option ids, comma separated. */
    fun criteriaOf(value: Any?): String = (value as? ListState)?.selected?.joinToString(",").orEmpty()
}
