package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged

/** Compose UI's `Modifier.onFocusChanged(onFocusChanged)` in the static form the lowered callers use. */
object FocusModifiers {
    @JvmStatic
    fun onFocusChanged(modifier: Modifier, onFocusChanged: (FocusState) -> Unit): Modifier =
        modifier.onFocusChanged(onFocusChanged)
}
