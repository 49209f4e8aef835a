package unnamed

/** Filter section action: open the editor of the filter [key] (its chip tapped). */
data class OpenEditorAction(val key: ZDDashboardFilterDefinitionKey) : BaseStateHolder()
