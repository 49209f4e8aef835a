package unnamed

/** Compose's [androidx.compose.ui.unit.LayoutDirection], under the name these callers use. */
typealias LayoutDir = androidx.compose.ui.unit.LayoutDirection
