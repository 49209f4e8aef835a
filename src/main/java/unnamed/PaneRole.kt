package unnamed

/** Material3 adaptive's [androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole], under the name these callers use. */
typealias PaneRole = androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole
