/*
 * Animates a swipe row back to Closed using the default animation spec. The animation runs inside
 * mutate at default priority, and Closed is passed both as the mutation target and as the
 * animateTo target.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import kotlinx.coroutines.CoroutineScope
import unnamed.Defaults3
import unnamed.SwipeState
import androidx.compose.foundation.MutatePriority

/**
 * Animates the swipe row back to closed.
 */
internal class SwipeRowCloseEffect(
    private val swipeState: SwipeState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val animationSpec = Defaults3.animationSpec
        swipeState.mutate(NotificationSwipeRevealValue.Closed, MutatePriority.Default) {
            animateTo(
                targetValue = NotificationSwipeRevealValue.Closed,
                anim = animationSpec,
            )
        }
    }
}
