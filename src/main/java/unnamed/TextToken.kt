package unnamed

import androidx.compose.ui.text.TextStyle

/** A text style handed to a component (EmptyState's message style): Compose's [TextStyle]. */
typealias TextToken = TextStyle
