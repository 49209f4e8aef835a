package unnamed

/**
 * Immutable; every with* method returns a changed copy and leaves this instance as it was.
 */
data class ZDDashboardFilterStore(
    /**
     * Store all scope level values such as loading states
     */
    val scopeStates: Map<ValueKey, DashboardFilterScopeState> = emptyMap(),

    /**
     * Store last applied filter value by filter definition id
     */
    val appliedStateByDefinition: Map<ZDDashboardFilterDefinitionKey, String> = emptyMap(),

    /**
     * This store will contain all definition level values
     */
    val engine: FilterStore2 = FilterStore2()
) {
    /**
     * Like the other engine updates here, this passes resetApplied = true.
     */
    fun withAppliedValue(definitionId: ZDDashboardFilterDefinitionKey, appliedValue: String?): ZDDashboardFilterStore {
        return copy(
            engine = engine.update(
                definitionId,
                true,
                { StoreActionFunction(appliedValue, 2)(it) as ValueStatus }
            )
        )
    }

    /**
     * Marks only the given scope as loading, starting from a default state when none exists; other
     * fields of an existing state are kept.
     */
    fun withScopeState(scopeId: ValueKey) : ZDDashboardFilterStore{
        return copy(
            scopeStates = scopeStates + (scopeId to (scopeStates[scopeId] ?: DashboardFilterScopeState())
                .copy(isLoading = true))
        )
    }

    /** Puts the filter's applied and edited values back to its default and drops the criteria last applied with it. */
    fun withoutValue(definitionId: ZDDashboardFilterDefinitionKey): ZDDashboardFilterStore {
        val none = engine.definitions[definitionId]?.defaultOptions ?: NoFilter
        return copy(
            appliedStateByDefinition = appliedStateByDefinition - definitionId,
            engine = engine.update(definitionId, false) { it.copy(appliedValue = none, editedValue = none) },
        )
    }

    fun withFilterLabel(definitionId : ZDDashboardFilterDefinitionKey, label:String) : ZDDashboardFilterStore{
        return copy(
            engine = engine.update(definitionId, true, { StoreActionFunction(label, 1)(it) as ValueStatus })
        )
    }

    /**
     * Applies a fetched page of [options] (text values) for the query [displayLabel] to the
     * filter's option state; [appliedOptionIndex] is the page's next offset (null on the last page).
     */
    fun withOptions(
        definitionId: ZDDashboardFilterDefinitionKey , options: List<String>, appliedOptionIndex: Int?, displayLabel: String
    ) : ZDDashboardFilterStore{
        return copy(
            engine = engine.update(definitionId, true, { it.copy(filterState = it.filterState.withQuery(displayLabel,
                options.map { option -> FilterOption(option, option) }, appliedOptionIndex)) })
        )
    }
}
