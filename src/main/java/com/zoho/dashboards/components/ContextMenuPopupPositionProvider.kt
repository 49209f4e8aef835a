/*
 * Positions a context menu popup from a fixed local position and content size, and can centre it
 * on either axis. X comes straight from the shared getOffsetX helper. Y comes from the shared
 * vertical helpers and is corrected when the menu would start at or above the window top. That
 * correction moves the menu under the content and reports the remaining height through
 * updateNewDropDownMenuHeight, so the caller can shrink the menu.
 */
package com.zoho.dashboards.components

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class ContextMenuPopupPositionProvider(private val localPosition: IntOffset, private val contentSize: IntSize, private val isRightToLeft: Boolean, private val isAlignYCenter: Boolean, private val isAlignXCenter: Boolean, private val updateNewDropDownMenuHeight: (Int) -> Unit) : PopupPositionProvider {
    private fun getOffsetY(popupContentHeight: Int, windowSize: IntSize, isAlignCenter: Boolean): Int {
        var top = if(isAlignCenter) {
            // Centring subtracts half the popup height, so the middle of the menu sits at
            // localPosition.y.
            getOffsetYForCenter(localPosition.y, popupContentHeight / 2)
        } else
            getOffsetY(localPosition.y, popupContentHeight, windowSize.height, contentSize.height)
        if (top <= 0) {
            // Not enough room: place the menu below the content and shrink it to the space left.
            val windowHeightToPrintTheContent = windowSize.height - (localPosition.y + contentSize.height)
            // Example: window 800, y 600 and content 100 leave 100, which is reported. With no
            // room left nothing is reported, but the menu still moves below.
            if (windowHeightToPrintTheContent > 0) updateNewDropDownMenuHeight(windowHeightToPrintTheContent)
            top = localPosition.y + contentSize.height
        }
        return top
    }

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val x = getOffsetX(
            localPosition.x,
            popupContentSize.width,
            contentSize.width,
            isRightToLeft,
            windowSize.width,
            isAlignXCenter
        )
        val y = getOffsetY(popupContentSize.height, windowSize, isAlignYCenter)
        return IntOffset(x, y)
    }
}
