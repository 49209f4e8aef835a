package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The text of a search field, held as Compose state so the field redraws when it changes. */
class SearchTextState(initialText: String = "") {
    var text: String by mutableStateOf(initialText)
        private set

    fun updateText(newText: String) {
        text = newText
    }

    fun currentText(): String = text
}
