package unnamed

import androidx.compose.material3.MenuDefaults
import androidx.compose.ui.unit.Dp

/** The elevation a popover's surface casts its shadow at ([popupSurface]): Material's menu shadow elevation. */
val PopupElevation: Dp = MenuDefaults.ShadowElevation
