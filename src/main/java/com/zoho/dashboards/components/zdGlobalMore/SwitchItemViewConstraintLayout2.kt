/*
 * Consumes constraint sets from an ItemSource one at a time and animates between the two slots
 * startState and endState, with animationState marking which slot is shown. After each animation
 * completes, the marker flips between 0 and 1 and onAnimationFinished runs.
 */
package com.zoho.dashboards.components.zdGlobalMore

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.constraintlayout.compose.ConstraintSet
import unnamed.ItemSource
import androidx.compose.runtime.MutableState
import unnamed.ResultHolder

internal suspend fun SwitchItemViewConstraintLayout2(
    channel: ItemSource<ConstraintSet>,
    animationState: MutableState<Int>,
    animatable: Animatable<Float, *>,
    animationSpec: AnimationSpec<Float>,
    onAnimationFinished: (() -> Unit)?,
    startState: MutableState<ConstraintSet?>,
    endState: MutableState<ConstraintSet?>
) {
    val iterator = channel.iterator()
    while (iterator.hasNext()) {
        val received: ConstraintSet = iterator.next()
        // Prefer a newer pending constraint set over the one just received
        val newState: ConstraintSet = ResultHolder.getOrNull(channel.latest()) as ConstraintSet? ?: received
        // For example, with animationState 0 the shown set is endState, so a new set C is stored
        // in startState, animatable animates to 0f, and the marker then becomes 1.
        val currentState: ConstraintSet? = if (animationState.value == 1) startState.value else endState.value
        // A set equal to the one already shown is dropped, with no animation and no callback.
        if (newState != currentState) {
            if (animationState.value == 1) {
                endState.value = newState
            } else {
                startState.value = newState
            }
            // animateTo suspends until it finishes, so the flip and the callback always happen
            // after the animation completes.
            animatable.animateTo(animationState.value.toFloat(), animationSpec)
            animationState.value = if (animationState.value == 1) 0 else 1
            onAnimationFinished?.invoke()
        }
    }
}
