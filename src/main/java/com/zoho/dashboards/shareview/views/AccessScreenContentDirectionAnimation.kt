/*
 * Animates between two constraint sets driven by a channel. Each received set is stored in the
 * start or end slot, chosen by targetValue, and the animatable then animates to targetValue, which
 * afterwards flips between 0 and 1. The loop suspends until the channel is closed, so it must run
 * in its own coroutine.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.animation.core.Animatable
import androidx.constraintlayout.compose.ConstraintSet
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import androidx.compose.animation.core.AnimationSpec

/*
     * Apply the animation whenever the startConstraint and endConstraint are updated.
     * */
    internal suspend fun runDirectionAnimation(
        channel: Channel<ConstraintSet>,
        targetValue: MutableState<Int>,
        probableAnimatable: Animatable<Float, *>,
        tween: AnimationSpec<Float>,
        finishedAnimationListener: (() -> Unit)?,
        startConstraintSet: MutableState<ConstraintSet>,
        endConstraint: MutableState<ConstraintSet>
    ) {
        for (constraintSet in channel) {
            // Collect the latest configuration set. This is for the case where the channel has a lot of events to be processed.
            val latestConfigurationSet = channel.tryReceive().getOrNull()
            // If another set is already queued, it replaces the one just taken. With A, B and C
            // queued, A is dropped, B is animated and C comes on the next pass.
            val constraintSetInTransition =
                latestConfigurationSet ?: constraintSet
            // A set equal to the slot being compared causes no animation, no flip and no listener
            // call.
            if (constraintSetInTransition != if (targetValue.value == 1) startConstraintSet.value else endConstraint.value) {
                if (targetValue.value == 1) {
                    endConstraint.value = constraintSetInTransition
                } else {
                    startConstraintSet.value = constraintSetInTransition
                }
                probableAnimatable.animateTo(
                    targetValue = targetValue.value.toFloat(),
                    animationSpec = tween
                )
                // Flipping here sends the next set to the other slot. For example, 1 becomes 0, so
                // the following set replaces startConstraintSet.
                targetValue.value = if (targetValue.value == 1) 0 else 1
                finishedAnimationListener?.invoke()
            }
        }
    }
