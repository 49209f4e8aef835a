/*
 * Lets a panel offset, clamped between zero and the welcome height, take vertical scroll around a
 * nested child. Upward drags close the panel before the child scrolls, leftover downward scroll
 * opens it, and a fling settles a partly moved panel at one end. Reaching zero sets
 * hasPanelReachedTop, which nothing here resets, so all handling then stops.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZDAskZiaConversationInitialViewNestedScroll(
    private val panelOffsetY: Animatable<Float, AnimationVector1D>,
    private val welcomeHeightPx: MutableState<Float>,
    private val coroutineScope: CoroutineScope,
    private val hasPanelReachedTop: MutableState<Boolean>
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val deltaY = available.y

        // Move the panel by the vertical delta before the child scrolls, and consume that part.
        if (!hasPanelReachedTop.value && !(deltaY >= 0f) && !(panelOffsetY.value <= 0f)) {
            // Example: offset 120 and delta -50 give target 70, consuming -50; delta -200 clamps
            // to 0, consumes -120 and leaves -80 for the child.
            val targetOffset = (panelOffsetY.value + deltaY).coerceIn(0f, welcomeHeightPx.value)
            val consumedY = targetOffset - panelOffsetY.value

            if (targetOffset == 0f) {
                hasPanelReachedTop.value = true
            }

            // consumedY above uses the value from before the snap, because the snap runs in a
            // launched coroutine.
            coroutineScope.launch { panelOffsetY.snapTo(targetOffset) }

            return Offset(x = 0f, y = consumedY)
        }

        return Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val deltaY = available.y

        // Only downward scroll that the child left over opens the panel, and only while it is
        // below the welcome height.
        if (hasPanelReachedTop.value || deltaY <= 0f || panelOffsetY.value >= welcomeHeightPx.value) {
            return Offset.Zero
        }

        val targetOffset = (panelOffsetY.value + deltaY).coerceIn(0f, welcomeHeightPx.value)
        val consumedY = targetOffset - panelOffsetY.value

        if (targetOffset == 0f) {
            hasPanelReachedTop.value = true
        }

        coroutineScope.launch { panelOffsetY.snapTo(targetOffset) }

        return Offset(x = 0f, y = consumedY)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return super.onPostFling(consumed, available)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Returning zero leaves the whole fling to the child when the panel is at an end or locked
        // at the top.
        if (hasPanelReachedTop.value || (panelOffsetY.value == 0f) || (panelOffsetY.value == welcomeHeightPx.value)) {
            return Velocity.Zero
        } else {
            // Settle a partly moved panel either fully open or at the top.
            val shouldExpand = available.y > 0f || (available.y == 0f && panelOffsetY.value > welcomeHeightPx.value / 2)

            // Example: height 300, offset 200, zero velocity: 200 > 150, so it opens to 300; any
            // upward velocity closes it to 0.
            val targetValue = if (shouldExpand) {
                welcomeHeightPx.value
            } else {
                0f
            }

            panelOffsetY.animateTo(
                targetValue = targetValue,
                animationSpec = spring()
            )

            if (targetValue == 0f) {
                hasPanelReachedTop.value = true
            }

            // Claiming the full velocity keeps the child from flinging after the panel settles.
            return available
        }
    }
}
