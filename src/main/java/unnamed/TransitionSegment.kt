package unnamed

import androidx.compose.animation.core.Transition

/** TransitionState's segment: Compose's Transition.Segment (initial and target state of one change). */
typealias TransitionSegment = Transition.Segment<Any?>

/** The segment TransitionState records on each target change (two states; equal when both match). */
class TransitionSegmentImpl(
    override val initialState: Any?,
    override val targetState: Any?
) : TransitionSegment {
    override fun equals(other: Any?): Boolean =
        other is Transition.Segment<*> && initialState == other.initialState && targetState == other.targetState

    override fun hashCode(): Int = (initialState?.hashCode() ?: 0) * 31 + (targetState?.hashCode() ?: 0)
}
