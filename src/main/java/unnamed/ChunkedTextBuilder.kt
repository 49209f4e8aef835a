package unnamed

import androidx.compose.ui.text.input.TextFieldValue

/**
 * head is the newest entry, and older entries are reached through m.
 */
class ChunkedTextBuilder {
    /** One stored value; m is the next older entry. */
    class Entry(@JvmField var m: Entry?, @JvmField var n: TextFieldValue)

    var head: Entry? = null
    var tail: Entry? = null
    var totalLength: Int = 0
    var lastTimestamp: Long? = null
    var flushPending: Boolean = false

    fun append(value: TextFieldValue) {
        flushPending = false

        // A value equal to the newest entry changes nothing except clearing flushPending.
        if (value == head?.n) return

        val text = value.text // text of incoming value

        // Same text as the current entry: only replace the stored value
        if (text == head?.n?.text) {
            head?.n = value
            return
        }

        // New text entry
        head = Entry(head, value)
        tail = null

        // totalLength is never reduced when an entry is dropped, so once it passes 100 000 every
        // new entry trims one old entry.
        totalLength += value.text.length

        // Keep at most 100 000 stored characters
        if (totalLength > 100_000) {
            var current = head
            if (current?.m != null) {
                // The walk stops at the second-to-last entry, so with a single entry nothing is
                // dropped.
                while (current?.m?.m != null) {
                    current = current?.m
                }
                current?.m = null // drop the oldest entry
            }
        }
    }
}
