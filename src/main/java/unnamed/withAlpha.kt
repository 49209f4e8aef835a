package unnamed

import androidx.compose.ui.graphics.Color

/** [color] with its alpha set to [alpha] (0–1). */
fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
