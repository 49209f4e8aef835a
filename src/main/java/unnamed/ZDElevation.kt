package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The design kit's elevations ([elevatedShadow]); a tooltip card sits at Material's rich-tooltip elevation. */
object ZDElevation {
    val tooltip: Dp = 3.dp
}
