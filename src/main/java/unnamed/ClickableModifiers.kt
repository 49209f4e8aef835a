package unnamed

import androidx.compose.ui.Modifier
import unnamed.FadeModifiers.clickableToggle

/** Click modifiers under the name the pivot table's scroll buttons use. */
object ClickableModifiers {

    /** [modifier] made clickable with no press indication ([FadeModifiers.clickableToggle]). */
    fun clickableToggle(modifier: Modifier, enabled: Boolean = true, onClick: () -> Unit = {}): Modifier =
        modifier.clickableToggle(enabled, onClick)
}
