/*
 * Places a list item's description against the container's bottom, 8dp after the icon's end.
 */
package com.zoho.dashboards.components.listItem

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DescriptionConstraints(private val icon: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            bottom.linkTo(parent.bottom)
            start.linkTo(icon.end, margin = 8.dp)
            end.linkTo(parent.end)
            // The width spans exactly from the icon's margin to the container end, so the text
            // wraps within it.
            width = Dimension.fillToConstraints
        }
    }
}
