package unnamed

/**
 * The trailing content of a settings or menu row that shows an action arrow at its end, beside
 * [NoTrailingContent], which shows nothing, and SwitchTrailing, which shows a switch.
 */
data object ActionTrailingContent : SettingsTrailingContent()
