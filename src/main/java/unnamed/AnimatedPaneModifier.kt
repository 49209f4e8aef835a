/*
 * Sizes and places a square pane as a Compose modifier node whose width and horizontal offset
 * follow isExpanded, isLeading and whether the child reports content. Each measure pass computes
 * target values, measures and lays out the child at the width animation's current value, and
 * launches an AnimateLambda coroutine for width or offset whenever that animatable is null or aims
 * at a different target. offsetValue and widthValue start as NaN and take the first targets only
 * once.
 */
package unnamed


import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.Modifier
class AnimatedPaneModifier : Modifier.Node(), IntrinsicMeasureMixin {
    var isLeading: Boolean = false
    lateinit var motionState: AnimationSpec2
    var isExpanded: Boolean = false
    var offsetAnimatable: androidx.compose.animation.core.Animatable<Float, *>? = null
    var widthAnimatable: androidx.compose.animation.core.Animatable<Float, *>? = null
    var offsetValue: Float = Float.NaN
    var widthValue: Float = Float.NaN
    lateinit var modifierScope: InteractionEmitter

    override fun onAttach() {
        CoroutineBuilders.launch(coroutineScope, null, null, AttachLambda(this, null), 3)
    }

    override fun MeasureScope2.measure(measurable: IntrinsicMeasurable2, constraints: Constraints): MeasureResult2 {
        // Both max intrinsic height and width must be nonzero; otherwise a pane that is neither
        // expanded nor leading takes the collapsed size.
        val hasContent = measurable.maxIntrinsicHeight(constraints.maxWidth) != 0 &&
            measurable.maxIntrinsicWidth(constraints.maxHeight) != 0
        val targetPaneWidth = toPx(
            when {
                isExpanded -> ExpandedSpec.expandedSize
                hasContent || isLeading -> FloatSpec.defaultSize
                else -> FloatSpec.collapsedSize
            }
        )
        val animatedWidth = widthAnimatable
        // Until widthAnimatable exists the pane uses the target width directly, and the float is
        // truncated, so 47.9 px gives a 47 px square.
        val currentAnimatedWidth = if (animatedWidth != null) animatedWidth.value else targetPaneWidth
        val currentPaneSize = currentAnimatedWidth.toInt()
        val paneConstraints = Constraints.fixed(currentPaneSize, currentPaneSize)
        val placeable = measurable.measure(paneConstraints)
        val baseOffsetX = toPx((FloatSpec.size - toDp(targetPaneWidth)) / 2)
        val maxAvailableWidth = toPx(FloatSpec.maxOffset - FloatSpec.defaultSize - FloatSpec.padding)

        // An expanded pane sits ExpandedSpec.inset from x = 0, or that far before
        // maxAvailableWidth when leading; other panes sit at maxAvailableWidth when leading, or
        // centered.
        val targetOffsetX = when {
            isExpanded && isLeading -> maxAvailableWidth - toPx(ExpandedSpec.inset)
            isExpanded && !isLeading -> toPx(ExpandedSpec.inset)
            isLeading -> maxAvailableWidth
            else -> baseOffsetX
        }
        if (widthAnimatable?.targetValue != targetPaneWidth) {
            CoroutineBuilders.launch(coroutineScope, null, null, AnimateLambda(this@AnimatedPaneModifier, targetPaneWidth, null, 0), 3)
        }
        if (offsetAnimatable?.targetValue != targetOffsetX) {
            CoroutineBuilders.launch(coroutineScope, null, null, AnimateLambda(this@AnimatedPaneModifier, targetOffsetX, null, 1), 3)
        }
        if (widthValue.isNaN() && offsetValue.isNaN()) {
            widthValue = targetPaneWidth
            offsetValue = targetOffsetX
        }

        return layout(
            currentPaneSize,
            currentPaneSize,
            emptyMap(),
            PlaceLambda(placeable, this@AnimatedPaneModifier, targetOffsetX, 3)
        )
    }

    override val isMeasurementApplied: Boolean get() = false
}
