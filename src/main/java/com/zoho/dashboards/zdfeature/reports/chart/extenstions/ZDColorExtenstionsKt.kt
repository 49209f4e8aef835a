/*
 * Converts between ZDColor and Android colour ints or Compose colours. ZDColor keeps red, green
 * and blue as 0 to 255 values and alpha as a 0 to 1 fraction. ThemeHelper extensions turn
 * image-background and gradient style data into a colour filter or a shader. The shader and filter
 * helpers check the concrete ThemeHelper subtype and return null for any other subtype. The
 * JvmName annotation fixes the class name that Java callers see.
 */
@file:JvmName("ZDColorExtenstionsKt")

package com.zoho.dashboards.zdfeature.reports.chart.extenstions

import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader

import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

import unnamed.BulletWidgetStyle
import androidx.compose.ui.graphics.ColorFilter
import unnamed.ImageBackgroundData
import unnamed.LinearGradientFill as LinearGradientStyle
import androidx.compose.ui.graphics.ColorMatrix
import unnamed.NumberParser
import unnamed.RadialGradient2 as RadialGradientStyle
import unnamed.ReportUtils
import unnamed.ThemeHelper
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * Only alpha is turned into a fraction: 128 becomes about 0.502, while the colour channels stay in
 * the 0 to 255 range.
 */
fun Int.colorIntToZDColor(): ZDColor = ZDColor(
    red = Color.red(this),
    green = Color.green(this),
    blue = Color.blue(this),
    alpha = Color.alpha(this) / 255.0
)

val ZDColor.androidColor: Int
    get() = Color.argb(
        (255 * alpha).roundToInt(), // Convert alpha to range of 0-255
        red,
        green,
        blue
    )

fun ZDColor.getColor(): androidx.compose.ui.graphics.Color =
    androidx.compose.ui.graphics.Color(red, green, blue, (255 * alpha).roundToInt())

val ZDColor.composeColor: androidx.compose.ui.graphics.Color
    get() = getColor()

fun ThemeHelper.getBgImageColorFilter(): ColorFilter? {
    if (this is ImageBackgroundData) {
        // A missing or unparseable brightness or contrast counts as 0, which gives a factor of 1.
        val brightness = this.brightness?.let { NumberParser.parseFloatOrNull(it) } ?: 0f
        // A brightness of 20 gives a factor of 1.2.
        val multiplyingFactor: Float = 1f + brightness / 100f
        val contrast = this.contrast?.let { NumberParser.parseFloatOrNull(it) } ?: 0f
        val contrastFactor: Float = 1f + contrast / 100
        // The offset comes from ReportUtils.lerpFloat using the brightness factor and the contrast
        // term (-0.5 * contrastFactor + 0.5) * 255; contrast 0 makes that term 0, and contrast 50
        // makes it -63.75.
        val transition: Float = ReportUtils.lerpFloat(multiplyingFactor, 1f, 255f, (-0.5f * contrastFactor + 0.5f) * 255f)

        // A 4x5 row-major colour matrix: red, green and blue are each multiplied by contrastFactor
        // and then shifted by transition, while alpha passes through unchanged.
        val floats =
            floatArrayOf(
                contrastFactor,
                0f,
                0f,
                0f,
                transition,
                0f,
                contrastFactor,
                0f,
                0f,
                transition,
                0f,
                0f,
                contrastFactor,
                0f,
                transition,
                0f,
                0f,
                0f,
                1f,
                0f
            )

        // Compose's colour-matrix filter (an Android ColorMatrixColorFilter inside) over the same floats.
        return ColorFilter.colorMatrix(ColorMatrix(floats))
    }
    return null
}

fun ThemeHelper.getGradientShader(size: RectF): Shader? {
    if (this is LinearGradientStyle) {
        val rect = size
        val angle = java.lang.Math.toRadians(this.angle)

        val centerX = rect.width() / 2f
        val centerY = rect.height() / 2f
        val halfWidth = rect.width() / 2f
        val halfHeight = rect.height() / 2f

        // The endpoints mirror each other through the centre and are measured from 0,0 using only
        // the rect's size. Angle 0 runs from bottom-centre to top-centre, and angle 90 runs from
        // left-centre to right-centre.
        return LinearGradient(
            centerX - (sin(angle) * halfWidth).toFloat(), // x0
            centerY + (cos(angle) * halfHeight).toFloat(), // y0
            centerX + (sin(angle) * halfWidth).toFloat(), // x1
            centerY - (cos(angle) * halfHeight).toFloat(), // y1
            intArrayOf(startColor.androidColor, endColor.androidColor),
            null,
            Shader.TileMode.CLAMP
        )
    } else if(this is RadialGradientStyle){
        val rect = size
        // x and y are percentages of the width and height; x 50 on a rect 200 wide gives 100.
        val x = (rect.width() / 100) * this.x
        val y = (rect.height() / 100) * this.y
        // The radius depends only on the width, at 63 percent of it.
        val radius = rect.width() * (63f/100f)

        return RadialGradient(
            x,
            y,
            radius,
            intArrayOf(startColor.androidColor, endColor.androidColor),
            null,
            Shader.TileMode.CLAMP
        )
    }

    return null
}

/**
 * withZero chooses levelColors instead of visibleLevelColors; Color.parseColor throws
 * IllegalArgumentException for any entry it cannot parse.
 */
fun BulletWidgetStyle.getRangeColorArray(withZero:Boolean) =
    (if (withZero) levelColors
        else visibleLevelColors).map {
        Color.parseColor(it)
    }.toIntArray()
