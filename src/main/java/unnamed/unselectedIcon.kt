package unnamed

/** A row's end for an entry not picked: the kit's [SelectionIndicator] while not selected (no mark). */
val unselectedIcon: SettingsTrailingContent = SelectionIndicator(false)
