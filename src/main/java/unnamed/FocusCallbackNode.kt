/*
 * Compose focus-event node that calls onChange only when the FocusState differs from the last
 * stored one. onChange must be assigned before the first event.
 */
package unnamed

import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState

class FocusCallbackNode : Modifier.Node(), FocusEventModifierNode {

    lateinit var onChange: (FocusState) -> Unit

    var value: FocusState? = null

    override fun onFocusEvent(focusState: FocusState) {
        if (value != focusState) {
            value = focusState
            onChange(focusState)
        }
    }
}
