/*
 * Answers each of the four ee8 queries with the larger of the two wrapped values' answers for the
 * same arguments.
 */
package unnamed

import kotlin.math.max

/** Union of two [ee8] values: every side is the larger of the two. */
class IntrinsicMaxUnion(val first: ee8, val second: ee8) : ee8 {
    override fun a(w: n02) = max(first.a(w), second.a(w))
    override fun b(w: n02, h: m54) = max(first.b(w, h), second.b(w, h))
    override fun c(h: n02) = max(first.c(h), second.c(h))
    override fun d(h: n02, w: m54) = max(first.d(h, w), second.d(h, w))

    /**
     * Compares the parts position by position, so swapping first and second gives an unequal
     * object even though every query returns the same maxima.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IntrinsicMaxUnion) {
            return false
        }
        return other.first == first && other.second == second
    }

    override fun hashCode() = second.hashCode() * 31 + first.hashCode()

    override fun toString() = "($first ∪ $second)"
}
