package unnamed

/** Filter section action: close the editor open for the filter [key] (dialog dismissed, Cancel or Back). */
data class CloseEditorAction(val key: ZDDashboardFilterDefinitionKey) : BaseStateHolder()
