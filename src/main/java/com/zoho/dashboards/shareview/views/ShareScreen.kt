/*
 * Builds the share screen in Jetpack Compose. ShareScreen keeps the typed email, subject, message
 * and toggles in remembered state, hands those holders to ShareScreenConstraintContent to edit,
 * and reads them back when the share button is pressed. The scaffold's measured height is stored
 * in state and then sizes the scrolling content, so one layout pass feeds the next. ShareButton
 * sits at the bottom and sends the current values to screenActions.shareView. ZDUserChips draws a
 * rounded contact chip whose icon and text colour, via getColor, follow the highlight flag and
 * night mode.
 */
package com.zoho.dashboards.shareview.views

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.components.ZDContactImage
import com.zoho.dashboards.components.gesturesDisabled
import com.zoho.dashboards.ui.theme.ChipColor
import com.zoho.dashboards.ui.theme.ChipHighlightedColor
import com.zoho.dashboards.ui.theme.ShareButtonColor
import com.zoho.dashboards.ui.theme.TextColor
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ZDTopBar
import unnamed.ContactItem
import com.zoho.dashboards.components.ZDAppBarButtonData
import com.zoho.zdcore.share.datamodals.ShareURLPublishConfig as ShareResponse
import com.zoho.dashboards.components.styling.getRegular

/**
 * Receives the recipients, cached users and flags from its caller and reports user actions through
 * screenActions. The email, subject, message and toggles are local state, passed down as state
 * holders so child composables can change them.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShareScreen(
    isVisible: Boolean,
    isValidEmailText: Int,
    shareFrom: ShareResponse,
    screenActions: ShareScreenOutActions,
    arrShareWith: List<ContactItem>,
    cashedUsers: List<ContactItem>,
    shareLink: List<String>,
    showLoader: Boolean,
    subjectAndMessage: Pair<String, String>,
    isDashboard: Boolean,
    canShare: Boolean,
    openAttribution: Boolean,
    enableShareAction: Boolean
) {
    // We use mutableState that is retained across recompose
    val emailState = rememberSaveable { mutableStateOf("") }
    // Email, subject, message and notifyUsers use rememberSaveable, so they survive configuration
    // changes. sendMeCopy, the scaffold height and the selected user use plain remember and reset
    // when the activity is recreated.
    var email by emailState
    val subjectState = rememberSaveable { mutableStateOf(subjectAndMessage.first) }
    var subject by subjectState
    val messageState = rememberSaveable { mutableStateOf(subjectAndMessage.second) }
    var message by messageState
    val notifyUsersState = rememberSaveable { mutableStateOf(true) }
    var notifyUsers by notifyUsersState
    val sendMeCopyState = remember { mutableStateOf(false) }
    var sendMeCopy by sendMeCopyState
    val scaffoldHeightState = remember { mutableStateOf(0) }
    var scaffoldHeight by scaffoldHeightState
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val selectedUserState = remember { mutableStateOf<ContactItem?>(null) }
    var selectedUser by selectedUserState

    // Selecting the already selected user clears the selection
    val onUserSelected: (ContactItem?) -> Unit = { user ->
        selectedUser = if (selectedUser == user) null else user
    }

    // Runs on first composition and again whenever a new pair arrives. Any subject or message the
    // user has typed is then replaced by the passed values, including values restored by
    // rememberSaveable.
    LaunchedEffect(subjectAndMessage) {
        subject = subjectAndMessage.first
        message = subjectAndMessage.second
    }

    // onSizeChanged reports pixels. The stored height is turned back into dp further down to give
    // the ConstraintLayout a fixed height inside a vertical scroll.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true }
            .onSizeChanged { size ->
                scaffoldHeight = size.height
                // The height is only logged here, as raw pixels next to the converted value.
                val height = size.height
                val ss = "$height in DP - ${height.toDp().dp}"
                Timber.tag("SHARESCREEN_Scaff").d(ss)
            },
        topBar = {
            val title = LocalContext.current.getString(R.string.share_view_title)
            val onBackClick: () -> Unit = {
                if (isVisible) {
                    // When visible, going back first clears focus and the typed email, then
                    // notifies screenActions, so a half-typed address is not kept. When not
                    // visible, it notifies screenActions directly.
                    coroutineScope.launch {
                        focusManager.clearFocus()
                        email = ""
                        screenActions.onBackPressed()
                    }
                } else {
                    screenActions.onBackPressed()
                }
            }
            val navigationItem = if (isVisible) {
                // Only navigationItem.onClick reaches ZDTopBar, so both branches end up calling
                // onBackClick.
                ZDAppBarButtonData.getBackButton(true, onBackClick)
            } else {
                ZDAppBarButtonData.getBackButton(false) { onBackClick() }
            }
            ZDTopBar(Modifier, title, onNavigationClick = navigationItem.onClick)
        }
    ) { paddingValues ->
        Surface(
            modifier = Modifier
                .padding(paddingValues)
                .padding(top = 10.dp)
                .fillMaxSize()
        ) {
            // Touches on the content are blocked when isDashboard or canShare is true. The content
            // is dimmed only for canShare. For example, isDashboard=true with canShare=false
            // blocks gestures at full opacity.
            val isContentDisabled = isDashboard || canShare
            val contentAlpha = if (canShare) 0.5f else 1.0f

            // The 46 dp bottom padding keeps the scrolled content clear of the 44 dp share button
            // drawn below it. Scrolling is enabled only while cashedUsers is empty.
            ConstraintLayout(
                modifier = Modifier
                    .height(scaffoldHeight.toDp().dp)
                    .padding(bottom = 46.dp)
                    .gesturesDisabled(isContentDisabled)
                    .alpha(contentAlpha)
                    .verticalScroll(rememberScrollState(), enabled = cashedUsers.isEmpty())
            ) {
                // The screen's content: the search field with the chosen contacts, the new-share form or the share
                // options, and the contacts matching the search.
                ShareScreenConstraintContent(
                    screenActions, emailState, arrShareWith, onUserSelected, isVisible, shareLink, notifyUsersState,
                    subjectState, messageState, isValidEmailText, showLoader, shareFrom, isDashboard, openAttribution,
                    enableShareAction, selectedUserState, sendMeCopyState, cashedUsers, scaffoldHeightState
                )
            }

            // Arrangement.Bottom pins the button to the bottom of the Surface, over the
            // ConstraintLayout.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom
            ) {
                // Share stays disabled while there are no recipients or an email is still being typed
                val isShareDisabled = arrShareWith.isEmpty() || email.trim().length > 0
                // enabled controls whether the button is shown at all. canShare swaps the label
                // for a spinner. isHighlighted is what actually disables clicks.
                ShareButton(enabled = isVisible, isLoading = canShare, isHighlighted = isShareDisabled) {
                    focusManager.clearFocus()
                    // Sends the current subject, message and toggles to screenActions.shareView.
                    // The email field is not included.
                    screenActions.shareView(subject, message, notifyUsers, sendMeCopy)
                }
            }
        }
    }
}

/**
 * The chip always shows the email text, never the name. isShowClose switches both the background
 * colour and the leading icon.
 */
@Composable
fun ZDUserChips(
    name: String,
    email: String,
    isShowClose: Boolean = false,
    style: TextStyle = TextStyle.getRegular(9.sp, Color.DarkGray),
    modifier: Modifier,
    highlightImage: Boolean,
    onDismiss: () -> Unit
) {

    Row(
        modifier = modifier
            .background(
                if (isShowClose) ChipHighlightedColor else ChipColor,
                RoundedCornerShape(13.5.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isShowClose) {
            // The close icon is chosen by night mode so it contrasts with ChipHighlightedColor.
            val closeIcon =
                if (AppProperties.isNightMode()) R.drawable.chip_close_icon_b
                else R.drawable.chip_close_icon_w
            Image(
                painter = painterResource(id = closeIcon),
                contentDescription = "Close Icon",
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .height(18.dp)
                    .width(18.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .clickable {
                        // Only the close icon is clickable, so the rest of the chip does not
                        // dismiss it.
                        onDismiss()
                    }
            )
        } else {
            // Without the close icon, an 18 dp contact avatar is drawn, clipped to a circle by the
            // 18 dp corner radius.
            ZDContactImage(
                Modifier
                    .padding(horizontal = 5.dp)
                    .height(18.dp)
                    .width(18.dp)
                    .clip(RoundedCornerShape(18.dp)),
                email,
                name,
                false,
                highlightImage
            )
        }
        // Highlighted chips use getColor's contrasting text colour.
        val color = getColor(isShowClose)
        Text(
            text = email,
            modifier = Modifier.padding(end = 10.dp),
            color = color,
            style = style
        )
    }
}


/**
 * Highlighted text is black in night mode and white otherwise. All other text uses TextColor.
 */
fun getColor(isHighlighted: Boolean): Color {
    if (isHighlighted) {
        return if (AppProperties.isNightMode()) Color.Black else Color.White
    }
    return TextColor
}

/**
 * Divides pixels by the system-wide display density from Resources.getSystem(), not by a specific
 * context's density. For example, 840f at density 2.625 gives 320f.
 */
fun Float.toDp(): Float {
    return this / Resources.getSystem().displayMetrics.density
}


@Composable
fun ShareButton(
    modifier: Modifier = Modifier,
    text: String = LocalContext.current.getString(R.string.share_view_title),
    enabled: Boolean = true,
    isLoading: Boolean = false,
    isHighlighted: Boolean = false,
    onClick: () -> Unit,
) {
    // Both transitions are None, so the button appears and disappears instantly. When enabled is
    // false, the button is removed from the layout.
    AnimatedVisibility(
        visible = enabled,
        modifier = modifier,
        enter = EnterTransition.None,
        exit = ExitTransition.None
    ) {
        // The button stays clickable while loading unless isHighlighted is also true.
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .testTag("shareButton"),
            enabled = !isHighlighted,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = ShareButtonColor
            ),
        ) {
            // While loading, a 24 dp white spinner replaces the label, and the button keeps its 44
            // dp height.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color.White,
                    strokeWidth = 2.5.dp
                )
            } else {
                // The label fills the width so TextAlign.Center centres it across the whole
                // button.
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
