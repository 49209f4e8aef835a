/*
 * Renders one row of the home list as a rounded, shadowed card for a folder or another list item,
 * plus a loading card with the same size. HomeViewListItem first works out whether the card can be
 * tapped and whether the item is the default. From that it picks a dimming alpha and lays the card
 * out in a ConstraintLayout, with an optional strip image laid over it. Taps and the card's
 * content are handed to the given HomeItemCardAction and HomeViewListItemCardContent.
 * HomeViewLoading copies the card's padding, height, shadow and border so placeholders line up
 * with real rows.
 */
package com.zoho.dashboards.home.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.dataModals.HomeViewListItemDataModal
import com.zoho.dashboards.ui.theme.homeCardStrokeColor
import kotlin.jvm.internal.Ref

@Composable
fun HomeViewListItem(
    viewData: ListDataModal,
    action: HomeItemCardAction,
    itemModal: HomeViewListItemDataModal = HomeViewListItemDataModal()
) {
    // Empty folders are shown but cannot be opened
    val isCardEnable =
        !(viewData.type == ListDataType.Folder && viewData.folderExtraData.itemCount <= 0)
    var offset = Offset.Zero

    // Folders carry their own default flag, while other items are default when their id equals the
    // observed default workspace, so those rows recompose when that LiveData changes.
    val isDefault = if (viewData.type == ListDataType.Folder) viewData.isDefault
    else viewData.id == AppProperties.defaultWorkspace.observeAsState().value

    // The card fills the parent, and the strip is pinned to the start with a 5 dp margin, matching
    // the card's horizontal padding. Linking both top and bottom centres the strip vertically.
    val constraints = ConstraintSet {
        val cardContainer = createRefFor("cardContainer")
        val defaultStrip = createRefFor("defaultStrip")

        constrain(cardContainer) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }

        constrain(defaultStrip) {
            start.linkTo(parent.start, margin = 5.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }

    // For example, an empty folder gets 0.5f, which fades both the border colour and the content
    // passed below.
    val contentAlpha = if (!isCardEnable) {
        0.5f
    } else {
        ContentAlpha.high
    }

    ConstraintLayout(constraintSet = constraints, modifier = Modifier.fillMaxSize()) {

        // zIndex 1f draws the strip above the Surface and its shadow, which come later in the
        // layout.
        if (isDefault) {
            Image(
                painter = painterResource(id = R.drawable.zd_default_strip),
                contentDescription = "Default strip",
                modifier = Modifier
                    .layoutId("defaultStrip")
                    .zIndex(1f),
            )
        }

        // The click is switched off for empty folders; otherwise a tap passes viewData to
        // action.onCardTap.
        Surface(
            modifier = Modifier
                .padding(horizontal = 5.dp, vertical = 5.dp)
                .height(76.dp)
                .fillMaxWidth(1f)
                .shadow(4.dp, RoundedCornerShape(10.dp))
                .zdClickable(
                    enabled = isCardEnable,
                    onClick = { action.onCardTap(viewData) }),
            shape = RoundedCornerShape(10.dp),
            border = BorderStroke(1.dp, color = homeCardStrokeColor.copy(alpha = contentAlpha)),
        ) {
            // A new Ref.LongRef is created on each recomposition, so nothing stored in it lasts
            // past one.
            HomeViewListItemCardContent(
                contentAlpha,
                viewData,
                itemModal,
                action,
                Ref.LongRef(),
                "in "
            )
        }
    }
}

/**
 * Uses the same 5 dp padding, 76 dp height, 10 dp corners and shadow as the real card, with the
 * border at full colour.
 */
@Composable
fun HomeViewLoading() {
    Surface(
        modifier = Modifier
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .height(76.dp)
            .fillMaxWidth(1f)
            .shadow(4.dp, RoundedCornerShape(10.dp)),
        shape = RoundedCornerShape(10.dp),
        border = BorderStroke(
            1.dp,
            color = homeCardStrokeColor
        )
    ) {
        listItemLoadingPlaceholder()
    }
}
