/*
 * Presents a pixel Constraints value to BoxWithConstraints content as Dp bounds, converting each
 * bound with the stored Density every time it is read. The Suppress lets the class delegate align
 * and matchParentSize to the library's internal BoxScopeInstance. Two instances are equal exactly
 * when their density and constraints match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.BoxScope

// compose-foundation's BoxWithConstraints scope, on its public interface: the box scope's align/matchParentSize are
// the library's own (BoxScopeInstance), as the library's impl delegates them.
internal class BoxWithConstraintsScopeImpl(
    density: Density,
    constraints: Constraints
) : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
    val density: Density = density

    override val minWidth: Dp
        get() = with(density) { constraints.minWidth.toDp() }

    override val maxWidth: Dp
        get() = with(density) {
            // An unbounded max is reported as Dp.Infinity instead of converting the
            // Constraints.Infinity pixel sentinel; for example, a bounded max of 300 px at density
            // 2 gives 150.dp.
            if (constraints.hasBoundedWidth) constraints.maxWidth.toDp() else Dp.Infinity
        }
    override val minHeight: Dp
        get() = with(density) { constraints.minHeight.toDp() }
    override val maxHeight: Dp
        get() = with(density) {
            if (constraints.hasBoundedHeight) constraints.maxHeight.toDp() else Dp.Infinity
        }

    override val constraints: Constraints = constraints

    /**
     * Only the two constructor inputs are compared, because every Dp bound is derived from them.
     */
    override fun equals(other: Any?): Boolean = other is BoxWithConstraintsScopeImpl &&
        density == other.density &&
        constraints == other.constraints

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + constraints.hashCode()
        return result
    }

    override fun toString(): String =
        "BoxWithConstraintsScopeImpl(density=$density, constraints=$constraints)"
}
