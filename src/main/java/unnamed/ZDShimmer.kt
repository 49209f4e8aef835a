package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A loading placeholder bar with the app's sweeping highlight ([shimmerBar] in its default shape and colours). */
@Composable
fun ZDShimmer(modifier: Modifier) {
    shimmerBar(modifier)
}
