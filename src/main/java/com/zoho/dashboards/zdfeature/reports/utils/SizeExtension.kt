package com.zoho.dashboards.zdfeature.reports.utils

import android.content.res.Resources

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import kotlin.math.roundToInt

import androidx.compose.ui.unit.Density as DensityScale

// Extension functions for converting between pixels and density-independent pixels (dp).

/**
 * Converts a pixel value ([Float]) to dp ([Float]) using the current screen density.
 *
 * @return The equivalent dp value.
 *
 * ### Example
 * ```
 * val dpValue = 96f.pixelsToDp()
 * ```
 */
fun Float.pixelsToDp(): Float {
    // Uses the system display density, not a Compose Density. At density 2.0, 96 px gives 48 dp.
    return this / Resources.getSystem().displayMetrics.density
}

/**
 * Converts a [DensityScale]-based value in pixels to dp using the density scale.
 *
 * @param pixels The pixel value to convert.
 * @return The equivalent value in dp.
 *
 * ### Example
 * ```
 * with(densityScale) {
 *     val dp = pixelsToDp(64f)
 * }
 * ```
 */
fun DensityScale.pixelsToDp(pixels: Float): Float {
    return pixels / density
}

/**
 * Converts a value in dp to pixels using the [DensityScale].
 *
 * @param dp The dp value to convert.
 * @return The equivalent value in pixels.
 *
 * ### Example
 * ```
 * with(densityScale) {
 *     val px = dpToPixels(48f)
 * }
 * ```
 */
fun DensityScale.dpToPixels(dp: Float): Float {
    return dp * density
}

/**
 * Converts an integer pixel value to dp ([Float]) using the current screen density.
 *
 * @return The equivalent dp value.
 *
 * ### Example
 * ```
 * val dp = 120.pixelsToDp()
 * ```
 */
fun Int.pixelsToDp(): Float {
    // Int divided by Float yields Float, so no fraction is lost. At density 2.0, 120 gives 60.0.
    return this / Resources.getSystem().displayMetrics.density
}

/**
 * Converts an [IntOffset] in pixels to a [Long] representing a dp-based offset.
 *
 * @return A [Long] that represents the offset in dp using packed [Float] bits.
 *
 * ### Example
 * ```
 * val dpOffset = IntOffset(10, 255).toDpOffset()
 * ```
 */
fun IntOffset.toDpOffset(): Long {
    val xPixel = this.x
    val yPixel = this.y

    val x = xPixel.pixelsToDp()
    val y = yPixel.pixelsToDp()

    // x fills the high 32 bits and y the low 32. The mask stops y's raw bits from sign-extending
    // over x when y's sign bit is set.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Converts an [Offset] in pixels to a [Long] representing a dp-based offset.
 *
 * @return A [Long] that represents the offset in dp using packed [Float] bits.
 *
 * ### Example
 * ```
 * val dpOffset = Offset(20f, 10f).toDpOffset()
 * ```
 */
fun Offset.toDpOffset(): Long {
    val xFloat = this.x
    val yFloat = this.y

    val x = xFloat.pixelsToDp()
    val y = yFloat.pixelsToDp()

    // Same packing as the IntOffset overload: x in the high half, y masked into the low half.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Converts an [IntSize] in pixels to a packed dp-based size.
 */
fun IntSize.toDpSize() : Long{
    // Width and height use the same system density as Int.pixelsToDp.
    val x = (this.width).pixelsToDp()
    val y = (this.height).pixelsToDp()
    // Same packing as the offsets: width in the high half, height masked into the low half.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}


/**
 * Converts a [Dp] value to pixels using the current screen density.
 *
 * @return The equivalent value in pixels as a [Float].
 *
 * ### Example
 * ```
 * val pixels = 32.5.dp.toFloatPixels()
 * ```
 */
fun Dp.toFloatPixels(): Float {
    return this.value * Resources.getSystem().displayMetrics.density
}

/**
 * Converts a [Dp] value to a rounded integer pixel value using the current screen density.
 *
 * @return The equivalent value in pixels as an [Int].
 *
 * ### Example
 * ```
 * val pixels = 32.5.dp.toIntPixels()
 * ```
 */
fun Dp.toIntPixels(): Int {
    // Rounds to nearest: 32.5 dp at density 2.625 is 85.3125 px, giving 85.
    return (this.value * Resources.getSystem().displayMetrics.density).roundToInt()
}
