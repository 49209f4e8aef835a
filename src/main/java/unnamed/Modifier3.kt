package unnamed

/** Compose UI's [androidx.compose.ui.Modifier], under the name these callers use. */
typealias Modifier3 = androidx.compose.ui.Modifier
