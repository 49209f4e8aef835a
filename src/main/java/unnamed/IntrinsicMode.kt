package unnamed

import androidx.compose.foundation.layout.IntrinsicSize as LibraryIntrinsicMode

/** Which intrinsic size a layout takes ([LibraryIntrinsicMode]), under the name these callers use. */
typealias IntrinsicMode = LibraryIntrinsicMode
