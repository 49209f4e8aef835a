package unnamed

/** A node of the Compose modifier chain (Compose's [androidx.compose.ui.Modifier.Node]), under the name these callers use. */
typealias ModifierNode2 = androidx.compose.ui.Modifier.Node
