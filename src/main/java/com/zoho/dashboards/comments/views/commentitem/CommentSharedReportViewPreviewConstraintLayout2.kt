/*
 * Drives a two-state constraint animation: constraint sets arrive on a channel, and direction (1
 * or 0) says which slot, start or end, is shown at rest and which slot the next target fills
 * before progress animates toward it.
 */
package com.zoho.dashboards.comments.views.commentitem

import unnamed.AnimatableState
import androidx.constraintlayout.compose.ConstraintSet
import unnamed.Converter
import unnamed.ItemSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Animates towards each constraint set received from the channel, jumping to the newest pending one if available.
private suspend fun CoroutineScope.animateConstraintDirection(
    channel: ItemSource<ConstraintSet>, direction: MutableState<Int>, progress: AnimatableState,
    animationSpec: Converter, finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet>, endConstraint: MutableState<ConstraintSet>
) {
    for (constraint in channel) {
        var newConstraint = constraint
        // Taking one more pending item jumps straight to it, so two quickly queued sets give a
        // single animation; at most one extra item is taken per loop.
        channel.tryReceive().getOrNull()?.let { lastConstraint -> newConstraint = lastConstraint }
        // A set equal to the one shown at rest is ignored, with no animation and no listener call.
        if (newConstraint != if (direction.value == 1) startConstraint.value else endConstraint.value) {
            if (direction.value == 1) endConstraint.value = newConstraint else startConstraint.value = newConstraint
            progress.animateInternal(direction.value.toFloat(), animationSpec)
            // Flipping after the animation makes the slot just filled the resting one: direction 1
            // fills end, animates progress to 1, then becomes 0.
            direction.value = if (direction.value == 1) 0 else 1
            finishedAnimationListener?.invoke()
        }
    }
}
