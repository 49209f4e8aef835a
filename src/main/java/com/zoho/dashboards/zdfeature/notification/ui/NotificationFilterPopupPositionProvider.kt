package com.zoho.dashboards.zdfeature.notification.ui

import unnamed.m54
import unnamed.ou3
import unnamed.pw5

class NotificationFilterPopupPositionProvider(
    private val explicitAnchorBounds: ou3?,
    private val anchorOffsetXPx: Int,
    private val anchorOffsetYPx: Int
) : pw5 {
    override fun calculatePosition_llwVHH4(
        anchorBounds: ou3,
        windowSize: Long,
        layoutDirection: m54,
        popupContentSize: Long
    ): Long {
        // explicitAnchorBounds, when set, replaces the anchor bounds passed to this call.
        val resolvedAnchorBounds = explicitAnchorBounds ?: anchorBounds
        // With Ltr, the popup's right edge sits at c plus the offset. With Rtl, its left edge sits
        // at a minus the offset.
        val anchorX = when (layoutDirection) {
            m54.Ltr -> resolvedAnchorBounds.c + anchorOffsetXPx - (popupContentSize shr 32).toInt()
            m54.Rtl -> resolvedAnchorBounds.a - anchorOffsetXPx
        }
        val anchorY = resolvedAnchorBounds.b + anchorOffsetYPx
        // The clamp keeps the popup inside the window. With width 1080 and popup 300, maxX is 780,
        // so 716 stays and 900 becomes 780. A popup wider than the window is pinned to 0.
        val maxX = ((windowSize shr 32).toInt() - (popupContentSize shr 32).toInt()).coerceAtLeast(0)
        val maxY = ((windowSize and 0xFFFFFFFFL).toInt() - (popupContentSize and 0xFFFFFFFFL).toInt())
            .coerceAtLeast(0)
        // x goes into the high 32 bits, y into the low 32 bits
        return (anchorX.coerceIn(0, maxX).toLong() shl 32) or
            (anchorY.coerceIn(0, maxY).toLong() and 0xFFFFFFFFL)
    }
}
