package unnamed

import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight

/** Compose's [ComposeFontWeight], under the name these callers use. */
typealias FontWeight = ComposeFontWeight
