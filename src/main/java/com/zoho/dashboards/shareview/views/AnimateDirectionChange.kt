/*
 * Returns a coroutine body that consumes constraint sets from a channel and animates a
 * ConstraintLayout-style transition between the two sets held in startConstraint and
 * endConstraint. The direction state says which end progress is resting at and which slot the next
 * set goes into. The loop only ends once the channel iterator reports no more items.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import unnamed.ConstraintChannel
import androidx.constraintlayout.compose.ConstraintSet
import unnamed.MotionSpec
import unnamed.ResultHolder
import kotlinx.coroutines.CoroutineScope

fun animateDirectionChange(
    channel: ConstraintChannel,
    direction: MutableState<Int>,
    progress: Animatable<Float, *>,
    animationSpec: MotionSpec,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet>,
    endConstraint: MutableState<ConstraintSet>
): suspend CoroutineScope.() -> Unit = {
    val iterator = channel.iterator()
    while (iterator.hasNext()) {
        var constraints = iterator.next() as ConstraintSet
        // Skip ahead to the newest constraint set if more are already queued.
        val latest = ResultHolder.valueOrNull(channel.tryReceive()) as ConstraintSet?
        if (latest != null) {
            constraints = latest
        }
        // With direction 1, progress rests at 0, the start set, so a set equal to that one is
        // skipped and nothing animates.
        val current = if (direction.value == 1) startConstraint.value else endConstraint.value
        if (constraints != current) {
            if (direction.value == 1) {
                endConstraint.value = constraints
            } else {
                startConstraint.value = constraints
            }
            // For example, with direction 1 the new set goes into end and progress runs to 1.0.
            // Direction then becomes 0, so the next set goes into start and progress runs back to
            // 0.0.
            progress.animateTo(direction.value.toFloat(), animationSpec)
            direction.value = if (direction.value == 1) 0 else 1
            // The listener runs only after a transition that actually animated.
            finishedAnimationListener?.invoke()
        }
    }
}
