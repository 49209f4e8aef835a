package unnamed

/** Filter section action: apply the draft values of the filter [key] (the editor's primary button in apply mode). */
data class ApplyFilterAction(val key: ZDDashboardFilterDefinitionKey) : BaseStateHolder()
