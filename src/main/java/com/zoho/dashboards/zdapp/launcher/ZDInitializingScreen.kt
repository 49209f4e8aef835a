/*
 * Shows a full-screen waiting view while the app initializes: the user's avatar circled by a
 * spinning red arc, followed by a title and a description from string resources. Equal weighted
 * spacers above and below the group center it vertically. The avatar URL and request headers are
 * passed unchanged into a UrlAvatarVariant for display.
 */
package com.zoho.dashboards.zdapp.launcher

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdapp.R
import androidx.compose.material3.Text
import unnamed.AvatarVariant
import unnamed.ColorPalettes
import unnamed.BodyTextStyle as InitializingDescriptionStyle
import unnamed.TitleTextStyle as InitializingTitleStyle
import unnamed.UrlAvatarVariant
import unnamed.UserAvatar

private const val LOADING_RING_STROKE_DP = 3f
/**
 * The ring is 8dp wider than the 96dp avatar, which leaves a 4dp gap between photo and arc on each
 * side.
 */
private const val LOADING_RING_SIZE_DP = 104f
private const val LOADING_PROFILE_SIZE_DP = 96f
/**
 * The arc covers three quarters of the circle, and the 90° gap is what makes the rotation visible.
 */
private const val LOADING_RING_ARC_DEGREES = 270f

@Composable
fun ZDInitializingScreen(userAvatarUrl: String?, avatarHeaders: Map<String, String>) {
    Column(Modifier.fillMaxSize().background(ColorPalettes.LOCAL_COLORS.current.background), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.weight(1f))
        ProfileWithLoadingRing(userAvatarUrl, avatarHeaders)
        Spacer(Modifier.height(24.dp))
        Text(text = stringResource(R.string.zd_initializing_title), style = InitializingTitleStyle, color = ColorPalettes.LOCAL_COLORS.current.textPrimary, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(text = stringResource(R.string.zd_initializing_description), style = InitializingDescriptionStyle, color = ColorPalettes.LOCAL_COLORS.current.textSecondary, textAlign = TextAlign.Center)
        Spacer(Modifier.weight(1f))
    }
}

@Composable
private fun ProfileWithLoadingRing(userAvatarUrl: String?, avatarHeaders: Map<String, String>) {
    // The angle runs linearly from 0 to 360 every 1200ms and then restarts. Because 360° and 0°
    // are the same position, the jump at each restart cannot be seen and the speed looks constant.
    val rotation by rememberInfiniteTransition(label = "loading").animateFloat(
        0f, 360f,
        infiniteRepeatable(tween(1200, easing = LinearEasing)),
        label = "rotation",
    )
    // The 120dp box leaves 8dp around the 104dp ring, room for the half of the stroke that falls
    // outside the canvas edge.
    Box(Modifier.size(120.dp), contentAlignment = Alignment.Center) {
        UserAvatar(variant = buildInitializingAvatarVariant(userAvatarUrl, avatarHeaders), size = LOADING_PROFILE_SIZE_DP.dp)
        Canvas(Modifier.size(LOADING_RING_SIZE_DP.dp)) {
            // Compose angles start at 3 o'clock and grow clockwise, so subtracting 90 puts the
            // arc's start at 12 o'clock when rotation is 0. Setting useCenter to false draws an
            // open arc rather than a wedge.
            drawArc(
                Color(0xFFFF3B30), rotation - 90f, LOADING_RING_ARC_DEGREES, false,
                style = Stroke(LOADING_RING_STROKE_DP.dp.toPx(), cap = StrokeCap.Round),
            )
        }
    }
}

fun buildInitializingAvatarVariant(userAvatarUrl: String?, avatarHeaders: Map<String, String>): AvatarVariant = UrlAvatarVariant(userAvatarUrl, avatarHeaders)
