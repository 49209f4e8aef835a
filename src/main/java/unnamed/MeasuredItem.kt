package unnamed

/**
 * A measured lazy-list item as the visible-item helpers read it (they sort and filter items by its index): Compose's
 * LazyListMeasuredItem through its public interface, androidx.compose.foundation.lazy.LazyListItemInfo.
 */
typealias MeasuredItem = androidx.compose.foundation.lazy.LazyListItemInfo
