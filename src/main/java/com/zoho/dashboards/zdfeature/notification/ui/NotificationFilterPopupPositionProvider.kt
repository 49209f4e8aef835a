package com.zoho.dashboards.zdfeature.notification.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class NotificationFilterPopupPositionProvider(
    private val explicitAnchorBounds: IntRect?,
    private val anchorOffsetXPx: Int,
    private val anchorOffsetYPx: Int
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // explicitAnchorBounds, when set, replaces the anchor bounds passed to this call.
        val resolvedAnchorBounds = explicitAnchorBounds ?: anchorBounds
        // With Ltr, the popup's right edge sits at the anchor's right plus the offset. With Rtl,
        // its left edge sits at the anchor's left minus the offset.
        val anchorX = when (layoutDirection) {
            LayoutDirection.Ltr -> resolvedAnchorBounds.right + anchorOffsetXPx - popupContentSize.width
            LayoutDirection.Rtl -> resolvedAnchorBounds.left - anchorOffsetXPx
        }
        val anchorY = resolvedAnchorBounds.top + anchorOffsetYPx
        // The clamp keeps the popup inside the window. With width 1080 and popup 300, maxX is 780,
        // so 716 stays and 900 becomes 780. A popup wider than the window is pinned to 0.
        val maxX = (windowSize.width - popupContentSize.width).coerceAtLeast(0)
        val maxY = (windowSize.height - popupContentSize.height).coerceAtLeast(0)
        return IntOffset(anchorX.coerceIn(0, maxX), anchorY.coerceIn(0, maxY))
    }
}
