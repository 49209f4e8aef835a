package unnamed

/** The scroll position of a scrollable container (value, maxValue, scrollTo ...): Compose foundation's ScrollState. */
typealias ScrollState = androidx.compose.foundation.ScrollState
