/*
 * Computes the text range one visible page forward or backward from an offset, using the node's
 * on-screen height and the line layout. `computeIntArray` goes forward: it adds the node height to
 * the top of the offset's line and ends at the line reached, or at the last line.
 * `computeIntArrayFor` goes back by the same height. Both return null for empty text, out-of-range
 * offsets or unreadable bounds. Both need `node` and `layoutResult` assigned first, because they
 * are `lateinit`.
 */
package unnamed

class TextLayoutExploreHelper(i: Int) : AbstractHolder(i) {
    companion object {
        val RTL = LayoutDirection3.Rtl
        val LTR = LayoutDirection3.Ltr
        var sharedInstance: TextLayoutExploreHelper? = null
    }

    lateinit var node: ItemSource
    lateinit var layoutResult: TextLayoutData

    override fun computeIntArray(i: Int): IntArray? {
        // Returns null when the offset is at or past the end; negative offsets are clamped to 0
        // below.
        if (text.length <= 0 || i >= text.length) return null
        var nodeHeight: Int
        try {
            val visualBounds = node.bounds()
            // The height is rounded to whole units; an `IllegalStateException` from `bounds()`
            // gives null.
            nodeHeight = Math.round(visualBounds.bottom - visualBounds.top)
        } catch (e: IllegalStateException) {
            return null
        }
        val start = if (i > 0) i else 0
        val currentLine = layoutResult.paragraphs.lineForOffset(start)
        val visibleEndY = layoutResult.paragraphs.lineTop(currentLine) + nodeHeight
        val lastY = layoutResult.paragraphs.lineTop(layoutResult.paragraphs.lineCount - 1)
        // For example, if the offset's line top is 100 and the height is 300, `visibleEndY` is
        // 400. If the last line's top is 900, the end is the line at y 400; otherwise it is
        // `lineCount`.
        val endPos = if (visibleEndY < lastY) layoutResult.paragraphs.lineForVerticalPosition(visibleEndY) else layoutResult.paragraphs.lineCount
        // The range ends one past the boundary of line `endPos - 1`.
        return setRange(start, getLineBoundary(endPos - 1, LTR) + 1)
    }

    override fun computeIntArrayFor(i: Int): IntArray? {
        // Needs an offset above 0; offsets past the end are clamped to the text length.
        if (text.length <= 0 || i <= 0) return null
        var nodeHeight: Int
        try {
            val visualBounds = node.bounds()
            nodeHeight = Math.round(visualBounds.bottom - visualBounds.top)
        } catch (e: IllegalStateException) {
            return null
        }
        val end = if (text.length > i) i else text.length
        val currentLine = layoutResult.paragraphs.lineForOffset(end)
        val startY = layoutResult.paragraphs.lineTop(currentLine) - nodeHeight
        val startPos = if (startY > 0.0f) layoutResult.paragraphs.lineForVerticalPosition(startY) else 0
        // At the very end of text, when a line above the current one was found, the start moves
        // down one line.
        val safeStart = if (end == text.length && startPos < currentLine) startPos + 1 else startPos
        return setRange(getLineBoundary(safeStart, RTL), end)
    }

    fun getLineBoundary(lineIndex: Int, direction: LayoutDirection3): Int {
        val lineStartOffset = layoutResult.lineStart(lineIndex)
        if (direction != layoutResult.paragraphDirection(lineStartOffset)) {
            return layoutResult.lineStart(lineIndex)
        }
        return layoutResult.paragraphs.lineEnd(lineIndex, false) - 1
    }
}
