package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * Inserts text over the active composition, or over the selection when there is none, then places
 * a collapsed cursor.
 */
class CommitTextCommand(val text: AnnotatedString, val newCursorPosition: Int) : CommandInterface {

    constructor(text: String, newCursorPosition: Int) : this(AnnotatedString(text), newCursorPosition)

    override
    fun applyTo(buffer: CommandWriter) {
        val compositionStart = buffer.compositionStart
        // -1 means no composition is active.
        if (compositionStart != -1) {
            buffer.replace(compositionStart, buffer.compositionEnd, text.text)
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, text.text)
        }
        val selectionStart = buffer.selectionStart
        val selectionEnd = buffer.selectionEnd
        // -1 when the selection is not collapsed
        var newCursor = -1
        if (selectionStart == selectionEnd) {
            newCursor = selectionEnd
        }
        // A positive newCursorPosition counts from the end of the inserted text, and zero or less
        // counts from its start. After inserting "abc" with the cursor at 10: 1 gives 10, 0 gives
        // 7, 2 gives 11.
        val newCursorPos = if (newCursorPosition > 0) newCursor + newCursorPosition - 1 else newCursor + newCursorPosition - text.text.length
        // Clamped so the cursor always stays inside the buffer.
        val prep = newCursorPos.coerceIn(0, buffer.content.length)
        buffer.setSelection(prep, prep)
    }

    override
    /**
     * Only the plain text is compared, so styles in the AnnotatedString do not affect equality or
     * hashCode.
     */
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CommitTextCommand) {
            return false
        }
        if (text.text != other.text.text) {
            return false
        }
        return newCursorPosition == other.newCursorPosition
    }

    override
    fun toString(): String {
        return "CommitTextCommand(text='" + text.text + "', newCursorPosition=" + newCursorPosition + ")"
    }

    override
    fun hashCode(): Int {
        return (text.text.hashCode() * 31) + newCursorPosition
    }
}
