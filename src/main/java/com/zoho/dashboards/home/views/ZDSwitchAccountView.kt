/*
 * Draws a switch-account screen: a scaffold whose top bar has a back action only while
 * state.showSwitchAccountBackIcon is true, plus an add-account button wired to
 * state.openAccountLoginView, above a lazy list built from state.userLists. Each list entry is
 * drawn by ZDSwitchAccountItemView, which lays out an avatar, the name and email, a radio button
 * and a divider in one ConstraintLayout row. A tap on the row or on its radio button passes that
 * row's user back through a callback to state.switchCurrentAccount. The avatar token is fetched
 * asynchronously, and only while SessionHelperFunctions.isUserSignedIn() returns false; otherwise
 * it stays blank.
 */
package com.zoho.dashboards.home.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.components.ZDAppBarButtonData
import com.zoho.dashboards.components.ZDContactImage
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.components.ZDText
import unnamed.ZDTopAppBar
import com.zoho.dashboards.components.ZDAppBarButton
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.ui.theme.radioButtonColor
import com.zoho.dashboards.ui.theme.textColor
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.zdcommon.dataModal.ZDUserData

@Composable
fun ZDSwitchAccountView(modifier: Modifier, state : ZDAccountSwitchState, backgroundColor : Color){
    // Reading userLists.value inside derivedStateOf lets this composable track that state, so a
    // new user list recomposes the LazyColumn without the caller passing the list in.
    val list by remember {
        derivedStateOf {
            state.userLists.value
        }
    }
    DashboardsTheme {
        Scaffold(
            modifier = modifier,
            topBar = {
                ZDTopAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 48.dp),
                    title = stringResource(id = R.string.zd_switch_account),
                    onNavigationClick = if(state.showSwitchAccountBackIcon.value){
                        state::onSwitchAccountBackButtonPress
                    }else{
                        null
                    },
                    actions = { ZDAppBarButton(data = ZDAppBarButtonData(type = ZDAppBarButtonData.Type.Icon,
                        icon = R.drawable.zd_add_account_icon,
                        onClick = state::openAccountLoginView)) }
                )
            },
            containerColor = backgroundColor
        ) {
            Surface(color = Color.Transparent) {
                // padding(it) applies the Scaffold's inner padding so the first rows are not drawn
                // under the top bar; contentPadding then adds 16dp on each side and 20dp below the
                // last row.
                LazyColumn(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 20.dp)
                ) {
                    // One row is emitted per entry of list, in list order, and each row's
                    // selection lambda forwards the chosen user unchanged to switchCurrentAccount.
                    items(list) { user ->
                        ZDSwitchAccountItemView(
                            user,
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = 48.dp)
                        )
                        { selectedUser ->
                            state.switchCurrentAccount(selectedUser)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ZDSwitchAccountItemView(
    userData: ZDUserData,
    modifier: Modifier,
    onSelectCallBack: (ZDUserData) -> Unit
) {
    // The whole row is clickable and calls the same callback as the radio button, so either target
    // selects the same user.
    ConstraintLayout(
        modifier = modifier
            .zdClickable(
                onClick = { onSelectCallBack.invoke(userData) },
            )
    ) {
        val (zdImageView, titleText, selectionIV, divider) = createRefs()
        // Keying remember on zuid resets the token to blank when a recycled row starts showing a
        // different user, so one user's token is never passed to another user's avatar.
        var oAuthToken: String by remember(userData.zuid) { mutableStateOf("") }
        if(!SessionHelperFunctions.isUserSignedIn()){
            // Keying on the user's zuid means the fetch runs once each time this row enters
            // composition or shows a different user, not on every recomposition. A row scrolled
            // out of the LazyColumn and back in fetches again.
            LaunchedEffect(userData.zuid){
                // A null result from getTokenWithUserData is turned into a blank string because
                // oAuthToken is non-nullable.
                oAuthToken =
                    AppDelegate.zdFeatureImpl.getSSOImplementation(false)
                        .getTokenWithUserData(userData) ?: ""
            }
        }
        ZDContactImage(name = userData.displayName,
            id = userData.zuid,
            token = oAuthToken,
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(24.dp))
                .constrainAs(zdImageView) { // Vertically centered at the start
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )

        // With fillToConstraints, the column spans from 12dp past the avatar to the start of the
        // radio button, so long names and emails are bounded by the button and do not run under
        // it.
        Column(
            modifier = Modifier.constrainAs(titleText) {
                start.linkTo(zdImageView.end, 12.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(selectionIV.start)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ZDText(
                text = userData.displayName,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle.getRegular(14.sp, textColor),
            )

            ZDText(
                text = userData.email,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle.getRegular(12.sp, getSecondaryTextColor()),
            )
        }
        // Selection compares the session's zuid with this row's zuid. If zuids are unique in the
        // list, at most one row is shown selected, and none is if the current zuid is not in the
        // list.
        RadioButton(
            selected = SessionHelperFunctions.zuid == userData.zuid,
            onClick = {
                onSelectCallBack.invoke(userData)
            },
            Modifier
                .size(24.dp)
                .constrainAs(selectionIV) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            colors = radioButtonColor
        )
        // The divider starts at the same 12dp inset past the avatar as the text, so it sits under
        // the text column rather than under the avatar, pinned to the row's bottom edge.
        HorizontalDivider(
            modifier = Modifier.constrainAs(divider) {
                start.linkTo(zdImageView.end, 12.dp)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            thickness = 1.dp,
            color = newDividerColor
        )
    }
}
