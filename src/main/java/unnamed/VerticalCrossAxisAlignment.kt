/*
 * Adapts an Arrangement to the align contract of ColorMatrices: align ignores its third argument
 * and returns vertical.arrange(space, size), swapping the first two arguments, while equality and
 * hashing depend only on vertical.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement

class VerticalCrossAxisAlignment(val vertical: Arrangement) : ColorMatrices() {
    override fun align(size: Int, space: Int, layoutDirection: SizeConstraints): Int {
        return vertical.arrange(space, size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalCrossAxisAlignment) return false

        if (vertical != other.vertical) return false

        return true
    }

    override fun hashCode(): Int {
        return vertical.hashCode()
    }

    override fun toString(): String {
        return "VerticalCrossAxisAlignment(vertical=$vertical)"
    }
}
