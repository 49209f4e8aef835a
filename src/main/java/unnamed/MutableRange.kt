/*
 * Records a span start whose end may be set later, then converts it to an AnnotatedString range.
 */
package unnamed
import androidx.compose.ui.text.AnnotatedString

data class MutableRange(
    val item: Any?,
    val start: Int,
    var end: Int = Int.MIN_VALUE,
    val tag: String = "",
) {
    fun toRange(endIndex: Int): AnnotatedString.Range<Any?> {
        // Int.MIN_VALUE marks end as unset, so start 3 with no end gives 3..10 from toRange(10).
        val end = if (end != Int.MIN_VALUE) end else endIndex
        if (end == Int.MIN_VALUE) Checks.fail("Item.end should be set first")
        return AnnotatedString.Range(
            item = item,
            start = start,
            end = end,
            tag = tag,
        )
    }
}
