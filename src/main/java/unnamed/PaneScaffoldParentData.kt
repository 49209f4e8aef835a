/*
 * Holds per-pane layout settings: preferred width and height, margins, an animated-pane flag and a
 * minimum touch-target size. The touch-target size defaults to NaN. Equality and hashing cover all
 * five fields, with the float compared through DpValue.dpEquals rather than ==. isAnimatedPane is
 * mutable and part of the hash, so changing it moves an instance to a different hash bucket.
 */
package unnamed

internal class PaneScaffoldParentData(
    val preferredWidthInternal: PreferredSizeSpec = PreferredSizeSpec.INSTANCE,
    val preferredHeightInternal: PreferredSizeSpec = PreferredSizeSpec.INSTANCE,
    val paneMargins: PaneMargins = PaneMarginsDefaults.NONE,
    var isAnimatedPane: Boolean = false,
    val minTouchTargetSize: Float = Float.NaN,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaneScaffoldParentData) return false

        if (preferredWidthInternal != other.preferredWidthInternal) return false
        if (preferredHeightInternal != other.preferredHeightInternal) return false
        if (paneMargins != other.paneMargins) return false
        if (isAnimatedPane != other.isAnimatedPane) return false
        // The touch-target size is the only field compared through a helper instead of its own
        // equals.
        return DpValue.dpEquals(minTouchTargetSize, other.minTouchTargetSize)
    }

    override fun hashCode(): Int {
        var result = preferredWidthInternal.hashCode()
        result = 31 * result + preferredHeightInternal.hashCode()
        result = 31 * result + paneMargins.hashCode()
        result = 31 * result + isAnimatedPane.hashCode()
        result = 31 * result + minTouchTargetSize.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the touch-target size through DpValue.toDpString rather than as a raw float.
        return "PaneScaffoldParentDataImpl(preferredWidthInternal=$preferredWidthInternal, preferredHeightInternal=$preferredHeightInternal, paneMargins=$paneMargins, isAnimatedPane=$isAnimatedPane, minTouchTargetSize=${DpValue.toDpString(minTouchTargetSize)})"
    }
}
