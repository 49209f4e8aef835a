/*
 * Draws a dashboard background in Compose. It has a gradient layer on a Canvas, and inside a
 * Surface an optional bitmap with opacity, mirroring, a brightness and contrast filter and a
 * tinted overlay. The colour overload wraps its colour in ColorValue and forwards to the brush
 * overload. That overload picks a native shader from the runtime type of the brush, and draws no
 * gradient for any other type. Bitmaps are painted by ZDCanvasImageView, which tiles, stretches or
 * centres them by BackgroundImageMode. zIndex then orders the image, its copy and the overlay.
 */
package com.zoho.dashboards.components

import android.graphics.BitmapShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import androidx.compose.runtime.Composable
import kotlin.math.cos
import kotlin.math.sin
import androidx.compose.animation.AnimatedVisibility
import unnamed.BackgroundImageMode
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.Canvas
import com.zoho.zdcore.zdcommon.libs.ZDColor as Color
import unnamed.ColorValue
import androidx.compose.ui.unit.Dp
import unnamed.FillMaxSizeModifier
import unnamed.ImageBackgroundData
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.material3.Surface
import unnamed.ThemeHelper
import unnamed.TransparentColor
import unnamed.ZDLinearGradient
import unnamed.ZDRadialGradient
import androidx.compose.ui.draw.alpha
import unnamed.ComposeUtils.applyClickModifier
import unnamed.dashboardEnterTransition
import unnamed.dashboardExitTransition
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.graphicsLayer
import unnamed.matrixOffset
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.foundation.layout.padding
import unnamed.ComposeUtils.sharedPool
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.graphics.toAndroidTileMode
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.toArgb
import unnamed.toColorLong
import unnamed.withAlpha
import androidx.compose.ui.zIndex

@Composable
fun ZDDashboardBgView(modifier: Modifier = Modifier, paddingValues: Dp = Dp(0F), backgroundColor: Color = Color.TRANSPARENT, endColor: Color = Color.TRANSPARENT, dashboardBg: ImageBitmap? = null, bgImageMode: BackgroundImageMode = BackgroundImageMode.FIT_TO_WIDTH) {
    // The solid colour becomes a ColorValue brush, while endColor is passed on as the brush
    // overload's backgroundColor argument.
    val brush = ColorValue(backgroundColor)
    ZDDashboardBgView(modifier, paddingValues, brush, endColor, dashboardBg, bgImageMode)
}

@Composable
fun ZDCanvasImageView(imageSource: ImageBitmap, modifier: Modifier = Modifier, bgImageMode: BackgroundImageMode = BackgroundImageMode.ORIGINAL, bgOpacity: Dp = Dp(Float.NaN), colorFilter: ColorFilter? = null) {
    val lw2 = modifier.padding(bgOpacity)
    Canvas(lw2) {
        when (bgImageMode) {
            BackgroundImageMode.REPEAT -> {
                // The shader repeats on both axes, so the bitmap tiles outward from the canvas
                // origin across the whole rectangle.
                val tilePaint = androidx.compose.ui.graphics.Paint().asFrameworkPaint()
                tilePaint.isAntiAlias = true
                tilePaint.shader = BitmapShader(imageSource.asAndroidBitmap(), TileMode.Repeated.toAndroidTileMode(), TileMode.Repeated.toAndroidTileMode())
                tilePaint.colorFilter = colorFilter?.asAndroidColorFilter()
                // The rectangle is inset by fractions of a pixel. For a 100×50 canvas it spans
                // from (0.5, 0.3) to (99.4, 49.6).
                drawContext.canvas.nativeCanvas.drawRect(
                        0.5F,
                        0.3F,
                        (size.width - 0.6f),
                        (size.height - 0.4f),
                        tilePaint
                )
            }

            BackgroundImageMode.FIT_TO_WIDTH -> {
                // The image is stretched to the canvas size, truncated to whole pixels, and its
                // aspect ratio is not kept.
                drawImage(imageSource, dstSize = IntSize(size.width.toInt(), size.height.toInt()), colorFilter = colorFilter)
            }

            else -> {
                val imageWidth = imageSource.width
                val imageHeight = imageSource.height
                val viewportWidth = size.width
                val viewportHeight = size.height
                // imageWidth / 2 is integer division. A 301-px image on a 400-px viewport gives x
                // = 200 − 150 = 50. An image larger than the viewport gets a negative offset and
                // is cropped on both sides.
                val x = (viewportWidth / 2f) - (imageWidth / 2)
                val y = (viewportHeight / 2f) - (imageHeight / 2)
                drawImage(imageSource, Offset(x, y), colorFilter = colorFilter)
            }
        }
    }
}

@Composable
fun ZDDashboardBgView(modifier: Modifier = Modifier, paddingValues: Dp = Dp(0F), brush: ThemeHelper = ColorValue(Color.TRANSPARENT), backgroundColor: Color = Color.TRANSPARENT, dashboardBg: ImageBitmap? = null, bgImageMode: BackgroundImageMode = BackgroundImageMode.FIT_TO_WIDTH) {
    // The gradient canvas exists only while brush.showGradient is true, and it fades in and out
    // with the dashboard transitions.
    AnimatedVisibility(visible = brush.showGradient, enter = dashboardEnterTransition, exit = dashboardExitTransition) {
        Canvas(modifier.padding(paddingValues).then(FillMaxSizeModifier)) {
            val canvas = drawContext.canvas.nativeCanvas
            // The rectangle runs from the origin to the full canvas size, so the gradient
            // coordinates below are local to this canvas.
            val rectF = Rect(Offset(0F, 0F), size).toAndroidRectF()
            val shader: Shader? = when (brush) {
                is ZDLinearGradient -> {
                    val width = rectF.width()
                    val height = rectF.height()
                    val angleInRadians = Math.toRadians(brush.angle.toDouble())
                    // The start and end points sit on opposite sides of the centre along the
                    // angle. At 0° the gradient runs from (w/2, h) up to (w/2, 0). At 90° it runs
                    // from (0, h/2) to (w, h/2), left to right.
                    val startX = (width / 2) - (sin(angleInRadians) * width / 2.0).toFloat()
                    val startY = (height / 2) + (cos(angleInRadians) * height / 2.0).toFloat()
                    val endX = (width / 2) + (sin(angleInRadians) * width / 2.0).toFloat()
                    val endY = (height / 2) - (cos(angleInRadians) * height / 2.0).toFloat()

                    LinearGradient(
                            startX, startY, endX, endY,
                            intArrayOf(brush.startColor.toArgb(), brush.endColor.toArgb()),
                            null,
                            Shader.TileMode.CLAMP
                    )
                }

                is ZDRadialGradient -> {
                    // brush.x and brush.y are percentages of the canvas. On 400×200 with x = 50
                    // and y = 25, the centre is (200, 50). The radius depends only on width: 400
                    // gives 252. Past the radius, CLAMP keeps endColor.
                    val cx = rectF.width().div(100F).times(brush.x)
                    val cy = rectF.height().div(100F).times(brush.y)
                    val r  = rectF.width().times(0.63f)
                    val colors = intArrayOf(brush.startColor.toArgb(), brush.endColor.toArgb())
                    RadialGradient(
                            cx,
                            cy,
                            r,
                            colors,
                            null,
                            Shader.TileMode.CLAMP
                    )
                }

                else -> {
                    null
                }
            }
            // Brush types other than the two gradients leave this canvas empty.
            if (shader == null) return@Canvas
            val paintBrush = Paint().apply { this.shader = shader }

            canvas.drawRect(rectF, paintBrush)
        }
    }
    // The Surface fills with the brush's surface colour and stacks the image group and the final
    // Box over it.
    Surface(modifier = modifier.padding(paddingValues), color = brush.surfaceColor().toColorLong()) {
        AnimatedVisibility(visible = dashboardBg != null, enter = dashboardEnterTransition, exit = dashboardExitTransition) {
            // During the exit transition dashboardBg is already null, so the content is empty and
            // nothing is drawn from a null bitmap.
            if (dashboardBg == null) return@AnimatedVisibility
            val isImageBackground = brush is ImageBackgroundData

            // Tinted layer drawn over the image; its alpha is the part of the image opacity left over
            val modifierForBgImageOpacity = if (brush is ImageBackgroundData) {
                // A missing transparency counts as 100, which makes the overlay alpha 0. With
                // transparency 70 the image is drawn at alpha 0.7, and the bgColor overlay at 0.3.
                val adjustedOpacity = brush.transparency?.let { it.toFloat() } ?: 100F
                val bgColor = brush.bgColor
                val background = if (bgColor == null) {
                    TransparentColor
                } else {
                    withAlpha((1F - (adjustedOpacity / 100F)), bgColor.toColorLong())
                }
                // The overlay colour is handed to applyClickModifier as an ARGB Long together with
                // sharedPool.
                applyClickModifier(Modifier, background.toArgb().toLong(), sharedPool)
            } else {
                Modifier
            }

            val imageModifier = if (isImageBackground) {
                brush as ImageBackgroundData
                val adjustedOpacity = brush.transparency?.let { it.toFloat() } ?: 100F
                // Only the exact string "true" mirrors the image. A scaleX of −1 flips it
                // horizontally around the layer's centre.
                Modifier.alpha(adjustedOpacity / 100F).graphicsLayer(scaleX = if (brush.flipBgImage == "true") -1F else 1F)
            } else {
                Modifier
            }

            // Brightness shifts every channel, contrast scales them around mid-grey
            val colorFilterForImage = if (brush is ImageBackgroundData) {
                // Both values are percentages added to 1, so a null value leaves the factor at 1.
                // A contrast of 20 gives 1.2, and the mid-grey term is (−0.6 + 0.5) × 255 = −25.5.
                // matrixOffset combines that term with brightness into the per-channel offset.
                val brightness = (brush.brightness?.let { it.toFloat() } ?: 0F) / 100F + 1F
                val contrast = (brush.contrast?.let { it.toFloat() } ?: 0F) / 100F + 1F
                val offset = matrixOffset(brightness, 1F, 255F, (-0.5F * contrast + 0.5F) * 255F)
                // R, G and B are multiplied by contrast and shifted by offset. Alpha passes
                // through unchanged.
                val matrix = floatArrayOf(
                        contrast, 0f, 0f, 0f, offset,
                        0f, contrast, 0f, 0f, offset,
                        0f, 0f, contrast, 0f, offset,
                        0f, 0f, 0f, 1f, 0f
                )
                ColorFilter.colorMatrix(androidx.compose.ui.graphics.ColorMatrix(matrix))
            } else {
                null
            }

            if (bgImageMode == BackgroundImageMode.ORIGINAL) {
                // Tiled copy underneath, the original image on top of it
                ZDCanvasImageView(dashboardBg, FillMaxSizeModifier.then(imageModifier), BackgroundImageMode.REPEAT, Dp(10F), colorFilterForImage)
                // zIndex 1 keeps the original image above the tiled copy, which has the default
                // zIndex.
                ZDCanvasImageView(dashboardBg, FillMaxSizeModifier.zIndex(1F).then(imageModifier), bgImageMode, colorFilter = colorFilterForImage)
            } else {
                ZDCanvasImageView(dashboardBg, FillMaxSizeModifier.then(imageModifier), bgImageMode, colorFilter = colorFilterForImage)
            }
            // zIndex 2 puts the tinted overlay above both image layers.
            Box(FillMaxSizeModifier.then(modifierForBgImageOpacity).zIndex(2F))
        }
        // This Box is composed after the image group whether or not a bitmap exists, so it sits
        // above the group. It is padded again inside the already padded Surface.
        Box(applyClickModifier(modifier.padding(paddingValues), backgroundColor.toColorLong().toArgb().toLong(), sharedPool))
    }
}
