package com.zoho.dashboards.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Hosts a fragment's compose content. With [isAnimated] the content slides in once, when the
 * fragment first composes: from the end when it opens beside a detailed view
 * ([isFromDetailedView]), from the bottom otherwise. Without it the content shows at once.
 */
@Composable
fun AnimatedFragmentContainer(
    isAnimated: Boolean = true,
    isFromDetailedView: Boolean = false,
    content: @Composable () -> Unit
) {
    // Starts hidden only when animated, so the first frame already shows unanimated content.
    val visibleState = remember { MutableTransitionState(!isAnimated).apply { targetState = true } }
    val slideIn = if (isFromDetailedView) {
        slideInHorizontally(animationSpec = tween(300)) { fullWidth -> fullWidth }
    } else {
        slideInVertically(animationSpec = tween(300)) { fullHeight -> fullHeight }
    }
    AnimatedVisibility(
        visibleState = visibleState,
        enter = slideIn + fadeIn(animationSpec = tween(300))
    ) {
        content()
    }
}
