/*
 * Renders a privacy consent screen in Jetpack Compose: a scrolling list of privacy and security
 * toggles above an agree footer that stays in place, with alert dialogs drawn on top.
 * ZDPrivacyConsentScreenState comes in and is mapped to the shared settings view state, so
 * zdPrivacyContentItems can draw the rows. Row actions are turned back into ZDPrivacyConsentIntent
 * values and passed to onIntent. The composables keep no state of their own beyond remembered
 * lambdas, so the caller applies every change and passes a new state back. The screen can be used
 * at full size or inside a popup, which is a fixed-size centered card on tablets and a full-size
 * surface with rounded top corners on phones.
 */
@file:JvmName("ZDPrivacyConsentScreenKt")

package com.zoho.dashboards.zdapp.privacy.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zoho.dashboards.zdapp.R
import com.zoho.dashboards.zdapp.privacy.data.ZDPrivacyPrefs
import com.zoho.dashboards.zdapp.privacy.viewmodel.ZDPrivacyConsentIntent
import com.zoho.dashboards.zdapp.privacy.viewmodel.ZDPrivacyConsentScreenState
import com.zoho.dashboards.zdfeature.settings.ui.ZDPrivacySecurityAction
import com.zoho.dashboards.zdfeature.settings.ui.ZDPrivacySecurityRestrictionAlertDialog
import com.zoho.dashboards.zdfeature.settings.ui.ZDPrivacySecurityViewState
import com.zoho.dashboards.zdfeature.settings.ui.zdPrivacyContentItems
import unnamed.AlertDialogButton
import unnamed.AppAlertDialog
import unnamed.ZDButton
import unnamed.SizeCategory
import unnamed.ButtonKind
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.components.styling.getRegular
import unnamed.LocalAppColors
import unnamed.LocalDarkTheme

/**
 * Card size used only by privacyPopupModifier when the popup is shown on a tablet.
 */
private val TABLET_CARD_WIDTH = 478.dp
private val TABLET_CARD_HEIGHT = 777.dp

/**
 * Stateless: everything shown comes from state, and every tap, including Agree, is reported
 * through onIntent.
 */
@Composable
fun ZDPrivacyConsentScreen(
    modifier: Modifier = Modifier,
    state: ZDPrivacyConsentScreenState,
    onIntent: (ZDPrivacyConsentIntent) -> Unit
) {
    val colors = LocalAppColors.current
    Surface(
        modifier = modifier.fillMaxSize(),
        color = colors.background
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // The footer is pinned to the bottom. The list is stretched from the top of the
                // parent down to the top of the footer, so it scrolls in the space left over and
                // the footer stays visible.
                val (contentArea, footerArea) = createRefs()
                PrivacySections(
                    state,
                    onIntent,
                    Modifier.constrainAs(contentArea) {
                        top.linkTo(parent.top)
                        // Together with fillToConstraints height, this sets the list height to the
                        // gap above the footer. Without this link, the list's fillMaxSize would
                        // let it run behind the footer.
                        bottom.linkTo(footerArea.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                )
                AgreeFooter(
                    modifier = Modifier.constrainAs(footerArea) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    },
                    onAgree = { onIntent(ZDPrivacyConsentIntent.Agree) }
                )
            }
            // Composed after the ConstraintLayout in the same Box, so any dialog appears above the
            // list and footer.
            PrivacyAlerts(state, onIntent)
        }
    }
}

/**
 * isTablet comes from the caller. AgreeFooter decides its own tablet padding from the
 * configuration's smallest width, not from this flag.
 */
@Composable
fun ZDPrivacyConsentPopup(
    modifier: Modifier = Modifier,
    state: ZDPrivacyConsentScreenState,
    onIntent: (ZDPrivacyConsentIntent) -> Unit,
    isTablet: Boolean
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = if (isTablet) Alignment.Center else Alignment.BottomCenter
    ) {
        Surface(
            modifier = privacyPopupModifier(isTablet),
            shape = privacyPopupShape(isTablet)
        ) {
            // No modifier is passed, so the screen's fillMaxSize fills whatever size
            // privacyPopupModifier gave the Surface.
            ZDPrivacyConsentScreen(state = state, onIntent = onIntent)
        }
    }
}

@Composable
private fun PrivacySections(
    state: ZDPrivacyConsentScreenState,
    onIntent: (ZDPrivacyConsentIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Rebuilt on every recomposition from the current state, so the rows always reflect the latest
    // prefs and flags.
    val viewState = state.toPrivacySecurityViewState()
    // Keyed on onIntent, so the callback handed to the rows keeps the same identity until the
    // caller supplies a different onIntent.
    val onAction = remember(onIntent) {
        { action: ZDPrivacySecurityAction ->
            val intent = action.toConsentIntent()
            // Actions that toConsentIntent maps to null, such as navigating back or the diagnostic
            // actions, are dropped without calling onIntent.
            if (intent != null) {
                onIntent(intent)
            }
        }
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The header is the first lazy item, so it scrolls away with the rows instead of staying
        // fixed.
        item { PrivacyConsentHeader() }
        zdPrivacyContentItems(viewState, onAction)
    }
}

/**
 * Top of the consent list: the privacy logo for the current theme, the title and the subtitle.
 */
@Composable
private fun PrivacyConsentHeader() {
    val colors = LocalAppColors.current
    // The logo follows LocalDarkTheme, not the system setting, so the previews below can choose
    // the light or dark logo by overriding it.
    val logoRes = if (LocalDarkTheme.current) {
        com.zoho.dashboards.R.drawable.privacy_logo_d
    } else {
        com.zoho.dashboards.R.drawable.privacy_logo_l
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(logoRes),
            contentDescription = stringResource(R.string.zd_privacy_logo_content_description),
            modifier = Modifier.size(72.dp)
        )
        Text(
            text = stringResource(R.string.zd_privacy_manage_title),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.zd_privacy_subtitle),
            style = MaterialTheme.typography.bodyMedium,
            color = colors.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun AgreeFooter(
    modifier: Modifier = Modifier,
    onAgree: () -> Unit
) {
    // Devices whose smallest width is at least 600dp are treated as tablets
    val isTablet = LocalConfiguration.current.smallestScreenWidthDp >= 600
    val colors = LocalAppColors.current
    // Order matters here. The background comes first, so it also covers the 16dp padding. On
    // tablets, a further 64dp of horizontal padding is added inside the full width. For example,
    // an 800dp-wide footer leaves 800 − 2×(16+64) = 640dp for the button.
    val rowModifier = if (isTablet) {
        modifier
            .background(colors.footerBackground)
            .padding(16.dp)
            .fillMaxWidth()
            .padding(horizontal = 64.dp)
    } else {
        modifier
            .background(colors.footerBackground)
            .padding(16.dp)
            .fillMaxWidth()
    }
    Column(
        modifier = rowModifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ZDButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.zd_privacy_agree_button_text),
            onClick = onAgree,
            type = ButtonKind.Primary,
            size = SizeCategory.Large
        )
        // Helper line under the Agree button, in 12sp regular text with the secondary text color.
        Text(
            text = stringResource(R.string.zd_privacy_agree_continue_helper),
            style = TextStyle.getRegular(12.sp),
            color = colors.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Each flag is checked on its own, with no else. If more than one flag is true, their dialogs are
 * composed together.
 */
@Composable
private fun PrivacyAlerts(
    state: ZDPrivacyConsentScreenState,
    onIntent: (ZDPrivacyConsentIntent) -> Unit
) {
    if (state.showAnonymousAlert) {
        AnonymousAlertDialog(onIntent)
    }
    if (state.showScreenshotRestrictionAlert) {
        // The action argument is ignored. Any action the restriction dialog reports is treated as
        // a dismissal.
        val onDismiss = remember(onIntent) {
            { action: ZDPrivacySecurityAction ->
                onIntent(ZDPrivacyConsentIntent.DismissScreenshotRestrictionAlert)
            }
        }
        ZDPrivacySecurityRestrictionAlertDialog(onDismiss)
    }
    if (state.showPersistenceErrorAlert) {
        PersistenceErrorAlertDialog(onIntent)
    }
}

@Composable
private fun AnonymousAlertDialog(
    onIntent: (ZDPrivacyConsentIntent) -> Unit
) {
    val title = stringResource(R.string.zd_privacy_anonymous_alert_title)
    val message = stringResource(R.string.zd_privacy_anonymous_alert_message)
    val dismissText = stringResource(R.string.zd_privacy_anonymous_alert_dismiss)
    val confirmText = stringResource(R.string.zd_privacy_anonymous_alert_confirm)
    // Only the confirm button sends ConfirmAnonymousAlert. The cancel button and a dismiss request
    // (an outside tap, since dismissOnClickOutside is true) both send DismissAnonymousAlert.
    val onConfirm = remember(onIntent) { { onIntent(ZDPrivacyConsentIntent.ConfirmAnonymousAlert) } }
    val onDismiss = remember(onIntent) { { onIntent(ZDPrivacyConsentIntent.DismissAnonymousAlert) } }
    val onDismissRequest = remember(onIntent) { { onIntent(ZDPrivacyConsentIntent.DismissAnonymousAlert) } }
    AppAlertDialog(
        title = title,
        message = message,
        dismissButton = AlertDialogButton(dismissText, onDismiss, null),
        confirmButton = AlertDialogButton(confirmText, onConfirm, null),
        dismissOnClickOutside = true,
        onDismissRequest = onDismissRequest
    )
}

@Composable
private fun PersistenceErrorAlertDialog(
    onIntent: (ZDPrivacyConsentIntent) -> Unit
) {
    val title = stringResource(R.string.zd_privacy_persist_error_title)
    val message = stringResource(R.string.zd_privacy_persist_error_message)
    val okText = stringResource(R.string.zd_privacy_alert_ok)
    // The single OK button and a dismiss request send the same intent, so the dialog has no
    // confirm path.
    val onOk = remember(onIntent) { { onIntent(ZDPrivacyConsentIntent.DismissPersistenceErrorAlert) } }
    val onDismissRequest = remember(onIntent) { { onIntent(ZDPrivacyConsentIntent.DismissPersistenceErrorAlert) } }
    AppAlertDialog(
        title = title,
        message = message,
        dismissButton = AlertDialogButton(okText, onOk, null),
        onDismissRequest = onDismissRequest
    )
}

/**
 * Tablets get the fixed 478×777dp card. Phones fill the whole space, and the Box in
 * ZDPrivacyConsentPopup decides where the card sits.
 */
private fun privacyPopupModifier(isTablet: Boolean): Modifier = if (isTablet) {
    Modifier.size(TABLET_CARD_WIDTH, TABLET_CARD_HEIGHT)
} else {
    Modifier.fillMaxSize()
}

/**
 * On phones, only the top corners are rounded, because the surface fills the space from the bottom
 * up.
 */
private fun privacyPopupShape(isTablet: Boolean): Shape = if (isTablet) {
    RoundedCornerShape(24.dp)
} else {
    RoundedCornerShape(
        topStart = 24.dp,
        topEnd = 24.dp
    )
}

/**
 * Copies the nine pref values and three visibility flags into the settings view state. Some names
 * differ between the two types: shakeForFeedback becomes shareToFeedback, sendCrash becomes
 * sendCrashReport, predictiveTextDisabled becomes disablePredictiveText. showRestrictionAlert
 * mirrors showScreenshotRestrictionAlert.
 */
private fun ZDPrivacyConsentScreenState.toPrivacySecurityViewState(): ZDPrivacySecurityViewState {
    return ZDPrivacySecurityViewState(
        pushNotifications = prefs.pushNotifications,
        shareToFeedback = prefs.shakeForFeedback,
        sendCrashReport = prefs.sendCrash,
        sendStatisticalData = prefs.sendStatistics,
        sendAnonymously = prefs.sendAnonymously,
        allowScreenshot = prefs.allowScreenshot,
        textCopyEnabled = prefs.textCopyAllowed,
        disablePredictiveText = prefs.predictiveTextDisabled,
        thirdPartyKeyboards = prefs.thirdPartyKeyboardAllowed,
        showPushNotifications = showPushNotifications,
        showAnalyticsRows = showAnalyticsRows,
        showRestrictionAlert = showScreenshotRestrictionAlert
    )
}

/**
 * The when has no else branch, so the compiler requires every ZDPrivacySecurityAction case to be
 * listed. A new action type will not compile until it is mapped here or added to the null group.
 * Toggles keep their enabled value unchanged, even where names differ, such as
 * ToggleShareToFeedback becoming ToggleShakeForFeedback.
 */
private fun ZDPrivacySecurityAction.toConsentIntent(): ZDPrivacyConsentIntent? {
    return when (this) {
        is ZDPrivacySecurityAction.TogglePushNotifications -> ZDPrivacyConsentIntent.TogglePushNotifications(enabled)
        is ZDPrivacySecurityAction.ToggleShareToFeedback -> ZDPrivacyConsentIntent.ToggleShakeForFeedback(enabled)
        is ZDPrivacySecurityAction.ToggleSendCrashReport -> ZDPrivacyConsentIntent.ToggleSendCrash(enabled)
        is ZDPrivacySecurityAction.ToggleSendStatisticalData -> ZDPrivacyConsentIntent.ToggleSendStatistics(enabled)
        is ZDPrivacySecurityAction.ToggleSendAnonymously -> ZDPrivacyConsentIntent.ToggleSendAnonymously(enabled)
        is ZDPrivacySecurityAction.ToggleAllowScreenshot -> ZDPrivacyConsentIntent.ToggleAllowScreenshot(enabled)
        is ZDPrivacySecurityAction.ToggleTextCopy -> ZDPrivacyConsentIntent.ToggleTextCopy(enabled)
        is ZDPrivacySecurityAction.ToggleDisablePredictiveText -> ZDPrivacyConsentIntent.TogglePredictiveText(enabled)
        is ZDPrivacySecurityAction.ToggleThirdPartyKeyboards -> ZDPrivacyConsentIntent.ToggleThirdPartyKeyboard(enabled)
        // Link and settings actions become consent intents with no payload, so the caller handles
        // the navigation.
        ZDPrivacySecurityAction.OpenTermsOfService -> ZDPrivacyConsentIntent.OpenTermsOfService
        ZDPrivacySecurityAction.OpenPrivacyPolicy -> ZDPrivacyConsentIntent.OpenPrivacyPolicy
        ZDPrivacySecurityAction.OpenPasscodeSettings -> ZDPrivacyConsentIntent.OpenPasscodeSettings
        // A dismissal of the restriction alert reported from the rows maps to the same intent as
        // PrivacyAlerts' own dismiss handler.
        ZDPrivacySecurityAction.DismissRestrictionAlert -> ZDPrivacyConsentIntent.DismissScreenshotRestrictionAlert
        // These four actions have no meaning on the consent screen. They return null and
        // PrivacySections ignores them.
        ZDPrivacySecurityAction.NavigateBack,
        ZDPrivacySecurityAction.SendDiagnosticAnonymously,
        ZDPrivacySecurityAction.SendDiagnosticWithEmail,
        ZDPrivacySecurityAction.DismissDiagnosticDialog -> null
    }
}

@Preview
@Composable
private fun ZDPrivacyConsentScreenPreviewPhonePortraitLight() {
    // Overriding LocalDarkTheme decides which logo the header draws in this preview.
    CompositionLocalProvider(LocalDarkTheme provides false) {
        ZDPrivacyConsentScreen(state = previewState, onIntent = {})
    }
}

@Preview
@Composable
private fun ZDPrivacyConsentScreenPreviewPhonePortraitDark() {
    CompositionLocalProvider(LocalDarkTheme provides true) {
        ZDPrivacyConsentScreen(state = previewState, onIntent = {})
    }
}

@Preview
@Composable
private fun ZDPrivacyConsentScreenPreviewPhoneLandscapeLight() {
    CompositionLocalProvider(LocalDarkTheme provides false) {
        ZDPrivacyConsentScreen(state = previewState, onIntent = {})
    }
}

@Preview
@Composable
private fun ZDPrivacyConsentPopupPreviewTabletLight() {
    CompositionLocalProvider(LocalDarkTheme provides false) {
        // Shows the tablet popup as a fixed-size, fully rounded card centered in the preview.
        ZDPrivacyConsentPopup(state = previewState, onIntent = {}, isTablet = true)
    }
}

/**
 * Sample state shared by all the previews above. It is internal rather than private, so other code
 * in the same module can use it as well.
 */
internal val previewState = ZDPrivacyConsentScreenState(
    ZDPrivacyPrefs(true, true, true, true, true, true, true, false, true),
    true,
    true
)
