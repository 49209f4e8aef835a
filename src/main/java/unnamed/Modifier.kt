package unnamed

/** Compose's modifier ([androidx.compose.ui.Modifier]), under the name these callers import. */
typealias Modifier = androidx.compose.ui.Modifier
