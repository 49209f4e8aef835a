package unnamed

/** Compose's [androidx.compose.ui.geometry.Offset] (a position in px), under the name these callers use. */
typealias PointOffset = androidx.compose.ui.geometry.Offset
