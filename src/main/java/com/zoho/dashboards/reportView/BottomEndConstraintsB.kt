package com.zoho.dashboards.reportView

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Bottom-end corner container anchored to the parent.
 *
 * **Placement:** vertical bottom 10dp; horizontal end 10dp (same as
 * [BottomEndConstraintsA]).  Used for the right/left scroll buttons.
 */
val BottomEndConstraintsB: ConstrainScope.() -> Unit = {
   bottom.linkTo(parent.bottom, 10.dp)
   end.linkTo(parent.end, 10.dp)
}
