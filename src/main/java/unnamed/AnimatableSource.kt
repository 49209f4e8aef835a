package unnamed

/**
 * The scope a fling or scroll animation scrolls through (Compose's ScrollScope: scrollBy), under the name these
 * callers use. Java callers name androidx.compose.foundation.gestures.ScrollScope.
 */
typealias AnimatableSource = androidx.compose.foundation.gestures.ScrollScope
