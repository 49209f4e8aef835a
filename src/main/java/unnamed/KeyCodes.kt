package unnamed

import androidx.compose.ui.input.key.Key

/**
 * compose-ui's key codes as the compiled key-event check (ModifierUtils.isNavigationKey, foundation's "is Enter" test)
 * reads them: Key's packed Long values, and [matches] = Key equality. [DEFAULT_KEY] is read into an unused local there
 * (the compiled class's stability flag, 0).
 */
object KeyCodes {
    @JvmField
    val DIRECTION_CENTER: Long = Key.DirectionCenter.keyCode

    @JvmField
    val ENTER: Long = Key.Enter.keyCode

    @JvmField
    val SPACEBAR: Long = Key.Spacebar.keyCode

    @JvmField
    val NUMPAD_ENTER: Long = Key.NumPadEnter.keyCode

    const val DEFAULT_KEY: Int = 0

    @JvmStatic
    fun matches(key: Long, other: Long): Boolean = key == other
}
