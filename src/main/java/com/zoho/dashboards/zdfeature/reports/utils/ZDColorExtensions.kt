package com.zoho.dashboards.zdfeature.reports.utils

import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader

import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

import unnamed.ImageBackgroundData
import unnamed.LinearGradientFill
import unnamed.NumberParser
import unnamed.RadialGradient2 as RadialGradientFill
import unnamed.ReportUtils
import unnamed.ThemeHelper
import com.zoho.zdcore.zdcommon.libs.ZDColor
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ColorFilter

/**
 * Converts an [Int] ARGB color value (e.g., `0xFFFF0000` for red)
 * into a [ZDColor] by extracting its RGBA components.
 */
fun Int.colorIntToZDColor(): ZDColor {
    return ZDColor(
        red = Color.red(this),
        green = Color.green(this),
        blue = Color.blue(this),
        alpha = Color.alpha(this) / 255.0
    )
}

/**
 * Converts a [ZDColor] (with alpha in range 0.0–1.0) into an Android
 * color [Int] (e.g., `0xAARRGGBB`) using Android [Color].
 */
val ZDColor.androidColor: Int
    get() {
        // Alpha is rounded but the color channels are cut by toInt. Alpha 0.5 becomes 128 (127.5
        // rounded).
        return Color.argb(
            (alpha * 255).roundToInt(),
            (red).toInt(),
            (green).toInt(),
            (blue).toInt(),
        )
    }

/**
 * Builds a [ColorFilter] for a [ThemeHelper].
 *
 * - Only applies to [ImageBackgroundData]; a missing brightness or contrast counts as zero.
 * - Computes a 5x4 color matrix for contrast + brightness.
 * - Returns Compose's colour-matrix filter (an Android [ColorMatrixColorFilter] inside).
 *
 * @return A [ColorFilter] with the computed matrix, or null if this is not an [ImageBackgroundData].
 */
fun ThemeHelper.getBgImageColorFilter(): ColorFilter? {
    if(this !is ImageBackgroundData){
        return null
    }

    // Values are percentages. A value that fails to parse counts as zero, like a missing one.
    // Brightness 50 gives bFactor 1.5.
    val b = this.brightness?.let { NumberParser.parseFloatOrNull(it) } ?: 0f
    val c = this.contrast?.let { NumberParser.parseFloatOrNull(it) } ?: 0f
    val bFactor = 1 + b / 100

    val cFactor = 1 + c / 100
    // The last argument holds mid-grey fixed under contrast. At cFactor 1.5 it is -63.75, and
    // 127.5 × 1.5 − 63.75 = 127.5.
    val translate = ReportUtils.lerpFloat(bFactor, 1f, 255f, ((0.5f) - 0.5f * cFactor) * 255f)
    // Android's 4x5 row-major layout has rows R, G, B, A and a fifth offset column. RGB are scaled
    // by cFactor and shifted by translate, and alpha is left as is.
    val m = floatArrayOf(
        cFactor, 0f, 0f, 0f, translate,
        0f, cFactor, 0f, 0f, translate,
        0f, 0f, cFactor, 0f, translate,
        0f, 0f, 0f, 1f, 0f
    )
    return ColorFilter.colorMatrix(ColorMatrix(m))
}

/**
 * Converts a [ZDColor] into a packed color [Long].
 * Useful when interfacing with Compose primitives.
 */
fun ZDColor.getColor(): androidx.compose.ui.graphics.Color {
    return androidx.compose.ui.graphics.Color(red, green, blue, (alpha * 255).roundToInt())
}

/**
 * Same as [getColor], returns a Compose-compatible color [Long] from a [ZDColor].
 */
val ZDColor.composeColor: androidx.compose.ui.graphics.Color
    get() {
        return androidx.compose.ui.graphics.Color(red, green, blue, (alpha * 255).roundToInt())
    }

/**
 * Builds an Android [Shader] from a [ThemeHelper] definition.
 *
 * - Supports **linear** and **radial gradients**.
 * - [LinearGradientFill] uses `angle` and rect geometry.
 * - [RadialGradientFill] maps `(x, y)` percentages into drawable coordinates.
 * - Returns `null` if unsupported style.
 *
 * @param size The [RectF] area into which the gradient should be applied.
 * @return An Android [Shader] (linear or radial) or `null` if unsupported.
 */
fun ThemeHelper.getGradientShader(size: RectF): Shader? {
    when {
        this is LinearGradientFill -> {
            val width = size.width()
            val height = size.height()

            val gradientAngle = Math.toRadians(this.angle)
            // The angle is in degrees and the line passes through the centre. At 0 it runs from
            // bottom-centre (w/2, h) to top-centre (w/2, 0). At 90 it runs from left-middle to
            // right-middle.
            val x0 = width / 2 - ((sin(gradientAngle) * width / 2).toFloat())
            val y0 = height / 2 + ((cos(gradientAngle) * height / 2).toFloat())

            val x1 = width / 2 + ((sin(gradientAngle) * width / 2).toFloat())
            val y1 = height / 2 - ((cos(gradientAngle) * height / 2).toFloat())

            // Null positions spread the two colors evenly. CLAMP repeats the end colors past the
            // line's ends.
            return LinearGradient(
                x0,
                y0,
                x1,
                y1,
                intArrayOf(startColor.androidColor, endColor.androidColor),
                null,
                Shader.TileMode.CLAMP
            )
        }

        this is RadialGradientFill -> {
            // x and y are percentages of the size: x = 50 on a 200-wide rect gives 100.
            val px = size.width() / 100f * this.x.toFloat()
            val py = size.height() / 100f * this.y.toFloat()
            // The radius follows width only. A 200-wide rect gets 126 whatever its height.
            val radius = size.width() * 0.63f
            return RadialGradient(
                px,
                py,
                radius,
                intArrayOf(startColor.androidColor, endColor.androidColor),
                null,
                Shader.TileMode.CLAMP
            )
        }

        else -> {
            return null
        }
    }
}
