/*
 * Turns vertical user drags into a damped pull offset and settles it on release, working as a
 * nested-scroll participant bound to a delegate scroll state. Pre-scroll takes only negative y
 * deltas, so an existing pull shrinks before the child scrolls. Post-scroll takes what the child
 * left over, grows the pull and starts animating the delegate toward 1. On pre-fling the pull may
 * fire the release callback, then the delegate animates to 0 and both offsets reset. When
 * `enabled` is true, drags and flings are left unconsumed and attaching sets the release offset to
 * the threshold.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

internal class FloatAnimator(
    var enabled: Boolean,
    var onOverscrollRelease: () -> Unit,
    var scrollState: ItemTransformer,
    var thresholdDp: Float
) : DelegatingModifierNode(), ScrollFlingHandler {
    var canDrag: Boolean = true
    private val overscrollJob = NestedScrollConnector(this, null)
    /**
     * Damped value derived from dragOffset; the easing in applyDragDelta keeps it at or below
     * twice the threshold.
     */
    private val releaseOffset = ParcelableFloatState(0f)
    /**
     * Raw accumulated pull in px; applyDragDelta never lets it go below zero.
     */
    private val dragOffset = ParcelableFloatState(0f)

    override fun shouldAutoInvalidate(): Boolean = false

    override fun onAttach() {
        delegate(overscrollJob)

        // Keeps a scroll block on the delegate's state suspended until this node's coroutine scope
        // is cancelled.
        coroutineScope.launch {
            scrollState.delegate.scrollableState.scroll {
                awaitCancellation()
            }
        }

        if (enabled)
            setReleaseOffset(thresholdPx.toFloat())
        else
            setReleaseOffset(0f)
    }

    suspend fun animateToOne() {
        try {
            scrollState.delegate.animateInternal(1f)
        } finally {
            // Guarded because thresholdPx needs the layout node, which requires the node to be
            // attached.
            if (isAttached) {
                setDragOffset(thresholdPx.toFloat())
                setReleaseOffset(thresholdPx.toFloat())
            }
        }
    }

    suspend fun animateToZero() {
        try {
            scrollState.delegate.animateInternal(0f)
        } finally {
            setDragOffset(0f)
            setReleaseOffset(0f)
        }
    }

    /**
     * Example with a 100 px threshold: a raw pull of 300 damps to 150, so x = 0.5 and 100 * (0.5 -
     * 0.0625) = 43.75, giving a release offset of 143.75. x is capped at 2, so the result tops out
     * at 200. Consumed y is the change after the zero clamp, so a -50 delta on a 20 px pull
     * consumes only -20.
     */
    fun applyDragDelta(delta: Long): Long {
        var lastOffset = 0f
        var nextOffset = 0f

        if (!enabled) {
            lastOffset = dragOffset.value
            // The low 32 bits of the packed offset hold the y component
            nextOffset = lastOffset + Float.fromBits(delta.toInt())
            if (nextOffset < 0f) {
                nextOffset = 0f
            }

            setDragOffset(nextOffset)

            val start = thresholdPx.toFloat()
            val dampingY = dragOffset.value * 0.5f
            val calculation = if (dampingY <= start) {
                dampingY
            } else {
                val x = (abs(dampingY / start) - 1f).coerceIn(0f, 2f)
                val offset = start * (x - (x.pow(2) / 4f))
                start + offset
            }

            setReleaseOffset(calculation)
        } else return 0L

        // Packs (0, consumed y) into an offset
        val consumed = nextOffset - lastOffset
        return (0f.toRawBits().toLong() shl 32) or (consumed.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Recomputed from the current density on every read.
     */
    private val thresholdPx: Int
        get() = requireLayoutNode().density.roundToPx(thresholdDp)

    /**
     * Fires onOverscrollRelease only when the damped pull passes the threshold. The whole velocity
     * is reported as consumed when a pull exists and the velocity is non-negative; otherwise 0 is
     * reported.
     */
    suspend fun animateRelease(velocity: Float): Float {
        if (enabled)
            return 0f

        val pulled = dragOffset.value * 0.5f
        if (pulled > (thresholdPx.toFloat())) onOverscrollRelease()

        val nextValue = if (dragOffset.value == 0f || velocity < 0f) 0f else velocity

        animateToZero()
        setDragOffset(0f)

        return nextValue
    }

    fun setReleaseOffset(value: Float) { releaseOffset.value = value }
    fun setDragOffset(value: Float) { dragOffset.value = value }

    override fun onPostScroll(consumed: Long, available: Long, source: Int): Long {
        // Source 1 is a user drag
        if (scrollState.delegate.isAnimating
            || !canDrag
            || source != 1
        ) return 0L

        val delta = available
        val consumedDelta = applyDragDelta(delta)

        // A new animation toward 1 is launched for each post-scroll event that gets past the
        // checks above.
        coroutineScope.launch {
            scrollState.delegate.animateInternal(1f)
        }

        return consumedDelta
    }

    override suspend fun onPreFling(available: Long): Long {
        // The low 32 bits carry the y velocity, and the result is repacked with x set to 0.
        val consumedY = animateRelease(Float.fromBits(available.toInt()))
        return (0f.toRawBits().toLong() shl 32) or (consumedY.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * The zero clamp in applyDragDelta stops consumption here once the pull has shrunk back to
     * nothing.
     */
    override fun onPreScroll(available: Long, source: Int): Long {
        if (scrollState.delegate.isAnimating
            || !canDrag
            || source != 1
            || !(Float.fromBits(available.toInt()) < 0f)
        ) return 0L

        val delta = available
        return applyDragDelta(delta)
    }
}
