package unnamed

/** Share screen action: select or unselect the roster row of [rosterId] (the shared-to address). */
data class ToggleRosterSelectionAction(val rosterId: String) : ConfigAction()
