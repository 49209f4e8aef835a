package unnamed

/**
 * What a settings or menu row shows at its end: nothing ([NoTrailingContent]), a switch
 * ([SwitchTrailing]) or an action arrow. Rows check the concrete kind to draw it.
 */
abstract class SettingsTrailingContent
