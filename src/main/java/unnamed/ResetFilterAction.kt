package unnamed

/** Filter section action: reset the filter [key] (the editor's primary button in reset mode, [ConfirmReset]). */
data class ResetFilterAction(val key: ZDDashboardFilterDefinitionKey) : BaseStateHolder()
