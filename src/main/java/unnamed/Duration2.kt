package unnamed

import androidx.compose.ui.unit.DpOffset

/** A Compose [DpOffset] (x and y in dp, packed in one Long), under the name these callers use. */
typealias Duration2 = DpOffset
