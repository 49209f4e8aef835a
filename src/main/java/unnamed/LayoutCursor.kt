/*
 * Moves a text cursor by whole lines of a laid-out text. The two compute methods find the line
 * that touches an offset, step to the next or previous line when the offset is mid-line, and pass
 * that line's span to setRange. Both read layoutResult, which must be assigned before either is
 * called, and both map lines to offsets through resolveLayoutOffset.
 */
package unnamed

class LayoutCursor(i: Int) : AbstractHolder(i) {

    lateinit var layoutResult: AxisScale

    /**
     * Returns the line's start offset when its paragraph runs against [direction],
     * otherwise the offset just before the line's end.
     */
    fun resolveLayoutOffset(line: Int, direction: LayoutDirection3): Int {
        val lineStart = layoutResult.lineOf(line)
        if (direction != layoutResult.directionOf(lineStart)) {
            return layoutResult.lineOf(line)
        }
        return layoutResult.lineBreaks.offsetOf(line, false) - 1
    }

    /**
     * Forward step; an offset that is out of range or on empty text yields null.
     */
    override fun computeIntArray(i: Int): IntArray? {
        if (getText().length > 0 && i < getText().length) {
            val rtlDirection = LayoutCursor.rtlDirection
            var startOf: Int
            if (i < 0) {
                startOf = layoutResult.lineBreaks.startOf(0)
            } else {
                startOf = layoutResult.lineBreaks.startOf(i)
                // An offset that does not land on its line's resolved start is mid-line, so the
                // following line is used.
                if (resolveLayoutOffset(startOf, rtlDirection) != i) {
                    startOf++
                }
            }

            // Stepping past the last line leaves nothing to select.
            if (startOf < layoutResult.lineBreaks.lineCount) {
                // The range ends one past the line's resolved end, so the end is exclusive.
                return setRange(resolveLayoutOffset(startOf, rtlDirection), resolveLayoutOffset(startOf, ltrDirection) + 1)
            }
        }
        return null
    }

    /**
     * Backward counterpart: offsets past the text clamp to the line at the text's end.
     */
    override fun computeIntArrayFor(i: Int): IntArray? {
        if (getText().length > 0 && i > 0) {
            val length = getText().length
            val ltrDirection = LayoutCursor.ltrDirection
            var index: Int
            if (i > length) {
                index = layoutResult.lineBreaks.startOf(getText().length)
            } else {
                index = layoutResult.lineBreaks.startOf(i)
                // Only an offset sitting just past its line's resolved end keeps that line; any
                // other offset moves to the previous line.
                if (resolveLayoutOffset(index, ltrDirection) + 1 != i) {
                    index--
                }
            }
            // Index -1 means the offset came before the first line.
            if (index >= 0) {
                return setRange(resolveLayoutOffset(index, rtlDirection), resolveLayoutOffset(index, ltrDirection) + 1)
            }
        }
        return null
    }

    companion object {
        @JvmField
        var instance: LayoutCursor? = null

        @JvmField
        val rtlDirection: LayoutDirection3 = LayoutDirection3.Rtl

        @JvmField
        val ltrDirection: LayoutDirection3 = LayoutDirection3.Ltr
    }
}
