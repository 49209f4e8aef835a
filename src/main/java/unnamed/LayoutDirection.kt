package unnamed

import androidx.compose.ui.unit.LayoutDirection as LibraryLayoutDirection

/** Compose's layout direction ([LibraryLayoutDirection]), under the name these callers use. */
typealias LayoutDirection = LibraryLayoutDirection
