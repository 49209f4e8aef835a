package unnamed

import androidx.compose.ui.unit.Dp as LibraryDpValue

/** A Compose dp length ([LibraryDpValue]), under the name these callers use. */
typealias DpValue = LibraryDpValue
