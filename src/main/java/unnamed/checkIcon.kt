package unnamed

/** A row's end showing the check mark of a picked entry: the kit's [SelectionIndicator] while selected. */
val checkIcon: SettingsTrailingContent = SelectionIndicator(true)
