package unnamed

/** Integer bounds (left, top, right, bottom): Compose's IntRect. */
typealias IntBounds = androidx.compose.ui.unit.IntRect
