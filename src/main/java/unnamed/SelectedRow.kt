package unnamed

/** The trailing mark of a selected picker row (the kit's [SelectionIndicator], drawn as the check mark). */
val SelectedRow: SettingsTrailingContent = SelectionIndicator(true)
