package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The design kit's shadow levels and the elevation each casts its shadow at ([zdShadow]); Dialog is
 * Material's dialog elevation, Low Material's first elevation level (raised tiles).
 */
enum class ZDShadowLevel(val elevation: Dp) {
    Low(1.dp),
    Dialog(6.dp),
}

/** The surface elevation levels ([elevatedSurface]): the design kit's shadow levels. */
typealias ZDSurfaceElevation = ZDShadowLevel
