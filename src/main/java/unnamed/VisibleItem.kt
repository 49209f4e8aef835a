package unnamed

import androidx.compose.foundation.lazy.LazyListItemInfo

/** A laid-out item of a lazy list (its index and main-axis offset): Compose's [LazyListItemInfo]. */
typealias VisibleItem = LazyListItemInfo
