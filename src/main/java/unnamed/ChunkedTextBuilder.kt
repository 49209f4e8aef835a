package unnamed

/**
 * head is the newest entry, and older entries are reached through m.
 */
class ChunkedTextBuilder {
    var head: ChartBuilder2? = null
    var tail: ChartBuilder2? = null
    var totalLength: Int = 0
    var lastTimestamp: Long? = null
    var flushPending: Boolean = false

    fun append(value: vk7) {
        flushPending = false

        // A value equal to the newest entry changes nothing except clearing flushPending.
        if (value == head?.n) return

        val text = value.a.m // text of incoming value

        // Same text as the current entry: only replace the stored value
        if (text == (head?.n as vk7?)?.let { it.a.m }) {
            head?.n = value
            return
        }

        // New text entry
        head = ChartBuilder2(22, head, value)
        tail = null

        // totalLength is never reduced when an entry is dropped, so once it passes 100 000 every
        // new entry trims one old entry.
        totalLength += value.a.m.length

        // Keep at most 100 000 stored characters
        if (totalLength > 100_000) {
            var current = head
            if ((current?.m as ChartBuilder2?) != null) {
                // The walk stops at the second-to-last entry, so with a single entry nothing is
                // dropped.
                while (((current?.m as ChartBuilder2?)?.m as ChartBuilder2?) != null) {
                    current = current?.m as ChartBuilder2?
                }
                current?.m = null // drop the oldest entry
            }
        }
    }
}
