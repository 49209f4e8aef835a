package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope as LibraryDrawScope2

/** Compose's drawing receiver ([LibraryDrawScope2]), under the name these callers use. */
typealias DrawScope2 = LibraryDrawScope2
