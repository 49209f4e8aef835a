package unnamed

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

/**
 * A lazy list's last layout as SlotHolder's beyond-bounds reads take it: Compose's [LazyListLayoutInfo] ([info])
 * and the number of items kept laid out beyond the visible ones ([prefetchCount]).
 */
class ListLayoutInfo(val info: LazyListLayoutInfo, val prefetchCount: Int) {
    val visibleItems: List<LazyListItemInfo> get() = info.visibleItemsInfo
    val mainAxisSpacing: Int get() = info.mainAxisItemSpacing
    val endPadding: Int get() = info.afterContentPadding
    val startOffset: Int get() = info.viewportStartOffset
    val endOffset: Int get() = info.viewportEndOffset
}
