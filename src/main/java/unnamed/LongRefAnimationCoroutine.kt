/*
 * A suspend step that animates along the owner's scroll axis. It is seeded from that axis's
 * component of a packed initial value, and it writes the adjusted result into the shared LongRef,
 * packed together with the value the ref held before.
 */
package unnamed

import kotlin.jvm.internal.Ref

class LongRefAnimationCoroutine(private val owner: Holder, private val targetRef: Ref.LongRef, private val initialOffset: Long) : suspend (ScrollParams) -> Unit {
    override suspend operator fun invoke(scrollParams: ScrollParams) {
        val prev = targetRef.element
        val scope = ScrollScope(1, owner, scrollParams)
        val animClock = owner.animClock
        val seedAxis = if (owner.axis == ScrollAxis.Horizontal) {
            PackedVelocity.xComponent(initialOffset)
        } else {
            PackedVelocity.yComponent(initialOffset)
        }

        // adjust is applied both to the seed before animating and to the animated result.
        val adjustedSeed = owner.adjust(seedAxis)
        val result = animClock.animateTo(scope, adjustedSeed)
        val targetValue = owner.adjust((result as Number).toFloat())

        // Only the component along the scroll axis is replaced
        val newValue = if (owner.axis == ScrollAxis.Horizontal) {
            PackedVelocity.pack(prev, targetValue, 0.0f, 2)
        } else {
            PackedVelocity.pack(prev, 0.0f, targetValue, 1)
        }

        targetRef.element = newValue

    }
}
