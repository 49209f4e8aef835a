package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** A chip's fill and text colours (ZdComponents' ChipLabel, OverflowChip and ChipGroup). */
@Immutable
data class ChipColors(
    val containerColor: Color,
    val contentColor: Color,
)
