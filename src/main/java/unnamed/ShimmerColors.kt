package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The loading shimmer's gradient: the palette's skeleton colour, its highlight, and the skeleton colour again. */
val ShimmerColors: List<Color>
    @Composable @ReadOnlyComposable
    get() {
        val colors = LocalColors.current
        return listOf(colors.skeletonColor, colors.skeletonHighlightColor, colors.skeletonColor)
    }
