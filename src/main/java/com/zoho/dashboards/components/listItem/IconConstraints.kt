/*
 * Pins the icon to the container's start and centers it vertically between the top and bottom, at
 * the fixed size given by the item's data.
 */
package com.zoho.dashboards.components.listItem

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class IconConstraints(private val data: ZDListItemData<*>) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)

            val width = data.iconSize.width
            val height = data.iconSize.height

            // Explicit sizes mean the image is measured at exactly data.iconSize, whatever the
            // painter's own size.
            this.width = Dimension.value(width)
            this.height = Dimension.value(height)
        }
    }
}
