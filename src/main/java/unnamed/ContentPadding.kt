package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Compose's PaddingValues: the padding that a lazy list or a button's content gets. */
typealias ContentPadding = PaddingValues

/** PaddingValues(start, top, end, bottom), the four values given in dp as plain floats. */
fun ContentPadding(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
