package unnamed

/** Filter section action: clear the values applied to the filter [key] ("clear all" sends one per filter). */
data class ClearFilterAction(val key: ZDDashboardFilterDefinitionKey) : BaseStateHolder()
