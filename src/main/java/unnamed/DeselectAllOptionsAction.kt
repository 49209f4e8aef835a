package unnamed

/** Filter section action: clear every option selected in the open editor of the filter [key]. */
data class DeselectAllOptionsAction(val key: TabKey) : BaseStateHolder()
