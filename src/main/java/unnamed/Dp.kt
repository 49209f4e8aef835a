package unnamed

import androidx.compose.ui.unit.Dp as ComposeDp

/** Compose's [ComposeDp], under the name these callers use. */
typealias Dp = ComposeDp
