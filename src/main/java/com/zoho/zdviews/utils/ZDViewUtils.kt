package com.zoho.zdviews.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * One side's border line: its thickness and colour.
 */
data class BorderProps(val width: Dp, val color: Color)

/**
 * The Compose colour of a ZDColor, its alpha (0..1) included.
 */
fun getColor(color: ZDColor): Color =
    Color(red = color.red, green = color.green, blue = color.blue, alpha = (color.alpha * 255).toInt().coerceIn(0, 255))

@JvmName("toComposeColor")
fun ZDColor.getColor(): Color = getColor(this)

/**
 * A length in pixels as dp at the given density: 30 px at density 2 is 15 dp.
 */
fun pixelsToDp(density: Density, pixels: Number): Float = pixels.toFloat() / density.density

/**
 * Draws a line along each side whose props are given, inside the bounds; start and end follow
 * the layout direction.
 */
fun Modifier.border(
    startBorder: BorderProps?,
    topBorder: BorderProps?,
    endBorder: BorderProps?,
    bottomBorder: BorderProps?,
): Modifier = this.drawBehind {
    val rtl = layoutDirection == LayoutDirection.Rtl
    val leftBorder = if (rtl) endBorder else startBorder
    val rightBorder = if (rtl) startBorder else endBorder
    topBorder?.let {
        val stroke = it.width.toPx()
        drawLine(it.color, Offset(0f, stroke / 2), Offset(size.width, stroke / 2), stroke)
    }
    bottomBorder?.let {
        val stroke = it.width.toPx()
        drawLine(it.color, Offset(0f, size.height - stroke / 2), Offset(size.width, size.height - stroke / 2), stroke)
    }
    leftBorder?.let {
        val stroke = it.width.toPx()
        drawLine(it.color, Offset(stroke / 2, 0f), Offset(stroke / 2, size.height), stroke)
    }
    rightBorder?.let {
        val stroke = it.width.toPx()
        drawLine(it.color, Offset(size.width - stroke / 2, 0f), Offset(size.width - stroke / 2, size.height), stroke)
    }
}
