package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Casts the shadow of [level] around [shape] (the dialogs' card outline). */
fun Modifier.zdShadow(level: ZDShadowLevel, shape: Shape): Modifier = shadow(level.elevation, shape)

/** Casts a shadow at [elevation] around [shape] (the tooltip cards). */
fun Modifier.elevatedShadow(elevation: Dp, shape: Shape): Modifier = shadow(elevation, shape)

/** Lifts a popup's surface to [elevation]: its shadow around [shape] (the home popovers). */
fun Modifier.popupSurface(elevation: Dp, shape: Shape): Modifier = shadow(elevation, shape)

/** Raises a surface to [level]: its shadow around [shape] (the gallery's icon tiles). */
fun Modifier.elevatedSurface(level: ZDShadowLevel, shape: Shape): Modifier = zdShadow(level, shape)
