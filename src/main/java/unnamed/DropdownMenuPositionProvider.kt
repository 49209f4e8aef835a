/*
 * Places a dropdown popup next to its anchor inside a container, using packed longs whose high 32
 * bits hold x or width and low 32 bits hold y or height. Candidate positioners are built once from
 * the content offset and density. calculatePosition tries them in a fixed order on each axis,
 * keeps the first whose result fits, and otherwise keeps the last one. The two axes are solved
 * independently, and the combined position goes to onPositionCalculated before it is returned.
 */
package unnamed
import androidx.compose.ui.unit.LayoutDirection

class DropdownMenuPositionProvider(
    val contentOffset: Long,
    val density: DensityScale,
    val onPositionCalculated: SwitchFunction4
) : PositionCalculator {

    /**
     * This is the pixel value of 48 after density.roundToPx. It is the gap a vertical result must
     * keep from the container's top and bottom edges, and it is passed to both vertical fallback
     * positioners.
     */
    val verticalMargin: Int = density.roundToPx(48.0f)

    // Horizontal candidates; the anchor-aligned ones use the x part of the content offset
    val leftAnchor = AnchorPositioner(
        MultiTypeAdapter.TOP_F,
        MultiTypeAdapter.TOP_F,
        density.roundToPx(Duration2.horizontal(contentOffset))
    )
    val rightAnchor = AnchorPositioner(
        MultiTypeAdapter.BOTTOM_F,
        MultiTypeAdapter.BOTTOM_F,
        density.roundToPx(Duration2.horizontal(contentOffset))
    )
    val startPositioner = HorizontalPositioner(EmptySerializers.LEFT)
    val endPositioner = HorizontalPositioner(EmptySerializers.RIGHT)

    // Vertical candidates; the anchor-aligned ones use the y part of the content offset
    val topAnchor = OffsetAnchor(
        MultiTypeAdapter.START_F,
        MultiTypeAdapter.END_F,
        density.roundToPx(Duration2.vertical(contentOffset))
    )
    val bottomAnchor = OffsetAnchor(
        MultiTypeAdapter.END_F,
        MultiTypeAdapter.START_F,
        density.roundToPx(Duration2.vertical(contentOffset))
    )
    val centerAnchor = OffsetAnchor(
        MultiTypeAdapter.CENTER_HORIZONTAL_F,
        MultiTypeAdapter.START_F,
        density.roundToPx(Duration2.vertical(contentOffset))
    )
    val topPositioner = VerticalPositioner(
        MultiTypeAdapter.START_F,
        verticalMargin
    )
    val bottomPositioner = VerticalPositioner(
        MultiTypeAdapter.END_F,
        verticalMargin
    )

    override fun calculatePosition(
        anchorBounds: IntRect,
        containerSize: Long,
        anchorLayoutDirection: LayoutDirection,
        popupContentSize: Long
    ): Long {
        // Horizontal position

        val horizontalPlacement = if ((anchorBounds.center shr 32).toInt() < (containerSize shr 32).toInt() / 2) startPositioner else endPositioner

        var horizontalPosition = 0
        val horizontalPlacementSeq = listOf<HorizontalPlacement>(leftAnchor, rightAnchor, horizontalPlacement)
        // Tries leftAnchor, rightAnchor, then the fallback. A candidate fits when x >= 0 and x +
        // popup width <= container width; with a width of 1000, a popup of 300 and an x of 800,
        // 1100 is too wide, so the next candidate is tried. The last candidate is kept even if it
        // does not fit.
        for (i in horizontalPlacementSeq.indices) {
            horizontalPosition = horizontalPlacementSeq[i].position(
                anchorBounds,
                containerSize,
                (popupContentSize shr 32).toInt(),
                anchorLayoutDirection
            )

            if (i == horizontalPlacementSeq.size - 1 ||
                (horizontalPosition >= 0 && horizontalPosition + (popupContentSize shr 32).toInt() <= (containerSize shr 32).toInt())
            ) {
                break
            }
        }

        // Vertical position

        val verticalPlacement = if ((anchorBounds.center and 0xffffffffL).toInt() < (containerSize and 0xffffffffL).toInt() / 2) topPositioner else bottomPositioner

        var verticalPosition = 0
        val verticalPlacementSeq = listOf<VerticalPlacement>(
            topAnchor,
            bottomAnchor,
            centerAnchor,
            verticalPlacement
        )
        // Same search over four vertical candidates, except the popup must stay verticalMargin
        // clear of both edges. With a height of 2000, a margin of 48 and a popup of 500, y = 1600
        // gives 2100 > 1952, so that candidate is rejected.
        for (i in verticalPlacementSeq.indices) {
            verticalPosition = verticalPlacementSeq[i].position(
                anchorBounds,
                containerSize,
                (popupContentSize and 0xffffffffL).toInt()
            )

            if (i == verticalPlacementSeq.size - 1 ||
                (
                    verticalPosition >= verticalMargin &&
                        verticalPosition + (popupContentSize and 0xffffffffL).toInt() <= (containerSize and 0xffffffffL).toInt() - verticalMargin
                    )
            ) {
                break
            }
        }

        // x in the high 32 bits, y in the low 32 bits
        return ((horizontalPosition.toLong() shl 32) or (verticalPosition.toLong() and 0xffffffffL)).also {
            // The callback gets the anchor bounds and the popup's rectangle, built from the chosen
            // position and the popup size.
            onPositionCalculated.invoke(anchorBounds, IntRects.of(it, popupContentSize))
        }
    }

    /**
     * contentOffset is compared through Duration2.isEqual rather than ==, and the other three
     * values with ==.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (
            other is DropdownMenuPositionProvider &&
                Duration2.isEqual(contentOffset, other.contentOffset) &&
                density == other.density &&
                verticalMargin == other.verticalMargin &&
                onPositionCalculated == other.onPositionCalculated
            )
    }

    /**
     * Combines the same four values that equals compares, so equal providers hash alike.
     */
    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + verticalMargin
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(contentOffset=${Duration2.format(contentOffset)}, " +
            "density=$density, " +
            "verticalMargin=$verticalMargin, " +
            "onPositionCalculated=$onPositionCalculated)"
    }
}
