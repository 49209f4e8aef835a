/*
 * Holds eight corner-shape tokens, each read from a ProgressDefaults field when an instance is
 * built, with equality, hashing and text form written out by hand over all eight. The companion
 * builds RoundedCornerShape values from float radii taken as dp. It takes either one radius for
 * every corner or four separate radii. With four radii, bit 4 of the flags zeroes bottomEnd and
 * bit 8 zeroes bottomStart, so flags 12 give square bottom corners whatever radii are passed.
 */
package unnamed

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.unit.Dp

/**
 * A class to represent shape tokens
 */
class Shapes {
    /**
     * No constructor takes these values, so every instance gets whatever ProgressDefaults holds at
     * construction time.
     */
    val extraSmall: CornerBasedShape = ProgressDefaults.defaultLabelStyle
    val small: CornerBasedShape = ProgressDefaults.defaultValueStyle
    val medium: CornerBasedShape = ProgressDefaults.defaultTickStyle
    val large: CornerBasedShape = ProgressDefaults.defaultAxisStyle
    val extraLarge: CornerBasedShape = ProgressDefaults.defaultLegendStyle
    val largeIncreased: CornerBasedShape = ProgressDefaults.defaultGridStyle
    val extralargeIncreased: CornerBasedShape = ProgressDefaults.defaultTooltipStyle
    val extraExtraLarge: CornerBasedShape = ProgressDefaults.defaultBorderStyle

    /**
     * Identity short-circuits first; otherwise all eight tokens must match pairwise, and any
     * non-Shapes argument, null included, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shapes) return false

        if (extraSmall != other.extraSmall) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        if (extraLarge != other.extraLarge) return false
        if (largeIncreased != other.largeIncreased) return false
        if (extralargeIncreased != other.extralargeIncreased) return false
        if (extraExtraLarge != other.extraExtraLarge) return false

        return true
    }

    /**
     * Folds the eight token hashes in declaration order, multiplying by 31 at each step, so it
     * stays consistent with equals, which compares the same eight fields.
     */
    override fun hashCode(): Int {
        var result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        result = 31 * result + largeIncreased.hashCode()
        result = 31 * result + extralargeIncreased.hashCode()
        result = 31 * result + extraExtraLarge.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shapes(extraSmall=$extraSmall, small=$small, medium=$medium, large=$large, " +
                "largeIncreased=$largeIncreased, extraLarge=$extraLarge, extralargeIncreased=$extralargeIncreased, " +
                "extraExtraLarge=$extraExtraLarge)"
    }

    /** RoundedCornerShape in the compiled form the lowered callers use (radii in dp, as floats). */
    companion object {
        /**
         * Applies one dp radius to all four corners; for example rounded(8f) gives a shape rounded
         * by 8.dp on every corner.
         */
        @JvmStatic
        fun rounded(radius: Float): androidx.compose.ui.graphics.Shape =
            androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(radius))

        /** The four-corner RoundedCornerShape; [defaults] bits 4 and 8 leave bottomEnd / bottomStart at 0.dp. */
        @JvmStatic
        fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): androidx.compose.ui.graphics.Shape =
            androidx.compose.foundation.shape.RoundedCornerShape(
                androidx.compose.ui.unit.Dp(topStart),
                androidx.compose.ui.unit.Dp(topEnd),
                androidx.compose.ui.unit.Dp(if ((defaults and 4) != 0) 0f else bottomEnd),
                androidx.compose.ui.unit.Dp(if ((defaults and 8) != 0) 0f else bottomStart),
            )
    }
}
