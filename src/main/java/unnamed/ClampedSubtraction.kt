/*
 * Computes each intrinsic measurement as the first source's value minus the second's, floored at
 * zero, for both minimum and preferred widths and heights. Equality and hashing compare the two
 * operands by value, so two separately built subtractions of equal operands are interchangeable as
 * keys.
 */
package unnamed
import androidx.compose.ui.unit.LayoutDirection

internal class ClampedSubtraction(
    val minuend: IntrinsicSizeSource,
    val subtrahend: IntrinsicSizeSource
) : IntrinsicSizeSource {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Operand order matters: a subtraction of a from b never equals one of b from a unless the
        // operands are themselves equal.
        return other is ClampedSubtraction &&
                other.minuend == minuend && other.subtrahend == subtrahend
    }

    override fun hashCode(): Int {
        // Combines both operand hashes so that equal instances, as defined above, always hash
        // alike.
        return 31 * minuend.hashCode() + subtrahend.hashCode()
    }

    override fun toString(): String = "($minuend - $subtrahend)"

    override fun minimumWidth(density: DensityScale): Int {
        val result = minuend.minimumWidth(density) - subtrahend.minimumWidth(density)
        // For example, 40 minus 55 gives -15, returned as 0, while 55 minus 40 gives 15.
        return if (result < 0) 0 else result
    }

    override fun minimumHeight(density: DensityScale, layoutDirection: LayoutDirection): Int {
        val result = minuend.minimumHeight(density, layoutDirection) -
                subtrahend.minimumHeight(density, layoutDirection)
        return if (result < 0) 0 else result
    }

    override fun preferredWidth(density: DensityScale): Int {
        val result = minuend.preferredWidth(density) - subtrahend.preferredWidth(density)
        return if (result < 0) 0 else result
    }

    override fun preferredHeight(density: DensityScale, layoutDirection: LayoutDirection): Int {
        val result = minuend.preferredHeight(density, layoutDirection) -
                subtrahend.preferredHeight(density, layoutDirection)
        return if (result < 0) 0 else result
    }
}
