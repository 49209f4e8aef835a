package unnamed

/** A button's container/content colors (enabled and disabled): Material 3's ButtonColors. */
typealias ButtonColorScheme = androidx.compose.material3.ButtonColors
