package unnamed

import com.zoho.dashboards.zdfeature.filter.ui.editor.FilterContext

/**
 * One filter of a dashboard or a report, as its filter load gives it: the [key] it is stored under, its [name], the [editorSpec]
 * its editor sheet shows, the views it is turned on or off for ([overrides], by view id), its default value
 * ([defaultOptions]) and first option list ([initialSearch]), and the column its options are searched in ([fieldId]).
 */
data class FilterDefinition(
    val key: ZDDashboardFilterDefinitionKey,
    val name: String,
    val editorSpec: FilterSpec? = null,
    val overrides: Map<String, Boolean> = emptyMap(),
    val defaultOptions: FilterState2 = NoFilter,
    val initialSearch: FilterOptionsState = FilterOptionsState(isLoading = false),
    val fieldId: Int? = null,
) {
    /**
     * The criteria [value] applies with this filter: the vmf_info its kind sends for it (ToFilterRequest, the option
     * names from [options]), as JSON text keyed by column; blank when it sends none.
     */
    fun criteriaOf(value: Any?, options: FilterOptionsState): String = editorSpec?.let { spec ->
        ToFilterRequest.toFilterRequest(spec, value as? FilterState2 ?: NoFilter, FilterContext(options = options.options, optionsState = options))
            .value?.json?.toString()
    }.orEmpty()
}
