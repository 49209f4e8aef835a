/*
 * Holds four nullable span styles as a value whose equality and hash both follow all four fields.
 */
package unnamed

import androidx.compose.ui.text.SpanStyle

class CornerRadii(
    val first: SpanStyle?,
    val second: SpanStyle?,
    val third: SpanStyle?,
    val fourth: SpanStyle?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CornerRadii) return false
        return first == other.first &&
                second == other.second &&
                third == other.third &&
                fourth == other.fourth
    }

    override fun hashCode(): Int {
        // Null fields count as 0 and each step multiplies by 31, so swapping two fields changes
        // the hash.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        return result
    }
}
