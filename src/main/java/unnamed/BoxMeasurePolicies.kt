@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * The lowered Box's measure policy under the name the lowered callers use: compose-foundation's own
 * (`maybeCachedBoxMeasurePolicy`, what `Box(modifier, contentAlignment, propagateMinConstraints)` measures with).
 */
object BoxMeasurePolicies {
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
