package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

/**
 * A popover anchored to the composable that calls it: while [expanded], [content] stands in a box
 * with [modifier] (the caller gives its size, surface and shape), placed at [placement] by the
 * tree's [PopupPositioner] (flipped to the other side when it does not fit). A tap outside or back
 * calls [onDismissRequest].
 */
@Composable
fun ZDPopover(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    placement: PopupAlignment = PopupAlignment.BelowStart,
    content: @Composable () -> Unit,
) {
    if (!expanded) return
    val positionProvider = remember(placement) {
        val positioner = PopupPositioner(placement, 0)
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: androidx.compose.ui.unit.IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize,
            ): IntOffset {
                // The positioner takes sizes and gives the offset packed as (x or width) << 32 | (y or height).
                val packed = positioner.calculatePosition_llwVHH4(
                    IntRect(anchorBounds.left, anchorBounds.top, anchorBounds.right, anchorBounds.bottom),
                    (windowSize.width.toLong() shl 32) or (windowSize.height.toLong() and 0xFFFFFFFFL),
                    layoutDirection,
                    (popupContentSize.width.toLong() shl 32) or (popupContentSize.height.toLong() and 0xFFFFFFFFL),
                )
                return IntOffset((packed shr 32).toInt(), packed.toInt())
            }
        }
    }
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(focusable = true),
    ) {
        Box(modifier = modifier) { content() }
    }
}
