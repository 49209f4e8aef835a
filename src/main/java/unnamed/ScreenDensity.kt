package unnamed

/**
 * The screen density that the composition provides (LocalDensity): Compose's own Density, under
 * the name these layout helpers use.
 */
typealias ScreenDensity = androidx.compose.ui.unit.Density
