/*
 * Reads constraint sets from a channel and, for each one that differs from the set on the current
 * side, animates progress toward the side that stored it, alternating between start and end.
 */
package com.zoho.dashboards.components.zdGlobalMore

import unnamed.AnimatableState
import unnamed.Converter
import unnamed.LayoutConstraintSet
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel

suspend fun runDirectionAnimation(
    channel: Channel<LayoutConstraintSet>,
    direction: MutableState<Int>,
    progress: AnimatableState<Float, *>,
    animationSpec: Converter,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<LayoutConstraintSet?>,
    endConstraint: MutableState<LayoutConstraintSet?>
) {

    val iterator = channel.iterator();
    // hasNext suspends until a set arrives and returns false once the channel is closed, which
    // ends the function.
    while (iterator.hasNext()) {

        var newConstraintSet: LayoutConstraintSet = iterator.next();

        // Prefer the most recent queued constraint set, if any
        val latest: LayoutConstraintSet? = channel.pollLatest().valueOrNull();
        // A non-null result from pollLatest replaces the set just received.
        if (latest != null) {
            newConstraintSet = latest;
        }

        // An equal set is ignored; with direction 1 it is compared against startConstraint,
        // otherwise against endConstraint.
        val constraintsChanged: Boolean = newConstraintSet !=
            (if (direction.getValue() == 1) startConstraint.getValue() else endConstraint.getValue());

        if (constraintsChanged) {

            if (direction.getValue() == 1) {
                endConstraint.setValue(newConstraintSet);
            } else {
                startConstraint.setValue(newConstraintSet);
            }

            // Direction 1: endConstraint gets the set, progress animates to 1f, direction becomes
            // 0, so the next differing set fills startConstraint and animates to 0f.
            val targetValue: Float = direction.getValue().toFloat();
            progress.animateInternal(targetValue, animationSpec);
            direction.setValue(if (direction.getValue() == 1) 0 else 1);
            // Called only for sets that triggered an animation, after the direction flip.
            finishedAnimationListener?.invoke();
        }
    }
}
