package unnamed

import android.graphics.Paint.Style as LibraryDrawStyle

/** How a shape is painted: filled, stroked or both ([LibraryDrawStyle]), under the name these callers use. */
typealias DrawStyle = LibraryDrawStyle
