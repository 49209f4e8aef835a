/*
 * Measures a box's children and sizes the box from the incoming minimums and from those children.
 * Children whose child data is an attached ChainedModifierNode are handled separately. With
 * several children they are measured after the others, against exactly the size the others
 * produced, and never grow the box. A lone attached child is forced to the minimum size. The final
 * size and a placement block (SingleChildPlacement or DispatchLambda, each given this policy) go
 * to sourceFactory.createSource. Equality and hashing use only alignment and
 * propagateMinConstraints.
 */
package unnamed

import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

/**
 * Measure policy that sizes the box to its largest child and places all children inside it.
 */
class BoxMeasurePolicy(
    val alignment: LongAlignmentStrategy,
    val propagateMinConstraints: Boolean
): IntrinsicMeasurePolicy2 {

    /**
     * Two policies with the same alignment and flag compare equal and hash alike, so either can
     * stand in for the other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy) return false

        if (alignment != other.alignment) return false
        if (propagateMinConstraints != other.propagateMinConstraints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + propagateMinConstraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
    }

    override fun measure_3p2s80s(
        sourceFactory: SourceFactory,
        list: List<MeasurableItem>,
        constraints: Long
    ): MeasurableNode {
        // With no children the box takes exactly the minimum width and height; for example, min
        // 0x0 yields a 0x0 box.
        if (list.isEmpty()) {
            return sourceFactory.createSource(
                Constraints(constraints).minWidth,
                Constraints(constraints).minHeight,
                ye2.l,
                EmptyLayoutBlock(2)
            )
        }

        // Without propagation the minimum width and height are cleared.
        val contentConstraints = if (propagateMinConstraints)
            constraints
        else
            constraints and 0x1fffffffcL.inv()

        if (list.size == 1) {
            val measurable = list[0]
            val data = measurable.childData()
            // Data that is not a ChainedModifierNode, including null, counts as not attached.
            val paddingEnabled = (data as? ChainedModifierNode)?.isAttached ?: false
            val placeable: PainterState
            val boxWidth: Int
            val boxHeight: Int
            if (!paddingEnabled) {
                placeable = measurable.measureWith(contentConstraints)
                // The box never shrinks below the minimum: with min width 100, a child 60 wide
                // gives 100 and a child 140 wide gives 140.
                boxWidth = Math.max(Constraints(constraints).minWidth, placeable.width)
                boxHeight = Math.max(Constraints(constraints).minHeight, placeable.height)
            } else {
                // A lone attached child does not size the box. The box and the child both get
                // exactly the minimum size; for example, min 100x50 builds child constraints from
                // 100, 100, 50, 50.
                boxWidth = Constraints(constraints).minWidth
                boxHeight = Constraints(constraints).minHeight
                val width = Constraints(constraints).minWidth
                val height = Constraints(constraints).minHeight
                if (!(width >= 0 && height >= 0)) {
                    LayoutErrors.illegalArgument("width and height must be >= 0")
                }
                placeable = measurable.measureWith(
                    DurationFactory.build(
                        width,
                        width,
                        height,
                        height
                    )
                )
            }
            return sourceFactory.createSource(
                boxWidth,
                boxHeight,
                ye2.l,
                SingleChildPlacement(
                    placeable,
                    measurable,
                    sourceFactory,
                    boxWidth,
                    boxHeight,
                    this
                )
            )
        } else {
            // Slots of attached children stay null after the first pass and are filled only in the
            // second.
            val placeables = arrayOfNulls<PainterState>(list.size)
            // First measure non match parent size modifiers
            val boxWidth = Ref.IntRef()
            // These holders are handed to DispatchLambda at the end, along with the array.
            boxWidth.element = Constraints(constraints).minWidth
            val boxHeight = Ref.IntRef()
            boxHeight.element = Constraints(constraints).minHeight

            var hasMatchParentSizeModifier = false
            list.forEachIndexed { index, measurable ->
                val data = measurable.childData()
                val propagateConstraints = (data as? ChainedModifierNode)?.isAttached ?: false
                hasMatchParentSizeModifier = hasMatchParentSizeModifier or propagateConstraints
                if (!propagateConstraints) {
                    val placeable = measurable.measureWith(contentConstraints)
                    placeables[index] = placeable
                    boxWidth.element = Math.max(boxWidth.element, placeable.width)
                    boxHeight.element = Math.max(boxHeight.element, placeable.height)
                }
            }

            // Then measure match parent size modifier with the size of the content
            if (hasMatchParentSizeModifier) {
                // If the accumulated size is Int.MAX_VALUE, the lower bound becomes 0, so the
                // child is not given an exact Int.MAX_VALUE minimum.
                val minWidth =
                    if (boxWidth.element != Int.MAX_VALUE) boxWidth.element else 0
                val minHeight =
                    if (boxHeight.element != Int.MAX_VALUE) boxHeight.element else 0
                // Example: min 0x0 and unattached children of 80x40 and 120x30 give a 120x40 box,
                // and attached children are measured with of(120, 120, 40, 40).
                val matchParentSizeConstraints =
                    DurationFactory.of(minWidth, boxWidth.element, minHeight, boxHeight.element)
                list.forEachIndexed { index, measurable ->
                    val data = measurable.childData()
                    val matchesParentSize = (data as? ChainedModifierNode)?.isAttached ?: false
                    if (matchesParentSize) {
                        placeables[index] = measurable.measureWith(matchParentSizeConstraints)
                    }
                }
            }
            // The reported size comes from the first pass only; attached children never change it.
            return sourceFactory.createSource(
                boxWidth.element, boxHeight.element, ye2.l,
                DispatchLambda(placeables, list, sourceFactory, boxWidth, boxHeight, this, 0)
            )
        }
    }
}
