/*
 * Places the switch at the container's end with a 5dp margin, vertically centered, at a fixed
 * 44×24dp.
 */
package com.zoho.dashboards.components.listItem

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object SwitchConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
            end.linkTo(parent.end, margin = 5.dp)
            bottom.linkTo(parent.bottom)

            // The size is fixed regardless of item data; the title's end links 5dp before this
            // switch's start.
            val width = 44.dp
            val height = 24.dp

            this.width = Dimension.value(width)
            this.height = Dimension.value(height)
        }
    }
}
