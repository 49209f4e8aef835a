package unnamed

/** Compose's Shape under the name the compiled callers give it (a popup's, border's or indicator's shape). */
typealias MenuState = androidx.compose.ui.graphics.Shape
