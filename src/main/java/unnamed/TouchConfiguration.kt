package unnamed

/** Compose's [androidx.compose.ui.platform.ViewConfiguration] (what LocalViewConfiguration holds; touchSlop), under the name GestureRecognizer casts it to. */
typealias TouchConfiguration = androidx.compose.ui.platform.ViewConfiguration
