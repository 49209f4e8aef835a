package unnamed

import androidx.compose.ui.geometry.Rect

/**
 * Compose's Rect (left, top, right, bottom), under the name these Kotlin callers use (bounds of layout
 * coordinates, Rect.Zero); Java callers name androidx.compose.ui.geometry.Rect itself.
 */
typealias Measurement2 = Rect
