/*
 * Places a comment's context menu from a fixed local position and the comment's size, and ignores
 * the anchor bounds and layout direction that Compose passes in. calculatePosition asks the X and
 * Y helpers separately. Both recompute the same vertical fit with the shared getOffsetY. A
 * negative fit means the menu fits neither below nor above the comment. Then Y centres the popup
 * in the window, while X shifts it sideways by one comment width plus padding.
 */
package com.zoho.dashboards.components

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import com.zoho.dashboards.common.toInt

class CommentContextMenuPopupPositionProvider(
    private val localPosition: IntOffset,
    private val contentSize: IntSize,
    private val isRightToLeft: Boolean
) : PopupPositionProvider {
    /**
     * A zero or negative measured width falls back to a fixed 287 dp width, so the sideways shift
     * still has a size.
     */
    private val commentItemWidth = if (contentSize.width > 0) contentSize.width else 287.dp.toInt()
    private val padding = 4.dp.toInt()
    /**
     * Sideways shift distance: the comment width plus one padding gap.
     */
    private val width = commentItemWidth + padding

    // When the popup cannot be placed above or below, it is moved beside the comment and kept inside the window.
    private fun getOffsetX(popupContentSize: IntSize, windowSize: IntSize): Int {
        val localX = localPosition.x
        val popupWidth = popupContentSize.width
        val windowWidth = windowSize.width
        // With zero content width and no centring, the shared helper returns localX in every case
        // but one: right-to-left with room on the left, where it returns localX minus the popup
        // width.
        val rightPosition = getOffsetX(
            localX,
            popupWidth,
            0,
            isRightToLeft,
            windowWidth,
            false
        )
        val localY = localPosition.y
        val popupHeight = popupContentSize.height
        val windowHeight = windowSize.height
        val contentHeight = contentSize.height
        val topPosition = getOffsetY(localY, popupHeight, windowHeight, contentHeight)
        when {
            topPosition < 0 -> {
                return when {
                    // Example: rightPosition 100, width 300, popup 250 and window 600 give 400
                    // left-to-right, and since 400 + 250 >= 600 it is clamped to 600 - 250 -
                    // padding.
                    isRightToLeft -> rightPosition - width
                    else -> rightPosition + width
                }.run {
                    when {
                        this < 0 -> padding
                        this + popupWidth >= windowWidth -> windowWidth - popupWidth - padding
                        else -> this
                    }
                }
            }
            else -> return rightPosition
        }
    }

    private fun getOffsetY(popupContentSize: IntSize, windowSize: IntSize): Int {
        val localY = localPosition.y
        val popupHeight = popupContentSize.height
        val windowHeight = windowSize.height
        val contentHeight = contentSize.height
        val topPosition = getOffsetY(localY, popupHeight, windowHeight, contentHeight)
        return when {
            // Example: window 1000 and popup 300 give 350, centring the popup vertically.
            topPosition < 0 -> windowHeight / 2 - popupHeight / 2
            else -> topPosition
        }
    }

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val x = getOffsetX(popupContentSize, windowSize)
        val y = getOffsetY(popupContentSize, windowSize)
        return IntOffset(x, y)
    }
}
