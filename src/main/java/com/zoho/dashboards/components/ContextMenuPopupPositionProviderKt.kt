/*
 * Shared placement arithmetic for the popup position providers, plus a 32 dp square default size.
 * Each helper works in window coordinates and returns a top-left offset without clamping it to the
 * window.
 */
package com.zoho.dashboards.components

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.common.toInt

val IntSize.Companion.default32Size: IntSize
    get() = IntSize(32.dp.toInt(), 32.dp.toInt())

internal fun getOffsetX(
    positionX: Int,
    popupWidth: Int,
    contentWidth: Int,
    isRightToLeft: Boolean,
    windowWidth: Int,
    isAlignCenter: Boolean
): Int {
    // Example: x 100, popup 200, content 50 gives left -50 and right 150.
    val leftPosition = positionX - popupWidth + contentWidth
    val rightPosition = leftPosition + popupWidth
    val xPos = when {
        isAlignCenter -> positionX - popupWidth / 2
        else -> when {
            // A right-to-left menu opens to the left when leftPosition is positive. A
            // left-to-right menu opens at the content's right edge, and every other case also
            // starts there.
            leftPosition > 0 && isRightToLeft -> leftPosition
            !isRightToLeft && rightPosition + popupWidth < windowWidth -> rightPosition
            else -> positionX + contentWidth
        }
    }
    return xPos
}

internal fun getOffsetY(
    positionY: Int,
    popupHeight: Int,
    windowHeight: Int,
    contentHeight: Int
): Int = when {
    // Example: y 100, popup 200, content 50 and window 800 give 150, below the content. In a 300
    // window the same values give -100.
    positionY + popupHeight + contentHeight < windowHeight -> positionY + contentHeight
    else -> positionY - popupHeight
}

internal fun getOffsetYForCenter(
    positionY: Int,
    popupHeight: Int
): Int {
    // Callers pass half the popup height here, which centres the popup on positionY.
    return positionY - popupHeight
}
