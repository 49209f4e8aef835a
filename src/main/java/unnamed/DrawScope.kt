package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope as LibraryDrawScope

/** Compose's drawing receiver ([LibraryDrawScope]), under the name these callers use. */
typealias DrawScope = LibraryDrawScope
