/*
 * Drives stretch-style overscroll edge effects for a scrollable area whose width and height are
 * packed into one Long. Each pull call turns a scroll delta into a fraction of the container size,
 * feeds it to the matching top, bottom, left or right edge effect and returns how much of the
 * delta the overscroll took. applyFling lets stretched edges absorb velocity first, runs the fling
 * on the remainder and hands leftover velocity back to the edges. updateSize must run before
 * pulls, since every pull divides by the stored size, and redraws are requested through
 * invalidate.
 */
package unnamed

import androidx.core.widget.EdgeEffectCompat
import android.content.Context
import android.os.Build
import kotlin.math.roundToInt

class OverscrollController(
    context: Context,
    val density: DensityScale,
    spotColor: Long,
    measurements: SizeMetrics,
) : OverscrollHandler {
    // Packed pair of NaN floats: no pointer position is known yet
    var accumulatedOffset = 0x7FC000007FC00000L
    val edgeEffects = OverscrollEffects(context, ColorConversion.colorToInt(spotColor))
    /**
     * Writes to this state are how redraws are requested; its value carries no data.
     */
    val invalidationState = ObservableState(Unit, StatePolicies.NEVER_EQUAL)
    val enabled = true
    /**
     * Width in the high 32 bits and height in the low 32 bits, each as raw float bits; it stays 0
     * until updateSize runs.
     */
    var size = 0L
    var activePointerId = -1L
    /**
     * API 31 and later use the distance-based effect wrapper, while older releases get the variant
     * that also takes the size metrics.
     */
    val animationDriver = run {
        val animationDriver = AnimationDriver(null, null, null, InvalidateCallback(this, 0))
        if (Build.VERSION.SDK_INT >= 31) {
            OverscrollEdgeEffectApi31(animationDriver, this, edgeEffects)
        } else {
            OverscrollEdgeEffect(animationDriver, this, edgeEffects, measurements)
        }
    }
    var isReleasing = false

    /**
     * Releases the four primary edges and requests a redraw only if at least one is still
     * animating afterwards, so releasing edges that are already finished costs no redraw.
     */
    fun releaseEdgeEffects() {
        var released = false
        edgeEffects.apply {
            startVerticalEffect?.run {
                onRelease()
                released = released || !isFinished
            }
            endVerticalEffect?.run {
                onRelease()
                released = released || !isFinished
            }
            startHorizontalEffect?.run {
                onRelease()
                released = released || !isFinished
            }
            endHorizontalEffect?.run {
                onRelease()
                released = released || !isFinished
            }
        }

        if (released) invalidate()
    }

    suspend fun applyFling(velocity: PackedVelocity, performFling: suspend (PackedVelocity) -> PackedVelocity) {
        // Apply the overscroll before flinging.
        if (size.isEmpty()) {
            performFling(velocity)
            return
        }

        // A stretched start edge takes only negative x velocity and a stretched end edge only
        // positive; the end case negates the input and the result so the consumed value keeps the
        // fling's sign.
        val horizontal = when {
            // Consume the velocity when close to a vertical edge.
            OverscrollEffects.isStretched(edgeEffects.startHorizontalEffect) && velocity.x < 0f ->
                absorbVelocity(edgeEffects.horizontalStartEffect, velocity.x, Float.fromBits((size shr 32).toInt()), density)
            OverscrollEffects.isStretched(edgeEffects.endHorizontalEffect) && velocity.x > 0f ->
                -absorbVelocity(edgeEffects.horizontalEndEffect, -velocity.x, Float.fromBits((size shr 32).toInt()), density)
            else -> 0f
        }

        val vertical = when {
            // Consume the velocity when close to a horizontal edge.
            OverscrollEffects.isStretched(edgeEffects.startVerticalEffect) && velocity.y < 0f ->
                absorbVelocity(edgeEffects.verticalStartEffect, velocity.y, Float.fromBits((size and 0xffffffffL).toInt()), density)
            OverscrollEffects.isStretched(edgeEffects.endVerticalEffect) && velocity.y > 0f ->
                -absorbVelocity(edgeEffects.verticalEndEffect, -velocity.y, Float.fromBits((size and 0xffffffffL).toInt()), density)
            else -> 0f
        }

        val consumed = PackedVelocity(horizontal, vertical)
        if (consumed.packed != 0L) invalidate()

        // Example: velocity x = -800 with a stretched left edge absorbing -300 leaves -500 for the
        // fling.
        val velocityLeft = velocity - consumed

        // fling and consume the remainder
        val velocityUsed = performFling(velocityLeft)
        // Whatever the fling did not use is handed back to the edges below as an absorb.
        val velocityPostFling = velocityLeft - velocityUsed

        isReleasing = false

        // Before API 31 an effect only absorbs the velocity once it is finished
        edgeEffects.apply {
            // Positive leftover goes to the start edge and negative leftover to the end edge,
            // always as a positive int.
            if (velocityPostFling.x > 0f) {
                val effect = horizontalStartEffect
                val amount = velocityPostFling.x.roundToInt()
                if (Build.VERSION.SDK_INT >= 31) {
                    effect.onAbsorb(amount)
                } else if (effect.isFinished) {
                    effect.onAbsorb(amount)
                }
            } else if (velocityPostFling.x < 0f) {
                val effect = horizontalEndEffect
                // The unary minus applies after roundToInt, so -120.4 becomes an amount of 120.
                val amount = -velocityPostFling.x.roundToInt()
                if (Build.VERSION.SDK_INT >= 31) {
                    effect.onAbsorb(amount)
                } else if (effect.isFinished) {
                    effect.onAbsorb(amount)
                }
            }

            if (velocityPostFling.y > 0f) {
                val effect = verticalStartEffect
                val amount = velocityPostFling.y.roundToInt()
                if (Build.VERSION.SDK_INT >= 31) {
                    effect.onAbsorb(amount)
                } else if (effect.isFinished) {
                    effect.onAbsorb(amount)
                }
            } else if (velocityPostFling.y < 0f) {
                val effect = verticalEndEffect
                val amount = -velocityPostFling.y.roundToInt()
                if (Build.VERSION.SDK_INT >= 31) {
                    effect.onAbsorb(amount)
                } else if (effect.isFinished) {
                    effect.onAbsorb(amount)
                }
            }
        }

        // Collapse if not used by the fling
        releaseEdgeEffects()
    }

    /**
     * Returns the touch point as a fraction of the size in each axis, packed with x high and y
     * low. Example: size 200 x 400 and touch (50, 100) give (0.25, 0.25).
     */
    fun getNormalizedOffset(): Long {
        // If the offset is unspecified, the center is used to pull the overscroll.
        var touchPoint = accumulatedOffset
        // Masking off both sign bits lets a NaN of either sign match the unspecified marker.
        if ((touchPoint and 0x7fffffff7fffffffL) == 0x7FC000007FC00000L) {
            touchPoint = size.center()
        }
        val scaleX = Float.fromBits((touchPoint shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
        val scaleY = Float.fromBits((touchPoint and 0xffffffffL).toInt()) / Float.fromBits((size and 0xffffffffL).toInt())

        return (scaleY.toRawBits().toLong() and 0xffffffffL) or (scaleX.toRawBits().toLong() shl 32)
    }

    fun invalidate() {
        if (enabled) invalidationState.value = Unit // Trigger the edge effect to be redrawn
    }

    /**
     * Below API 31 every distance reads as 0f, so this can report true only on API 31 and later.
     */
    fun isOverscrolling(): Boolean = edgeEffects.run {
        val effects = listOf(
            startHorizontalEffect,
            endHorizontalEffect,
            startVerticalEffect,
            endVerticalEffect,
        )

        effects.any {
            it != null && (if (Build.VERSION.SDK_INT >= 31) EdgeEffectCompat.getDistance(it) else 0f) != 0f
        }
    }

    /**
     * Turns the y part of delta into a fraction of the height and pulls the top edge at the
     * normalized x position. On API 31+ onPullDistance returns the part it consumed. While the
     * edge still holds any stretch, the whole delta is reported as taken; once it relaxes to zero,
     * only the consumed part scaled back by the height is returned. Example: height 1000 and delta
     * y 50 give 0.05.
     */
    fun pullTop(delta: Long): Float {
        val positionX = Float.fromBits((getNormalizedOffset() shr 32).toInt())
        val amount = Float.fromBits((delta and 0xffffffffL).toInt())
        var distanceLeft = amount / Float.fromBits((size and 0xffffffffL).toInt())
        val overScrollTop = edgeEffects.verticalStartEffect
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            distanceLeft = EdgeEffectCompat.onPullDistance(overScrollTop, distanceLeft, positionX)
        } else {
            overScrollTop.onPull(distanceLeft, positionX)
        }
        val overscroll = Float.fromBits((size and 0xffffffffL).toInt()) * distanceLeft
        // Below API 31 the distance counts as 0, so overscroll is returned, which is the height
        // times the unchanged fraction, that is, the delta itself.
        return if ((if (sdk >= 31) EdgeEffectCompat.getDistance(overScrollTop) else 0f) == 0f) overscroll else amount
    }

    /**
     * Mirrors pullTop: the fraction is negated for the bottom edge, the x position is measured
     * from the opposite side as 1 - x, and the result is negated back into the delta's sign.
     */
    fun pullBottom(delta: Long): Float {
        val positionX = Float.fromBits((getNormalizedOffset() shr 32).toInt())
        val amount = Float.fromBits((delta and 0xffffffffL).toInt())
        val pull = amount / Float.fromBits((size and 0xffffffffL).toInt())
        val overScrollBottom = edgeEffects.verticalEndEffect
        var distanceLeft = -pull
        val displacement = 1f - positionX
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            distanceLeft = EdgeEffectCompat.onPullDistance(overScrollBottom, distanceLeft, displacement)
        } else {
            overScrollBottom.onPull(distanceLeft, displacement)
        }
        val overscroll = Float.fromBits((size and 0xffffffffL).toInt()) * -distanceLeft
        return if ((if (sdk >= 31) EdgeEffectCompat.getDistance(overScrollBottom) else 0f) == 0f) overscroll else amount
    }

    /**
     * Same steps on the x axis against the width; the left edge gets the flipped position 1 - y,
     * while pullRight passes y unchanged and negates like pullBottom.
     */
    fun pullLeft(delta: Long): Float {
        val positionY = Float.fromBits((getNormalizedOffset() and 0xffffffffL).toInt())
        val amount = Float.fromBits((delta shr 32).toInt())
        var distanceLeft = amount / Float.fromBits((size shr 32).toInt())
        val overScrollLeft = edgeEffects.horizontalStartEffect
        val displacement = 1f - positionY
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            distanceLeft = EdgeEffectCompat.onPullDistance(overScrollLeft, distanceLeft, displacement)
        } else {
            overScrollLeft.onPull(distanceLeft, displacement)
        }
        val overscroll = Float.fromBits((size shr 32).toInt()) * distanceLeft

        return if ((if (sdk >= 31) EdgeEffectCompat.getDistance(overScrollLeft) else 0f) == 0f) overscroll else amount
    }

    fun pullRight(delta: Long): Float {
        val positionY = Float.fromBits((getNormalizedOffset() and 0xffffffffL).toInt())
        val amount = Float.fromBits((delta shr 32).toInt())
        val pull = amount / Float.fromBits((size shr 32).toInt())
        val overScrollRight = edgeEffects.horizontalEndEffect
        var distanceLeft = -pull
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            distanceLeft = EdgeEffectCompat.onPullDistance(overScrollRight, distanceLeft, positionY)
        } else {
            overScrollRight.onPull(distanceLeft, positionY)
        }
        val overscroll = Float.fromBits((size shr 32).toInt()) * -distanceLeft
        return if ((if (sdk >= 31) EdgeEffectCompat.getDistance(overScrollRight) else 0f) == 0f) overscroll else amount
    }

    /**
     * Both checks read the old size before it is replaced, so the first real size releases nothing
     * and only later changes release the primary edges.
     */
    fun updateSize(newSize: Long) {
        val isInitialSize = size.sameValue(0L)
        val hasSizeChanged = !newSize.sameValue(size)

        size = newSize
        if (hasSizeChanged) {
            // Example: 100.4 x 200.6 rounds to 100 x 201, packed with width high and height low.
            val width = Float.fromBits((newSize shr 32).toInt()).roundToInt()
            val intSize = (Float.fromBits((newSize and 0xffffffffL).toInt()).roundToInt().toLong() and 0xffffffffL) or (width.toLong() shl 32)
            edgeEffects.size = intSize
            // Vertical edges take width x height, horizontal edges height x width
            edgeEffects.startVerticalEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xffffffffL).toInt())
            edgeEffects.endVerticalEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xffffffffL).toInt())
            edgeEffects.startHorizontalEffect?.setSize((intSize and 0xffffffffL).toInt(), (intSize shr 32).toInt())
            edgeEffects.endHorizontalEffect?.setSize((intSize and 0xffffffffL).toInt(), (intSize shr 32).toInt())
            edgeEffects.secondaryStartVerticalEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xffffffffL).toInt())
            edgeEffects.secondaryEndVerticalEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xffffffffL).toInt())
            edgeEffects.secondaryStartHorizontalEffect?.setSize((intSize and 0xffffffffL).toInt(), (intSize shr 32).toInt())
            edgeEffects.secondaryEndHorizontalEffect?.setSize((intSize and 0xffffffffL).toInt(), (intSize shr 32).toInt())
        }
        // Skipped on the first sizing, when size was still 0.
        if (!isInitialSize && hasSizeChanged) releaseEdgeEffects()
    }
}
