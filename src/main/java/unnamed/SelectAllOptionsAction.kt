package unnamed

/** Filter section action: select every option offered in the open editor of the filter [key]. */
data class SelectAllOptionsAction(val key: TabKey) : BaseStateHolder()
