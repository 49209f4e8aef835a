/*
 * Renders the inside of one home list card: a leading icon, a name block that can add the parent
 * folder under the view name, an optional favorite star and a colored strip along the bottom.
 * Children are placed by a ConstraintSet, and each reference is matched to a child through its
 * layoutId string, so every createRefFor name must equal the string passed to Modifier.layoutId
 * below. The alpha value dims the icon and texts together. Tapping the star passes the card's data
 * to the action's favIconAction.
 */
package com.zoho.dashboards.home.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.getItalic
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.dataModals.HomeViewListItemDataModal
import com.zoho.dashboards.ui.theme.homeCardInfoContainerColor
import com.zoho.dashboards.ui.theme.homeCardInfoTextColor
import com.zoho.zdcommon.ZDFeatures
import unnamed.FeatureItem
import unnamed.libraryMember

import kotlin.jvm.internal.Ref

@Composable
fun HomeViewListItemCardContent(
    alphaValueForDisabledCard: Float,
    viewData: ListDataModal,
    itemModal: HomeViewListItemDataModal,
    action: HomeItemCardAction,
    offset: Ref.LongRef,
    folderNamePrefix: String
) {
    ConstraintLayout(
        constraintSet = ConstraintSet() {
            val cardIcon = createRefFor("cardIcon")
            val viewNameContainer = createRefFor("viewNameContainer")
            val viewName = createRefFor("viewName")
            val favIcon = createRefFor("favIcon")
            val infoContainer = createRefFor("infoContainer")
            // This is the icon's start inset; paddingEnd plus 5dp gives the star an 11dp end
            // margin.
            val paddingStart: Dp = 3.dp
            val paddingEnd: Dp = 6.dp
            constrain(cardIcon) {
                start.linkTo(parent.start, paddingStart)
                top.linkTo(parent.top, 3.dp)
                // The icon's bottom is tied to the name block's bottom, so the icon sits level
                // with the name block.
                bottom.linkTo(viewNameContainer.bottom)
            }
            constrain(viewNameContainer) {
                start.linkTo(cardIcon.end)
                // If this check on favIcon's id returns an empty string, the name block stretches
                // to the parent's end. Otherwise it stops at the star's start, so the name does
                // not run under the star.
                if (libraryMember(favIcon, ConstrainedLayoutReference::class.java, "id") == ""){
                    end.linkTo(parent.end)
                }
                else{
                    end.linkTo(favIcon.start)
                }
                top.linkTo(parent.top, 3.dp)
                bottom.linkTo(infoContainer.top)
                // fillToConstraints sets the width to the span between the start and end links.
                // That bound width lets the one-line name ellipsize instead of overflowing.
                width = Dimension.fillToConstraints
            }
            constrain(viewName){
                start.linkTo(parent.start)
                top.linkTo(viewNameContainer.bottom)
            }
            constrain(favIcon) {
                end.linkTo(parent.end, paddingEnd+5.dp)
                top.linkTo(parent.top, 3.dp)
            }
            // A 36dp strip along the card's bottom, below the icon and the name block.
            constrain(infoContainer) {
                bottom.linkTo(parent.bottom)
                height = Dimension.value(36.dp)
            }
        },
    ){
        // homeCardIcon is a drawable resource id taken from the list data.
        Image(
            painter = painterResource(viewData.homeCardIcon),
            contentDescription = "home Card Icon",
            modifier = Modifier
                .layoutId("cardIcon")
                .alpha(alphaValueForDisabledCard)
        )
        // Centers the one or two text lines vertically within the name block.
        Column(
            Modifier.layoutId("viewNameContainer"),
            Arrangement.Center,
        ) {
            ZDText(
                viewData.name,
                modifier = Modifier.alpha(alphaValueForDisabledCard),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle.getRegular(14.sp)
            )
            // The folder line shows only in search results, only when a parent folder name is
            // present, and only when the folders feature is reported as supported. Its text is the
            // given prefix followed by the folder name.
            if (itemModal.isSearchView && itemModal.parentFolderName != "" && AppDelegate.zdFeatureImpl.isSupported(
                    null, FeatureItem.FoldersTab)){
                ZDText(
                    folderNamePrefix + itemModal.parentFolderName, modifier = Modifier
                        .layoutId("viewName")
                        .alpha(alphaValueForDisabledCard),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle.getItalic(10.sp, homeCardInfoTextColor))
            }
        }
        // The star is composed only for favorites whose item allows it, and it does not take the
        // disabled-card alpha.
        if (viewData.isFavorite && itemModal.shouldShowFavIcon)
                Image(painterResource(R.drawable.zd_fav_icon),
                    contentDescription = "Favorite name",
                    modifier = Modifier
                    .layoutId("favIcon")
                    .zdClickable(onClick = { action.favIconAction(viewData) })
                )
        // With the 36dp height from the constraint set, fillMaxSize makes this a full-width
        // colored band with no children.
        ConstraintLayout(
            Modifier
                .fillMaxSize()
                .background(homeCardInfoContainerColor)
                .layoutId("infoContainer")
        ) {
        }
    }
}
