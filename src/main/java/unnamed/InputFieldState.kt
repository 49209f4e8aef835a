package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The text typed into a settings input field; reading [text] in composition follows its changes. */
class InputFieldState(initialText: String = "") {
    var text: String by mutableStateOf(initialText)
}
