package unnamed

/** A measured child of a layout (the box and intrinsic-size policies measure and place it): Compose's Placeable. */
typealias PainterState = androidx.compose.ui.layout.Placeable
