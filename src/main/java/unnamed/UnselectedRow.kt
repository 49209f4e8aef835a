package unnamed

/** The trailing mark of an unselected picker row (the kit's [SelectionIndicator], drawing nothing). */
val UnselectedRow: SettingsTrailingContent = SelectionIndicator(false)
