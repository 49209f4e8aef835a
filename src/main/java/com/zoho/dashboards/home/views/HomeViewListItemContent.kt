/*
 * Lays out one card of the home list with a ConstraintLayout. A ConstraintSet built from string
 * ids places an icon at the left, a name block in the middle, a favourite icon at the right and a
 * 36dp info strip at the bottom. The children are drawn by HomeViewListItemCardContent, which gets
 * every parameter unchanged, including the shared mutable offset holder.
 */
package com.zoho.dashboards.home.views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet

import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.dataModals.HomeViewListItemDataModal

import kotlin.jvm.internal.Ref

@Composable
internal fun HomeViewListItemContent(
    alphaValueForDisabledCard: Float,
    viewData: ListDataModal,
    itemModal: HomeViewListItemDataModal,
    action: HomeItemCardAction,
    folderNamePrefix: String,
    offset: Ref.LongRef
) {
    // ConstraintLayout pairs each of these strings with the child whose layoutId equals it, so
    // renaming one without renaming the child leaves that child unconstrained.
    val cardIcon = "cardIcon"
    val infoContainer = "infoContainer"
    val favIcon = "favoriteIcon"
    val viewNameContainer = "viewNameContainer"

    val viewName = "viewName"
    val folderName = "folderName"

    // Icon on the left, name block in the middle, favourite icon on the right, info strip along the bottom
    val descriptor =
        ConstraintSet {
            // These vals shadow the outer strings of the same names and turn each id into a layout
            // reference.
            val cardIcon = createRefFor(cardIcon)
            val viewNameContainer = createRefFor(viewNameContainer)
            val infoContainer = createRefFor(infoContainer)
            val favIcon = createRefFor(favIcon)
            val viewName = createRefFor(viewName)
            val folderName = createRefFor(folderName)

            // With both top and bottom linked, the icon is centred vertically in the space above
            // the info strip.
            constrain(cardIcon) {
                start.linkTo(parent.start, 8.3.dp)
                top.linkTo(parent.top)
                bottom.linkTo(infoContainer.top)
            }

            constrain(viewName) {
                start.linkTo(viewNameContainer.start)
                top.linkTo(viewNameContainer.top)
                end.linkTo(viewNameContainer.end)
            }

            // The folder name sits under the view name and is held inside the container's bottom,
            // so the two texts stack within the name block.
            constrain(folderName) {
                start.linkTo(viewNameContainer.start)
                top.linkTo(viewName.bottom)
                bottom.linkTo(viewNameContainer.bottom)
                end.linkTo(viewNameContainer.end)
            }

            constrain(viewNameContainer) {
                // With fillToConstraints the width is the gap from the icon's end plus 10dp to the
                // favourite icon's start minus 4dp, so a long name stays clear of both icons.
                start.linkTo(cardIcon.end, 10.dp)
                end.linkTo(favIcon.start, margin = 4.dp)
                top.linkTo(parent.top)
                bottom.linkTo(infoContainer.top)
                width = androidx.constraintlayout.compose.Dimension.fillToConstraints
            }

            constrain(infoContainer) {
                bottom.linkTo(parent.bottom)
                height = androidx.constraintlayout.compose.Dimension.value(36.dp)
            }

            constrain(favIcon) {
                end.linkTo(parent.end, 8.dp)
                top.linkTo(parent.top)
                bottom.linkTo(infoContainer.top)
            }
        }

    Row {
        ConstraintLayout(descriptor, modifier = Modifier.fillMaxSize()) {
            // Arguments are positional, and offset comes before folderNamePrefix here, so the
            // order follows the callee's signature and not this function's.
            HomeViewListItemCardContent(
                alphaValueForDisabledCard,
                viewData,
                itemModal,
                action,
                offset,
                folderNamePrefix
            )
        }
    }
}
