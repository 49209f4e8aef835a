package unnamed

/** Share screen action: clear the roster selection (no roster entry stays selected). */
data object ClearRosterSelectionAction : ConfigAction()
