/*
 * Iterates over the lines of a CharSequence, splitting at \n, \r or \r\n and leaving the break
 * out. hasNext locates and caches the next line's bounds, and next returns that line and moves
 * past its break.
 */
package unnamed

class LineSplitIterator(private val input: CharSequence) : Iterator<String> {
    /**
     * 0 means the next line is not located yet, 1 means its bounds are cached, and 2 means
     * iteration has ended.
     */
    private var state: Int = 0
    private var currentIndex: Int = 0
    private var rangeEnd: Int = 0
    private var delimiterLength: Int = 0

    override fun hasNext(): Boolean {
        when (state) {
            1 -> return true
            2 -> return false
        }
        if (delimiterLength < 0) {
            state = 2
            return false
        }

        // -1 marks a last line with no line break after it
        var delimLength = -1
        var endIndex = input.length
        var start = currentIndex
        while (start < input.length) {
            val char = input[start]
            if (char == '\n' || char == '\r') {
                // \r\n counts as a single two-character break, so no empty line appears between
                // the \r and the \n.
                delimLength = if (char == '\r' && start + 1 < input.length && input[start + 1] == '\n') {
                    2
                } else {
                    1
                }
                endIndex = start
                break
            }
            start += 1
        }

        state = 1
        rangeEnd = endIndex
        delimiterLength = delimLength
        return true
    }

    override fun next(): String {
        if (!hasNext()) {
            MultiProvider.throwNoSuchElement()
        }
        state = 0
        val start = currentIndex
        val end = rangeEnd
        // After the final segment the index steps back by one, but hasNext then sees the negative
        // length and ends. For example, "a\n" yields "a" and then "" before ending.
        currentIndex = end + delimiterLength
        return input.subSequence(start, end).toString()
    }
}
