package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The design kit's shadow levels and the elevation each casts its shadow at ([zdShadow]); Dialog is Material's dialog elevation. */
enum class ZDShadowLevel(val elevation: Dp) {
    Dialog(6.dp),
}
