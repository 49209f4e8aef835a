package unnamed

import androidx.compose.foundation.Indication as LibraryIndicationEffect

/** The visual effect shown on a Compose interaction ([LibraryIndicationEffect]), under the name these callers use. */
typealias IndicationEffect = LibraryIndicationEffect
