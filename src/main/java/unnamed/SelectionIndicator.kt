package unnamed

/**
 * A single-choice row's end: a check mark while [selected], nothing otherwise (the picked workspace
 * or account in a settings list).
 */
data class SelectionIndicator(val selected: Boolean) : SettingsTrailingContent()
