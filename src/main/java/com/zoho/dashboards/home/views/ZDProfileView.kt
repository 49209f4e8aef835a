/*
 * Builds the account panel of the home screen in Jetpack Compose. ZDProfileAndSwitchAccountView
 * stacks the profile view and the switch-account view in one Box, and state.showSwitchAccountView
 * picks which one is shown: the profile slides out to the left while the switch view comes in from
 * the right, and the reverse when the flag clears. The profile view is a Scaffold whose list shows
 * the signed-in user's picture, name and mail from SessionHelperFunctions, rows built from the
 * state, sign out, and a line of app and device details. The theme switcher draws one radio item
 * per theme and hands the tapped mode to the caller's action.
 */
package com.zoho.dashboards.home.views

import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.common.ZDAppTheme
import com.zoho.dashboards.components.ZDContactImage
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.radioButtonColor
import com.zoho.dashboards.ui.theme.textColor
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.ZDIconListItem
import com.zoho.dashboards.ui.theme.warningTextColor
import unnamed.FeatureItem

@Composable
fun ZDProfileAndSwitchAccountView(
    state: ZDProfileAndSwitchAccountState,
    modifier: Modifier,
    backgroundColor: Color
) {
    Box(modifier = modifier.zdClickable {  }) {
        // Shown while the flag is false. The lambdas get the content's full width, so the negated
        // offset starts and ends the slide one full width off the left edge.
        AnimatedVisibility(
            visible = state.showSwitchAccountView.value.not(),
            enter = slideInHorizontally(
                initialOffsetX = { offset -> -offset }
            ),
            exit = slideOutHorizontally(
                targetOffsetX = { offset -> -offset }
            )
        ) {
            ZDUserProfileView(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                backgroundColor = backgroundColor
            )
        }

        // Mirror of the block above with positive offsets, so this view enters and leaves on the
        // right. Both children sit in the same Box, so during a switch they overlap while one
        // slides in and the other slides out.
        AnimatedVisibility(
            visible = state.showSwitchAccountView.value,
            enter = slideInHorizontally(
                initialOffsetX = { offset -> offset }
            ),
            exit = slideOutHorizontally(
                targetOffsetX = { offset -> offset }
            )
        ) {
            // The same state object is handed to both children, so it serves as
            // ZDProfileAndSwitchAccountState here and as ZDUserProfileViewState in the profile
            // view.
            ZDSwitchAccountView(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                backgroundColor = backgroundColor
            )
        }
    }
}

/**
 * Wraps the Scaffold in DashboardsTheme and reads the Context inside it, then passes that Context
 * down to the list, where the close-account row uses it.
 */
@Composable
fun ZDUserProfileView(
    modifier: Modifier,
    state: ZDUserProfileViewState,
    backgroundColor: Color
) {
    DashboardsTheme {
        val context = LocalContext.current
        // The title bar is built from the state and then invoked. The padding the Scaffold passes
        // to content as `it` is applied to the list.
        Scaffold(
            modifier = modifier,
            topBar = {
                ZDUserProfileViewTitleBar(state)()
            },
            containerColor = backgroundColor,
            content = {
                ZDUserProfileContent(state = state, context = context, innerPadding = it)
            }
        )
    }
}

/**
 * The profile screen's list: the user's picture, name and mail, switching account, the theme
 * switcher, closing the account (where supported) and signing out, and the app's version last.
 * [innerPadding] (the Scaffold's) keeps the list below the top bar, as in ZDUserProfileSurfaceContent.
 */
@Composable
private fun ZDUserProfileContent(state: ZDUserProfileViewState, context: Context, innerPadding: PaddingValues) {
    // Side padding is 16dp and bottom padding is 20dp, so the version line at the end does not
    // touch the screen edge.
    LazyColumn(
        modifier = Modifier.padding(innerPadding),
        contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 20.dp)
    ) {
        item { ZDUserInfoView(Modifier.fillMaxWidth()) }
        // A new item object is built from the state each time this item composes, and its Content
        // is called with that object as receiver. The theme item on the next line works the same
        // way.
        item { with(ZDSwitchAccountItem(state)) { Content() } }
        item { with(ZDThemeSwitcherItem(state)) { Content() } }
        item {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The close-account row appears only when the feature check passes. Sign out below
                // is always shown.
                if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.CloseAccount)) {
                    ZDCloseAccountRow(state, context)()
                }
                // A 48dp minimum height keeps the row tall enough to tap. A tap calls
                // state.signOut(), and icon and text share warningTextColor.
                ZDIconListItem(
                    modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp).zdClickable { state.signOut() },
                    icon = R.drawable.zd_sign_out,
                    text = R.string.zd_sign_out,
                    tintColor = warningTextColor,
                    textViewColor = warningTextColor,
                )
            }
        }
        item { ZDAppInfoView(Modifier.fillMaxWidth()) }
    }
}

@Composable
private fun ZDUserInfoView(modifier: Modifier) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // Two references: the picture is pinned to the top centre, and the text column is linked
        // under the picture's bottom edge, so the text stays below the 80dp image.
        val (imageRef, textRef) = createRefs()
        Box(
            modifier = Modifier.constrainAs(imageRef) {
                top.linkTo(parent.top)
                centerHorizontallyTo(parent)
            },
            contentAlignment = Alignment.Center
        ) {
            // A corner radius of 80dp on an 80dp box is clamped to half the side, 40dp, so each
            // shape here is a circle. The shadow, the 4dp border and the clip all use that circle.
            ZDContactImage(
                modifier = Modifier
                    .size(80.dp)
                    .shadow(8.dp, RoundedCornerShape(80.dp))
                    .border(4.dp, userProfileBorderColor, RoundedCornerShape(80.dp))
                    .clip(RoundedCornerShape(80.dp)),
                name = SessionHelperFunctions.displayName,
                id = SessionHelperFunctions.zuid
            )
        }
        Column(
            modifier = Modifier.constrainAs(textRef) {
                top.linkTo(imageRef.bottom)
                centerHorizontallyTo(parent)
            },
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Name and mail share the 18sp medium style and differ only in colour: textColor for
            // the name, the secondary colour for the mail.
            ZDText(
                text = SessionHelperFunctions.displayName,
                style = TextStyle.getMedium(18.sp, textColor),
                textAlign = TextAlign.Center
            )
            ZDText(
                text = SessionHelperFunctions.email,
                style = TextStyle.getMedium(18.sp, getSecondaryTextColor()),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Public, so it can be used outside this screen. It builds one centred line: the version label, a
 * space, the app's versionName, then " | ", the manufacturer and model, and " | Android : " with
 * the release. A null versionName is printed as "null" by the string template.
 */
@Composable
fun ZDAppInfoView(modifier: Modifier) {
    val context = LocalContext.current
    val deviceDetails = "${Build.MANUFACTURER} ${Build.MODEL} | Android : ${Build.VERSION.RELEASE}"
    // Looks up the app's own package on each composition and uses only versionName from the
    // result, so the GET_ACTIVITIES flag does not change what is shown.
    val appVersion = "${context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).versionName} | $deviceDetails"
    val appInfo = stringResource(R.string.settingsView_FeedBack_AppVersion) + " " + appVersion
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        ZDText(
            text = appInfo,
            style = TextStyle.getRegular(12.sp, getSecondaryTextColor()),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The title and the closing divider both start 36dp in, so they line up. The three items share one
 * row with 20dp side padding, spaced evenly in the order Dark, Light, Device.
 */
@Composable
internal fun ZDThemeSwitcherView(modifier: Modifier, action:(ZDAppTheme) -> Unit) {
    Column(
        modifier = modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ZDText(text = stringResource(R.string.zd_mode), style = TextStyle.getRegular(14.sp, textColor), modifier = Modifier.padding(start =  36.dp), textAlign = TextAlign.Left)
        Spacer(modifier = Modifier.height(30.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // This view never sets the theme itself. Each tap only reports the tapped mode through
            // action.
            ZDThemeModeItemView(ZDAppTheme.Dark, action)
            ZDThemeModeItemView(ZDAppTheme.Light, action)
            ZDThemeModeItemView(ZDAppTheme.Device, action)
        }
        Spacer(modifier = Modifier.height(16.dp))
        HorizontalDivider(modifier = Modifier.padding(start = 36.dp), thickness = 1.dp, color = newDividerColor)
    }
}

@Composable
private fun ZDThemeModeItemView(
    mode: ZDAppTheme,
    action: (ZDAppTheme) -> Unit
){
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no content description, and the title text under it names the mode.
        Image(painter = painterResource(id = mode.image), contentDescription = null)
        Spacer(modifier = Modifier.height(8.dp))
        ZDText(text = stringResource(id = mode.title), style = TextStyle.getMedium(14.sp, textColor), textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(4.dp))
        // The marked radio follows AppProperties.currentThemeMode, not the tap, so the mark moves
        // only once that property changes. Tapping the already-marked mode still calls action with
        // it.
        RadioButton(selected = mode == AppProperties.currentThemeMode, onClick = { action(mode) }, colors = radioButtonColor)
    }
}
