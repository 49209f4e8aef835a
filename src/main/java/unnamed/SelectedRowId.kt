package unnamed

/** The picker row that is selected (the Ask Zia folder picker passes `SelectedRowId(state.selectedId)`); null = none. */
data class SelectedRowId(val id: Long?)
