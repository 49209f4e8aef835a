package unnamed

/** Filter section action: the open editor of the filter [key] now holds [options] (the editor sheet's changed value). */
data class SetFilterValueAction(val key: ZDDashboardFilterDefinitionKey, val options: FilterState2) : BaseStateHolder()

/** Filter section action: the "nothing changed" confirmation of the filter [key]'s editor is accepted (the editor closes). */
data class ConfirmNoChangeAction(val key: ZDDashboardFilterDefinitionKey) : BaseStateHolder()

/** Filter section action: fetch the options of the filter [key] again for its stored query. */
data class ReloadOptionsAction(val key: ZDDashboardFilterDefinitionKey) : BaseStateHolder()

/** Filter section action: load the filters of the dashboard's current scope again. */
data object RetryFiltersAction : BaseStateHolder()
