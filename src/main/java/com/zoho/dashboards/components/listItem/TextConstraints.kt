/*
 * Places the title 8dp after the icon and 5dp before the switch, vertically centered in the
 * container.
 */
package com.zoho.dashboards.components.listItem

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TextConstraints(
    private val icon: ConstrainedLayoutReference, private val button: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(icon.end, margin = 8.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(button.start, margin = 5.dp)
            // The width fills exactly that gap, so a long title cannot run into the switch.
            width = Dimension.fillToConstraints
        }
    }
}
