/*
 * Pins the icon to the container's start and centers it vertically between the top and bottom,
 * sized from the item's data; the row uses it when the item is not selected.
 */
package com.zoho.dashboards.components.listItem

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class IconConstraintsSecond(private val data: ZDListItemData<*>) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)

            val width = data.iconSize.width
            val height = data.iconSize.height

            this.width = Dimension.value(width)
            this.height = Dimension.value(height)
        }
    }
}
