package unnamed

/**
 * The trailing content of a settings or menu row that shows nothing at its end, beside
 * SwitchTrailing, which shows a switch.
 */
data object NoTrailingContent : SettingsTrailingContent()
