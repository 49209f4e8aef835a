@file:JvmName("ComposeRenderer")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Shared result for the default splitter and model pair.
 */
private val EMPTY: RowMeasurePolicy = RowMeasurePolicy(Arrangement.Start, Alignment.Top)

@Composable
fun rowMeasurePolicy(
    splitter: Arrangement.Horizontal,
    model: Alignment.Vertical,
): MeasurePolicy {
    // The default pair shares one instance instead of remembering a new one.
    if (splitter == Arrangement.Start && model == Alignment.Top) {
        return EMPTY
    }
    // Keyed on both arguments, so a new RowMeasurePolicy is built only when either one changes.
    return remember(splitter, model) {
        RowMeasurePolicy(
            splitter, model
        )
    }
}
