package unnamed

import androidx.compose.ui.unit.LayoutDirection as LibraryLayoutDirection2

/** Compose's layout direction ([LibraryLayoutDirection2]), under the name these callers use. */
typealias LayoutDirection2 = LibraryLayoutDirection2
