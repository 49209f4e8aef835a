/*
 * Input command that writes composing text into an edit buffer, marks it as the composing region
 * and then moves the cursor relative to the inserted text.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * A [CommandInterface] that sets the composing text.
 *
 * @param text composing text
 * @param newCursorPosition cursor position
 */
internal class SetComposingTextCommand(
    text: String,
    val newCursorPosition: Int
) : CommandInterface {
    val annotatedText: AnnotatedString = AnnotatedString(text)
    override fun applyTo(buffer: CommandWriter) {
        val compositionStart = buffer.composingStart
        val text = annotatedText.text
        // An active composition is replaced in place; otherwise the current selection is replaced,
        // so typing over a selection starts a new composition there.
        if (compositionStart != -1) { // there is an ongoing composition
            val compositionEnd = buffer.composingEnd
            buffer.replaceComposing(compositionStart, compositionEnd, text)
            // Empty text skips setting a composing region.
            if (text.length > 0) {
                buffer.setComposingRegion(compositionStart, compositionStart + text.length)
            }
        } else {
            val selectionStart = buffer.selectionStart
            val selectionEnd = buffer.selectionEnd
            buffer.replaceComposing(selectionStart, selectionEnd, text)
            if (text.length > 0) {
                buffer.setComposingRegion(selectionStart, selectionStart + text.length)
            }
        }

        val composingStart = buffer.selectionStart
        val composingEnd = buffer.selectionEnd
        val textLength = buffer.editable.length
        // Only a collapsed selection gives a cursor; a ranged selection yields -1, which the clamp
        // below raises to at least 0.
        val cursor =
            (if (composingStart == composingEnd) composingEnd else -1)
        // Positive values count from the text's end, others from its start: if the cursor sits at
        // 8 after inserting "abc", 1 gives 8, 0 gives 5 and -1 gives 4.
        val cursorPos = if (newCursorPosition > 0) {
            cursor + newCursorPosition - 1
        } else {
            cursor + newCursorPosition - text.length
        }
        // Clamped to the buffer bounds so far offsets land at its start or end.
        val nextCursorPos = cursorPos.coerceIn(0, textLength)
        buffer.setSelection(nextCursorPos, nextCursorPos)
    }

    /**
     * Equality and hash use only the plain text and the cursor offset.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false
        if (annotatedText.text != other.annotatedText.text) return false
        if (newCursorPosition != other.newCursorPosition) return false
        return true
    }

    override fun hashCode(): Int {
        var result = annotatedText.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "SetComposingTextCommand(text='${annotatedText.text}', newCursorPosition=$newCursorPosition)"
    }

}
