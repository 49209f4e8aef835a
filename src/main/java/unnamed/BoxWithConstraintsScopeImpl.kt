package unnamed

import androidx.compose.ui.Modifier

internal class BoxWithConstraintsScopeImpl(
    density: DensityMeasureScope,
    constraints: Constraints
) : BoxWithConstraintsScope, ComposableScope {
    val density: DensityScale = density

    /**
     * An unbounded width is reported as Dp.Infinity instead of converting the maximum pixel value.
     * The value is recomputed on each read from the stored constraints.
     */
    val maxWidth: Dp
        get() = with(density) {
            if (constraints.hasBoundedWidth) constraints.maxWidth.intToDp() else Dp.Infinity
        }
    val maxHeight: Dp
        get() = with(density) {
            if (constraints.hasBoundedHeight) constraints.maxHeight.intToDp() else Dp.Infinity
        }

    val constraints: Constraints = constraints

    override fun Modifier.applyModifier(
        alignment: LayoutAlignment
    ): Modifier = this.then(
        ConstraintsModifier(alignment, false)
    )

    /**
     * Equality covers only density and constraints, which determine both maxWidth and maxHeight.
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
