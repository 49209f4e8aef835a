package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The kit's loading placeholder bar ([ZDShimmer]) in the compiled form the lowered dashboard layout calls
 * (modifier, composer, changed flags).
 */
object Shimmer {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun placeholder(modifier: Modifier, composer: Composer, changed: Int) {
        (@Composable { ZDShimmer(modifier) } as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
