package unnamed

import androidx.compose.ui.text.TextRange

/**
 * The parts of a text selection, given as a Compose [TextRange] or as the Long it packs into
 * (start in the high 32 bits, end in the low 32 bits): its ends, its bounds and whether it is
 * just a caret.
 */
object SelectionMath {
    @JvmStatic
    fun start(packed: Long): Int = TextRangeOps.start(packed)

    @JvmStatic
    fun end(packed: Long): Int = TextRangeOps.end(packed)

    @JvmStatic
    @JvmName("startOf")
    fun start(range: TextRange): Int = range.start

    @JvmStatic
    @JvmName("endOf")
    fun end(range: TextRange): Int = range.end

    @JvmStatic
    fun selectionStart(range: TextRange): Int = range.start

    @JvmStatic
    fun selectionEnd(range: TextRange): Int = range.end

    @JvmStatic
    fun min(range: TextRange): Int = range.min

    @JvmStatic
    fun max(range: TextRange): Int = range.max

    @JvmStatic
    fun length(range: TextRange): Int = range.length

    /** True when the selection is a caret (start and end at the same place). */
    @JvmStatic
    fun isCollapsed(range: TextRange): Boolean = range.collapsed

    @JvmStatic
    fun equalsPacked(first: Long, second: Long): Boolean = first == second
}
