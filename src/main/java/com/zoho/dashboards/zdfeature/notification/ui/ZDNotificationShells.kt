/*
 * Provides the placeholder and error views for the notification screens. The error shell centres a
 * title, a message and one primary button that calls onAction. The loading list repeats a
 * placeholder card itemCount times in a lazy column. Each card stacks shimmer bars, and each bar
 * runs its own infinite transition that slides a diagonal gradient's end point back and forth.
 * RowSkeleton pairs a round shimmer with a short bar. Nothing is shared between them but the
 * file-level shape and colour constants.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.ColorPalettes
import unnamed.ZDButton
import unnamed.ZDButtonType
import unnamed.ZDText
import unnamed.ZDTextStyle

/**
 * Both shapes use 26dp corners. On 8dp-high bars this rounds the ends fully into pills.
 */
private val LoadingCardShape = RoundedCornerShape(26.dp)
private val ShimmerBarShape = RoundedCornerShape(26.dp)
/**
 * The base alpha (0.08) is higher than the highlight alpha (0.04), so the gradient's middle band
 * reads as a lighter streak over a darker bar.
 */
private val ShimmerBaseColor = Color.Black.copy(alpha = 0.08f)
private val ShimmerHighlightColor = Color.Black.copy(alpha = 0.04f)

/**
 * modifier comes first and has a default, so callers must name the arguments that follow it.
 */
@Composable
internal fun ZDNotificationsErrorShell(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    actionText: String,
    onAction: () -> Unit,
) {
    val colors = ColorPalettes.LOCAL_COLORS.current
    // Centered empty / error state (title, message, primary action).
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        ZDText(
            text = title,
            color = colors.textPrimary,
            style = ZDTextStyle.Title,
        )
        // An 8dp gap separates the title from the message, and a 24dp gap at 190 separates the
        // message from the button.
        Spacer(Modifier.height(8.dp))
        ZDText(
            text = message,
            color = colors.textSecondary,
            style = ZDTextStyle.Body,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        ZDButton(
            text = actionText,
            onClick = onAction,
            type = ZDButtonType.Primary,
        )
    }
}

/**
 * The placeholders are all identical and have no keys. The default count of 4 draws four cards
 * 24dp apart inside 16dp padding, and 0 draws an empty list.
 */
@Composable
internal fun ZDNotificationsLoadingList(
    modifier: Modifier = Modifier,
    itemCount: Int = 4,
) {
    // Lazy list that draws loading placeholder cards.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        items(itemCount) {
            NotificationLoadingCard()
        }
    }
}

@Composable
internal fun NotificationLoadingCard() {
    val colors = ColorPalettes.LOCAL_COLORS.current
    // Card placeholder: label and value rows.
    Surface(
        shape = LoadingCardShape,
        color = colors.cardBackground,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this column the row's width left after the 16dp padding. The
            // fillMaxWidth fractions below are fractions of that width, so on a 300dp column the
            // bars are about 126, 168 and 204dp wide.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                NotificationShimmerBar(modifier = Modifier.fillMaxWidth(0.42f).height(8.dp))
                NotificationShimmerBar(
                    modifier = Modifier.fillMaxWidth(0.56f).height(8.dp),
                    shape = ShimmerBarShape,
                )
                NotificationShimmerBar(modifier = Modifier.fillMaxWidth(0.68f).height(8.dp))
                // A fixed 160 by 28dp block, wider than the text bars are tall.
                NotificationShimmerBar(
                    modifier = Modifier
                        .height(28.dp)
                        .width(160.dp),
                    shape = ShimmerBarShape,
                )
            }
        }
    }
}

@Composable
internal fun NotificationShimmerBar(
    modifier: Modifier,
    shape: Shape = ShimmerBarShape,
) {
    // Animated shimmer for loading placeholder bars (gradient end point sweeps back and forth).
    val transition = rememberInfiniteTransition(label = "notificationLoadingShimmer")
    // Each direction takes 1200 ms and Reverse plays it back, so one full sweep cycle lasts 2400
    // ms. The 0 to 1000 range is in pixels, so on bars narrower than that the gradient end point
    // spends part of the cycle outside the bar.
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1_000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1_200, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "notificationLoadingShimmerOffset",
    )
    // Clipping before background keeps the gradient inside the shape. Start stays at (10,10) while
    // end moves along the same diagonal with offset.
    Box(
        modifier = modifier
            .clip(shape)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(ShimmerBaseColor, ShimmerHighlightColor, ShimmerBaseColor),
                    start = Offset(10f, 10f),
                    end = Offset(offset, offset),
                ),
            ),
    )
}

@Composable
internal fun RowSkeleton() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 24dp circle, clipped by both the modifier and the shape argument with the same
        // CircleShape.
        NotificationShimmerBar(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape),
            shape = CircleShape,
        )
        // This bar uses the default 26dp shape, which turns the 80 by 8dp bar into a pill.
        NotificationShimmerBar(
            modifier = Modifier
                .width(80.dp)
                .height(8.dp),
        )
    }
}
