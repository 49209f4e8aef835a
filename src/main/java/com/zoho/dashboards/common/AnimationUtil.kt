package com.zoho.dashboards.common

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/*
 @obj AnimationUtil - Animation util to manage animations
 */
object AnimationUtil {
    // Generic over the content state, so both index-keyed content (Int) and NavHost
    // transitions (NavBackStackEntry) use the same helpers.

    //to get whether the transition is from right to left or left to right
    fun <S> getEnterAnimation(
        scope: androidx.compose.animation.AnimatedContentTransitionScope<S>,
        previousPosition : Int,
        currentPosition : Int
    )
    : androidx.compose.animation.EnterTransition {
        // Positions are compared as indices. A higher current index counts as forward and slides
        // left, a lower one slides right, and equal positions fade. For example, moving from 2 to
        // 0 uses slideInToRight.
        return when {
            previousPosition == currentPosition -> {
                fadeIn()
            }
            previousPosition > currentPosition -> {
                slideInToRight(scope)
            }
            else -> {
                slideInToLeft(scope)
            }
        }
    }

    fun <S> getExitAnimation(scope: androidx.compose.animation.AnimatedContentTransitionScope<S>,
                             previousPosition : Int,
                             currentPosition : Int
    )
            : androidx.compose.animation.ExitTransition {
        // Uses the same comparison as the enter animation, so incoming and outgoing content move
        // in the same direction.
        return when {
            previousPosition == currentPosition -> {
                fadeOut()
            }
            previousPosition > currentPosition -> {
                slideOutToRight(scope)
            }
            else -> {
                slideOutToLeft(scope)
            }
        }
    }

    // Slide in to left for Forward Navigation
    fun <S> slideInToLeft(scope: androidx.compose.animation.AnimatedContentTransitionScope<S>) : androidx.compose.animation.EnterTransition {
        // All four slides last 300 ms. Keep them equal so enter and exit finish together.
        return scope.slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(300))
    }

    // Slide in to Right for Backward Navigation
    fun <S> slideInToRight(scope: androidx.compose.animation.AnimatedContentTransitionScope<S>) : androidx.compose.animation.EnterTransition {
        return scope.slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(300))
    }

    // Slide out to left for Forward Navigation
    fun <S> slideOutToLeft(scope: androidx.compose.animation.AnimatedContentTransitionScope<S>) : androidx.compose.animation.ExitTransition {
        return scope.slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(300))
    }

    // Slide out to Right for Backward Navigation
    fun <S> slideOutToRight(scope: androidx.compose.animation.AnimatedContentTransitionScope<S>) : androidx.compose.animation.ExitTransition {
        return scope.slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(300))
    }
}
