package unnamed

import androidx.compose.ui.layout.LayoutCoordinates

/** Where a laid-out Compose element stands ([LayoutCoordinates]), under the name these callers use. */
typealias LayoutChangeEvent = LayoutCoordinates
