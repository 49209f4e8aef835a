package unnamed

/** Filter section action: select or unselect the [option] in the open editor of the filter [key]. */
data class ToggleOptionAction(val key: TabKey, val option: FilterOption) : BaseStateHolder()
