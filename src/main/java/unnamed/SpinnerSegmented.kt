package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The design kit's indeterminate loading spinner (reports, dashboard cards, tables): a spinning ring
 * of [size]'s diameter and stroke. [type] is the kit's spinner look (only Segmented is used).
 */
@Composable
fun SpinnerSegmented(
    type: ProgressIndicatorType,
    size: ProgressIndicatorSize,
    modifier: Modifier = Modifier,
) {
    CircularProgressIndicator(
        modifier = modifier.size(size.diameter.dp),
        strokeWidth = size.strokeWidth.dp,
    )
}
