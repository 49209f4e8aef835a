/*
 * Builds the Compose login screens from a LoginViewState, which supplies the flags read here
 * (on-premise mode, sign-in in progress, sign-up visibility, carousel data) and receives every tap
 * handled here through its callbacks. ZDLoginView places a corner header and a full-screen content
 * area in a ConstraintLayout. Both swap between a cloud and an on-premise variant on
 * state.isOnPremiseSelect. WLLoginView is a separate, vertically centered screen with the app
 * icon, welcome text and the same sign-in button. The composables keep no remembered state of
 * their own, so every mode change comes from recomposition after the state's values change. Taps
 * that need an Android Context get the composition's LocalContext.
 */
package com.zoho.dashboards.launcher.view.components

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.layoutId
import androidx.core.content.ContextCompat
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.launcher.view.presenter.LoginViewState
import com.zoho.dashboards.ui.theme.loginPageBackgroundColor
import com.zoho.dashboards.ui.theme.signInViewHighlightedTextColor
import com.zoho.dashboards.ui.theme.signInViewProgressIndicatorColor
import com.zoho.dashboards.ui.theme.signInViewSecondaryTextColor
import com.zoho.dashboards.ui.theme.textColor

@Composable
fun ZDLoginView(state: LoginViewState) {

    // Constraints are matched to children by string id, so the layoutId strings used below must
    // equal "OnPremiseText" and "LoginContentView" exactly, or that child gets no constraints from
    // this set.
    val constraintSet = ConstraintSet {
        val header = createRefFor("OnPremiseText")
        val contentView = createRefFor("LoginContentView")

        // Only top and end are linked, so the header sits 10dp below the top and 20dp in from the
        // end, and its width wraps its text.
        constrain(header) {
            top.linkTo(parent.top, margin = 10.dp)
            end.linkTo(parent.end, margin = 20.dp)
        }
        // Linking all four sides to the parent centers the content view; with fillMaxSize on that
        // child it covers the whole padded area, overlapping the header corner.
        constrain(contentView) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            top.linkTo(parent.top)
        }
    }


    // The controller can be null when none is available, hence the safe call in the touch filter.
    val controller = LocalSoftwareKeyboardController.current

    // Hide the keyboard on any touch without consuming the event
    Scaffold(modifier = Modifier.pointerInteropFilter {
        controller?.hide()
        false
    }) { paddingValues ->
        ConstraintLayout(
            constraintSet,
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .fillMaxSize()
                .background(loginPageBackgroundColor)
        ) {
            // In on-premise mode the header offers the way back to cloud, otherwise it offers
            // on-premise; both branches call the same onconnectionLableTap, so the state, not this
            // view, decides which mode follows.
            if (state.isOnPremiseSelect) {
                ZDLogInPageSignInTextArea(
                    modifier = Modifier
                        .layoutId("OnPremiseText"),
                    onSignInSelect = { state.onconnectionLableTap() }
                )
            } else {
                // Both branches carry the "OnPremiseText" id, so the same corner constraint
                // applies whichever label is shown.
                ZDLogInPageOnPremiseButton(
                    onOnPremiseTab = { state.onconnectionLableTap() },
                    modifier = Modifier
                        .layoutId("OnPremiseText")
                )
            }

            ZDLoginContentView(
                modifier = Modifier
                    .fillMaxSize()
                    .layoutId("LoginContentView"),
                state = state
            )
        }
    }
}

/**
 * Lays out the app icon, the welcome title with the app name, the welcome message and the sign-in
 * button, centered vertically; it has no mode switch, sign-up or samples link.
 */
@Composable
fun WLLoginView(state: LoginViewState) {

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            val context = LocalContext.current

            // The icon and the name come from AppDelegate.appMeta, and the null contentDescription
            // marks the icon as decorative for accessibility.
            Image(
                painter = rememberDrawablePainter(ContextCompat.getDrawable(context, AppDelegate.appMeta.appIcon)),
                contentDescription = null
            )

            Spacer(modifier = Modifier.height(25.dp))

            ZDText(
                text = stringResource(R.string.zd_login_page_welcome_text, AppDelegate.appMeta.appName),
                style = TextStyle.getRegular(fontSize = 18.sp, color = signInViewSecondaryTextColor)
            )
            Spacer(modifier = Modifier.height(20.dp))
            ZDText(
                text = stringResource(R.string.zd_login_page_welcome_message),
                modifier = Modifier.padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = TextStyle.getRegular(fontSize = 14.sp, color = signInViewSecondaryTextColor)
            )
            // This gap is fixed rather than weighted, so the stack keeps the same total height on
            // every screen size.
            Spacer(modifier = Modifier.height(165.dp))

            // This is the same button as in ZDLoginContentView, so its label and spinner follow
            // isOnPremiseSelect and isLogInActionInProgress here too.
            ZDSignInButton(
                modifier = Modifier
                    .layoutId("SignInButtonView"),
                state
            )
        }

    }

}


/**
 * Stacks the mode-specific upper block above a column holding the optional URL field and a
 * fixed-height group of actions.
 */
@Composable
fun ZDLoginContentView(
    modifier: Modifier,
    state: LoginViewState
)
{
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.layoutId("ZppLogo")
        ) {
            // The on-premise block is 195dp high at full width, while the carousel is 385dp high
            // with wrapped width; the Box centers whichever is shown.
            if (state.isOnPremiseSelect) {
                ZDOnPremiseView(modifier = Modifier
                    .height(195.dp)
                    .fillMaxWidth(), state = state)
            } else {
                ZDCarouselView(
                    modifier = Modifier.height(385.dp),
                    carouselList = state.carouselDateList
                )
            }
        }
        // SpaceBetween over the remaining height pushes the URL field to the top and the action
        // group to the bottom; in cloud mode there is a single child, so SpaceBetween leaves it at
        // the top.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            if (state.isOnPremiseSelect) {
                ZDOnPremiseUrlInputField(state = state)
            }

            // The group is 170dp tall including 24dp of top padding, leaving 146dp for the 45dp
            // button and the text rows. With sign-up hidden, its two children are spread to the
            // group's top and bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(170.dp)
                    .padding(top = 24.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                ZDSignInButton(
                    modifier = Modifier
                        .layoutId("SignInButtonView"),
                    state
                )

                if (state.shouldShowSignUp) {
                    ZDLogInPageSignUpTextArea(onSignUpTab = { state.signUpTabAction() })
                }

                // Here `it` is the Context captured by ZDLogInPageTrySampleTextArea and handed to
                // trySamplesTabAction.
                ZDLogInPageTrySampleTextArea(
                    modifier = Modifier
                        .layoutId("TrySampleTextArea"),
                    onTrySamplesTab = { state.trySamplesTabAction(it) })
            }
        }
    }
}

/**
 * Shows a plain prefix with a trailing space, followed by a highlighted tappable word; only the
 * second text reacts to taps.
 */
@Composable
fun ZDLogInPageTrySampleTextArea(
    modifier: Modifier = Modifier,
    onTrySamplesTab: (Context) -> Unit
){
    // The Context is read during composition because the click lambda is not composable and cannot
    // read LocalContext itself.
    val contextChoose = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ZDText(
            text = stringResource(R.string.zd_login_page_try_our_sample_text) + " ",
            style = TextStyle.getMedium(fontSize = 16.sp, color = signInViewSecondaryTextColor)
        )
        ZDText(
            text = stringResource(R.string.zd_login_page_try_our_sample_button_text),
            modifier = Modifier
                .zdClickable {
                    onTrySamplesTab(contextChoose)
                },
            style = TextStyle.getMedium(fontSize = 16.sp, color = signInViewHighlightedTextColor)
        )
    }
}

/**
 * It has the same prefix-plus-link shape as the samples row, but its callback takes no Context.
 */
@Composable
fun ZDLogInPageSignUpTextArea(
    modifier: Modifier = Modifier,
    onSignUpTab: () -> Unit
)
{
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ZDText(
            text = stringResource(R.string.zd_login_page_sign_up_text_prefix) + " ",
            style = TextStyle.getMedium(fontSize = 16.sp, color = signInViewSecondaryTextColor)
        )
        ZDText(
            text = stringResource(R.string.zd_login_page_sign_up_button_text),
            modifier = Modifier
                .zdClickable {
                    onSignUpTab()
                },
            style = TextStyle.getMedium(fontSize = 16.sp, color = signInViewHighlightedTextColor)
        )
    }
}

/**
 * It is shown as the header in on-premise mode, and its prefix uses textColor instead of the
 * secondary color of the other rows.
 */
@Composable
fun ZDLogInPageSignInTextArea(
    modifier: Modifier = Modifier,
    onSignInSelect: () -> Unit
)
{
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ZDText(
            text = stringResource(R.string.zd_login_page_in_text_prefix) + " ",
            style = TextStyle.getMedium(fontSize = 16.sp, color = textColor)
        )
        ZDText(
            text = stringResource(R.string.zd_login_page_in_cloud_button_text),
            modifier = Modifier
                .zdClickable {
                    onSignInSelect()
                },
            style = TextStyle.getMedium(
                fontSize = 16.sp,
                color = signInViewHighlightedTextColor
            )
        )
    }
}

/**
 * The cloud-mode header's tappable label: it names the other mode (LoginViewState.connectionLabel when cloud is shown) and
 * switches to on-premise, styled as ZDLogInPageSignInTextArea's tappable text.
 */
@Composable
fun ZDLogInPageOnPremiseButton(
    onOnPremiseTab: () -> Unit,
    modifier: Modifier = Modifier
) {
    ZDText(
        text = stringResource(R.string.loginView_onpremiseLabel),
        modifier = modifier
            .zdClickable {
                onOnPremiseTab()
            },
        style = TextStyle.getMedium(fontSize = 16.sp, color = signInViewHighlightedTextColor)
    )
}

/**
 * Renders a 265x45dp outlined button that either starts the sign-in or connect action or shows
 * progress.
 */
@Composable
fun ZDSignInButton(modifier: Modifier = Modifier, state: LoginViewState) {

    val context = LocalContext.current

    // The button stays enabled while isLogInActionInProgress is true, so each tap calls
    // signInButtonTabAction with the composition's Context.
    OutlinedButton(
        onClick = {
            state.signInButtonTabAction(context)
        },
        modifier = modifier
            .width(265.dp)
            .height(45.dp),
        border = BorderStroke(1.dp, signInViewHighlightedTextColor)
    ) {

        // The two conditions are complementary, so exactly one of the spinner or the label is
        // shown at any time.
        if (state.isLogInActionInProgress) {
            // A 40dp-high spinner fits inside the 45dp button, so showing it does not change the
            // button's size.
            CircularProgressIndicator(
                modifier = Modifier
                    .width(25.dp)
                    .height(40.dp),
                color = signInViewProgressIndicatorColor,
                strokeWidth = 2.dp
            )
        }
        if (!state.isLogInActionInProgress) {
            // The label reads as a connect action in on-premise mode and as sign-in otherwise.
            ZDText(
                text = stringResource(
                    if (state.isOnPremiseSelect) R.string.zd_login_page_in_connect_button_text else R.string.zd_login_page_sign_in_button_text
                ),

                style = TextStyle.getRegular(fontSize = 18.sp, color = textColor)
            )
        }
    }
}
