package unnamed

/** Share screen action: apply the edited permissions to the roster row being edited (SharingViewModel.toggleRosterRow). */
object ToggleRosterRowAction : ConfigAction()
