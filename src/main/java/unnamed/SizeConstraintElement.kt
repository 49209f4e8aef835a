package unnamed

import androidx.compose.ui.Modifier

/**
 * The modifier element ArrayUtils.applySizeConstraint chains (SizeConstraintElement(value, value, 0, true)), written
 * from that one use: the constructor's values only.
 */
class SizeConstraintElement(
    @JvmField val first: Float,
    @JvmField val second: Float,
    @JvmField val flags: Int,
    @JvmField val enforced: Boolean,
) : Modifier.Element
