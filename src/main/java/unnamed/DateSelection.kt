package unnamed

import androidx.compose.ui.geometry.Offset

/** A Compose [Offset] (x and y packed in one Long), under the name these callers use. */
typealias DateSelection = Offset
