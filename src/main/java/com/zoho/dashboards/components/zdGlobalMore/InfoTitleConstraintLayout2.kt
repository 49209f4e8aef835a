/*
 * Consumes constraint sets from a channel and animates a progress value between 0 and 1. Direction
 * decides which of the start or end sets receives each new target, and it flips after every
 * finished animation.
 */
package com.zoho.dashboards.components.zdGlobalMore

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.constraintlayout.compose.ConstraintSet
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel

/**
 * Animates between the start and end constraint sets whenever a new set arrives on the channel,
 * skipping to the newest one if several are queued.
 */
private class InfoTitleConstraintLayout2(
    private val channel: Channel<ConstraintSet>,
    private val direction: MutableState<Int>,
    private val progress: Animatable<Float, *>,
    private val animationSpec: AnimationSpec<Float>,
    private val finishedAnimationListener: (() -> Unit)?,
    private val startConstraint: MutableState<ConstraintSet>,
    private val endConstraint: MutableState<ConstraintSet>
) {
    suspend operator fun invoke() {
        // Runs until the channel is closed, and each pass suspends while waiting for the next set.
        for (item in channel) {
            // Takes at most one more queued set without suspending, and if there is one it
            // replaces item.
            val latest = channel.tryReceive().getOrNull()
            val targetState = latest ?: item
            // When direction is 1, progress rests at 0 on startConstraint, so a target equal to
            // the set already shown is skipped.
            if (targetState != (if (direction.value == 1) startConstraint.value else endConstraint.value)) {
                if (direction.value == 1)
                    endConstraint.value = targetState
                else
                    startConstraint.value = targetState
                // Suspends until the animation reaches direction, for example 1 after
                // endConstraint was set.
                progress.animateTo(direction.value.toFloat(), animationSpec)
                // After reaching 1, direction becomes 0, so the next target is written to
                // startConstraint and animates back to 0.
                direction.value = if (direction.value == 1) 0 else 1
                finishedAnimationListener?.invoke()
            }
        }
    }
}
