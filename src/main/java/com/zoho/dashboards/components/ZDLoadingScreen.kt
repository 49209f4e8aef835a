/*
 * Draws a shimmering placeholder while content loads. LoadingAnimation runs an endless transition
 * that sweeps a value from 0 to 1000 and back, and builds a diagonal gradient over animationColors
 * from it. It hands that brush to LoadingItem, which paints it behind an empty Spacer sized by the
 * caller's modifier.
 */
package com.zoho.dashboards.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

import com.zoho.dashboards.zdfeature.reports.theme.animationColors

@Composable
fun LoadingAnimation(modifier: Modifier) {
    val infiniteTransition = rememberInfiniteTransition()
    // Moves the gradient end point back and forth to produce a shimmer effect
    val translateAnim by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1200,
                easing = FastOutSlowInEasing
            ),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The gradient runs from (10,10) to (t,t); at t=500 it spans the diagonal out to (500,500).
    val brush = Brush.linearGradient(
        colors = animationColors,
        start = Offset(10f, 10f),
        end = Offset(translateAnim, translateAnim)
    )

    LoadingItem(brush, modifier)
}

@Composable
fun LoadingItem(brush: Brush, modifier: Modifier) {
    // Spacer has no content, so the brush background is all that shows, and its size comes only
    // from the modifier.
    Spacer(modifier.background(brush))
}
