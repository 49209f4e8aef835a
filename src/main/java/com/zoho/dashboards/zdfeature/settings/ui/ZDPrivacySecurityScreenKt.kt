/*
 * Draws a privacy and security settings screen from an immutable view state and reports every user
 * interaction back as a ZDPrivacySecurityAction through one onAction callback. The top-level
 * screen stacks a top bar over a lazy list filled by zdPrivacyContentItems, and overlays dialogs
 * chosen by flags in that same state. Each section composable reads boolean fields from the state
 * and emits toggle or navigation rows, and none keeps state of its own. A switch or dialog
 * therefore changes only after the caller handles the action and passes back an updated state.
 * Previews render the screen with fixed sample states in light and dark themes.
 */
@file:JvmName("ZDPrivacySecurityScreenKt")

package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.settings.R
import unnamed.DialogButton
import unnamed.LocalZDColors
import unnamed.ZDAlertDialog
import unnamed.LocalZDDarkTheme

@Composable
fun ZDPrivacySecurityScreen(
    modifier: Modifier = Modifier,
    state: ZDPrivacySecurityViewState,
    showBurgerIcon: Boolean = true,
    onAction: (ZDPrivacySecurityAction) -> Unit
) {
    Surface(
        modifier = modifier.fillMaxSize().testTag("zd_privacy_security_screen"),
        color = LocalZDColors.current.background
    ) {
        // The Box holds both the content column and the dialogs. The dialogs are composed after
        // the column, so they sit in the same container as the list rather than inside it.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalZDColors.current.background)
            ) {
                // The showBurgerIcon argument is passed straight through as backEnabled. A back
                // click is never handled here and is only forwarded as NavigateBack.
                ZDSettingsDetailTopAppBar(
                    title = stringResource(R.string.zd_settings_menu_privacy_security),
                    backEnabled = showBurgerIcon,
                    onBackClick = { onAction(ZDPrivacySecurityAction.NavigateBack) }
                )

                // PaddingValues(16.dp) pads all four sides of the list. spacedBy adds a 16dp gap
                // only between items, not before the first item or after the last.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The item set comes from zdPrivacyContentItems, which runs as a LazyListScope
                    // extension inside this lambda. It receives the same state and callback, so
                    // sections below stay in step with the dialogs.
                    zdPrivacyContentItems(state = state, onAction = onAction)
                }
            }

            PrivacySecurityDialogs(
                state = state,
                onAction = onAction
            )
        }
    }
}

/**
 * The two flags are checked independently. If both are true, both dialogs are composed in this
 * order, diagnostic first. Neither dialog hides itself: it stays until the caller turns its flag
 * off in a new state.
 */
@Composable
private fun PrivacySecurityDialogs(
    state: ZDPrivacySecurityViewState,
    onAction: (ZDPrivacySecurityAction) -> Unit
) {
    if (state.showDiagnosticDialog) {
        DiagnosticDialog(onAction = onAction)
    }

    if (state.showRestrictionAlert) {
        ZDPrivacySecurityRestrictionAlertDialog(onAction = onAction)
    }
}

/**
 * Static text with no state or actions, so it renders the same in every state.
 */
@Composable
fun ZDPrivacySecurityHeaderSection() {
    ZDPrivacyHeaderCard(
        title = stringResource(R.string.zd_settings_privacy_manage_title),
        description = stringResource(R.string.zd_settings_privacy_subtitle)
    )
}

/**
 * This is a controlled switch. checked always mirrors state.allowScreenshot, and the new value
 * passed to onCheckedChange is wrapped unchanged in ToggleAllowScreenshot. isLast is true because
 * the section holds only this one row.
 */
@Composable
fun ZDPrivacySecurityScreenshotSection(
    state: ZDPrivacySecurityViewState,
    onAction: (ZDPrivacySecurityAction) -> Unit
) {
    ZDSettingsSectionWithDescription(
        description = stringResource(R.string.zd_settings_privacy_screenshot_desc)
    ) {
        ZDSettingsToggleRow(
            label = stringResource(R.string.zd_settings_privacy_screenshot_title),
            checked = state.allowScreenshot,
            onCheckedChange = { onAction(ZDPrivacySecurityAction.ToggleAllowScreenshot(it)) },
            isLast = true
        )
    }
}

@Composable
fun ZDPrivacySecurityTextCopySection(
    state: ZDPrivacySecurityViewState,
    onAction: (ZDPrivacySecurityAction) -> Unit
) {
    ZDSettingsSectionWithDescription(
        description = stringResource(R.string.zd_settings_privacy_text_copy_desc)
    ) {
        ZDSettingsToggleRow(
            label = stringResource(R.string.zd_settings_privacy_text_copy_title),
            checked = state.textCopyEnabled,
            onCheckedChange = { onAction(ZDPrivacySecurityAction.ToggleTextCopy(it)) },
            isLast = true
        )
    }
}

/**
 * No state is read here. The row only emits OpenPasscodeSettings, and any navigation is left to
 * whoever handles the action.
 */
@Composable
fun ZDPrivacySecurityPasscodeSection(
    onAction: (ZDPrivacySecurityAction) -> Unit
) {
    ZDSettingsSectionWithDescription(
        description = stringResource(R.string.zd_settings_privacy_passcode_desc)
    ) {
        ZDSettingsNavRow(
            label = stringResource(R.string.zd_settings_privacy_passcode_title),
            onClick = { onAction(ZDPrivacySecurityAction.OpenPasscodeSettings) },
            isLast = true
        )
    }
}

@Composable
fun ZDPrivacyThirdPartyKeyboardSection(
    state: ZDPrivacySecurityViewState,
    onAction: (ZDPrivacySecurityAction) -> Unit
) {
    ZDSettingsSectionWithDescription(
        description = stringResource(R.string.zd_settings_privacy_keyboard_desc)
    ) {
        ZDSettingsToggleRow(
            label = stringResource(R.string.zd_settings_privacy_keyboard_title),
            checked = state.thirdPartyKeyboards,
            onCheckedChange = { onAction(ZDPrivacySecurityAction.ToggleThirdPartyKeyboards(it)) },
            isLast = true
        )
    }
}

/**
 * The switch shows disablePredictiveText as it is, with no inversion. A switch that is on means
 * the field is true, and flipping it sends that new value unchanged.
 */
@Composable
fun ZDPrivacyPredictiveTextSection(
    state: ZDPrivacySecurityViewState,
    onAction: (ZDPrivacySecurityAction) -> Unit
) {
    ZDSettingsSectionWithDescription(
        description = stringResource(R.string.zd_settings_privacy_predictive_desc)
    ) {
        ZDSettingsToggleRow(
            label = stringResource(R.string.zd_settings_privacy_predictive_title),
            checked = state.disablePredictiveText,
            onCheckedChange = { onAction(ZDPrivacySecurityAction.ToggleDisablePredictiveText(it)) },
            isLast = true
        )
    }
}

@Composable
fun ZDPrivacySecurityPushNotificationsSection(
    state: ZDPrivacySecurityViewState,
    onAction: (ZDPrivacySecurityAction) -> Unit
) {
    ZDSettingsSectionWithDescription(
        description = stringResource(R.string.zd_settings_privacy_push_desc)
    ) {
        ZDSettingsToggleRow(
            label = stringResource(R.string.zd_settings_privacy_push_title),
            checked = state.pushNotifications,
            onCheckedChange = { onAction(ZDPrivacySecurityAction.TogglePushNotifications(it)) },
            isLast = true
        )
    }
}

/**
 * The diagnostics section holds four toggle rows. Two are emitted here and two by
 * DiagnosticsSectionBottomRows, all inside the same section content, so they render as one group.
 * Only the final row, sendAnonymously, has isLast set to true.
 */
@Composable
fun ZDPrivacySecurityDiagnosticsSection(
    state: ZDPrivacySecurityViewState,
    onAction: (ZDPrivacySecurityAction) -> Unit
) {
    ZDSettingsSectionWithDescription(
        description = stringResource(R.string.zd_settings_privacy_diagnostics_desc)
    ) {
        ZDSettingsToggleRow(
            label = stringResource(R.string.zd_settings_privacy_feedback_title),
            checked = state.shareToFeedback,
            onCheckedChange = { onAction(ZDPrivacySecurityAction.ToggleShareToFeedback(it)) },
            isLast = false
        )

        ZDSettingsToggleRow(
            label = stringResource(R.string.zd_settings_privacy_crash_title),
            checked = state.sendCrashReport,
            onCheckedChange = { onAction(ZDPrivacySecurityAction.ToggleSendCrashReport(it)) },
            isLast = false
        )

        DiagnosticsSectionBottomRows(
            state = state,
            onAction = onAction
        )
    }
}

/**
 * These rows are emitted straight into the caller's section content, so the call position sets
 * their order. If rows are added or moved, isLast = true must stay only on whichever row ends up
 * last.
 */
@Composable
private fun DiagnosticsSectionBottomRows(
    state: ZDPrivacySecurityViewState,
    onAction: (ZDPrivacySecurityAction) -> Unit
) {
    ZDSettingsToggleRow(
        label = stringResource(R.string.zd_settings_privacy_statistics_title),
        checked = state.sendStatisticalData,
        onCheckedChange = { onAction(ZDPrivacySecurityAction.ToggleSendStatisticalData(it)) },
        isLast = false
    )

    ZDSettingsToggleRow(
        label = stringResource(R.string.zd_settings_privacy_anonymous_title),
        checked = state.sendAnonymously,
        onCheckedChange = { onAction(ZDPrivacySecurityAction.ToggleSendAnonymously(it)) },
        isLast = true
    )
}

@Composable
fun ZDPrivacySecurityLegalSection(
    onAction: (ZDPrivacySecurityAction) -> Unit
) {
    // Unlike the other sections, this card has no description text. It holds two navigation rows,
    // terms first and policy last.
    ZDSettingsSectionCard {
        ZDSettingsNavRow(
            label = stringResource(R.string.zd_settings_privacy_terms),
            onClick = { onAction(ZDPrivacySecurityAction.OpenTermsOfService) },
            isLast = false
        )

        ZDSettingsNavRow(
            label = stringResource(R.string.zd_settings_privacy_policy),
            onClick = { onAction(ZDPrivacySecurityAction.OpenPrivacyPolicy) },
            isLast = true
        )
    }
}

/**
 * The dialog maps three separate ways out to three distinct actions. The confirm button sends
 * SendDiagnosticAnonymously, the dismiss button sends SendDiagnosticWithEmail, and a dismiss
 * request sends DismissDiagnosticDialog. The state flag that shows the dialog is never cleared
 * here.
 */
@Composable
private fun DiagnosticDialog(
    onAction: (ZDPrivacySecurityAction) -> Unit
) {
    // The three strings are resolved before the ZDAlertDialog call, while the button labels are
    // resolved inline. Both forms read resources during the same composition.
    val title = stringResource(R.string.zd_settings_privacy_diagnostic_dialog_title)
    val primaryMessage = stringResource(R.string.zd_settings_privacy_diagnostic_dialog_message_primary)
    val secondaryMessage = stringResource(R.string.zd_settings_privacy_diagnostic_dialog_message_secondary)
    ZDAlertDialog(
        title = title,
        message = primaryMessage,
        supportingText = secondaryMessage,
        confirmButton = DialogButton(
            text = stringResource(R.string.zd_settings_privacy_diagnostic_send_anonymously),
            onClick = { onAction(ZDPrivacySecurityAction.SendDiagnosticAnonymously) }
        ),
        dismissButton = DialogButton(
            text = stringResource(R.string.zd_settings_privacy_diagnostic_include_email),
            onClick = { onAction(ZDPrivacySecurityAction.SendDiagnosticWithEmail) }
        ),
        onDismissRequest = { onAction(ZDPrivacySecurityAction.DismissDiagnosticDialog) }
    )
}

/**
 * Both the OK button and a dismiss request send the same DismissRestrictionAlert action, so the
 * handler cannot tell which one closed the dialog. This composable is public, unlike
 * DiagnosticDialog.
 */
@Composable
fun ZDPrivacySecurityRestrictionAlertDialog(
    onAction: (ZDPrivacySecurityAction) -> Unit
) {
    ZDAlertDialog(
        title = stringResource(R.string.zd_settings_privacy_restriction_title),
        message = stringResource(R.string.zd_settings_privacy_restriction_message),
        icon = { RestrictionAlertIcon() },
        confirmButton = DialogButton(
            text = stringResource(R.string.zd_settings_privacy_alert_ok),
            onClick = { onAction(ZDPrivacySecurityAction.DismissRestrictionAlert) }
        ),
        onDismissRequest = { onAction(ZDPrivacySecurityAction.DismissRestrictionAlert) }
    )
}

/**
 * The image carries a content description string, so accessibility services can announce the alert
 * icon.
 */
@Composable
private fun RestrictionAlertIcon() {
    Image(
        painter = painterResource(R.drawable.zd_settings_alert),
        contentDescription = stringResource(
            R.string.zd_settings_privacy_restriction_icon_content_desc
        )
    )
}

/**
 * Each preview sets the theme by providing LocalZDDarkTheme directly. Actions go to an empty
 * lambda, so taps do nothing in the preview.
 */
@Preview
@Composable
private fun ZDPrivacySecurityScreenPreviewFullLight() {
    CompositionLocalProvider(LocalZDDarkTheme provides false) {
        ZDPrivacySecurityScreen(
            state = previewFullState,
            showBurgerIcon = true,
            onAction = {}
        )
    }
}

@Preview
@Composable
private fun ZDPrivacySecurityScreenPreviewFullDark() {
    CompositionLocalProvider(LocalZDDarkTheme provides true) {
        ZDPrivacySecurityScreen(
            state = previewFullState,
            showBurgerIcon = true,
            onAction = {}
        )
    }
}

/**
 * This preview copies previewFullState with showDiagnosticDialog set to true. It is the only
 * preview where the top bar receives backEnabled = false.
 */
@Preview
@Composable
private fun ZDPrivacySecurityScreenPreviewDiagnosticDialog() {
    CompositionLocalProvider(LocalZDDarkTheme provides false) {
        ZDPrivacySecurityScreen(
            state = previewFullState.copy(
                showDiagnosticDialog = true
            ),
            showBurgerIcon = false,
            onAction = {}
        )
    }
}

@Preview
@Composable
private fun ZDPrivacySecurityScreenPreviewReferenceSubsetLight() {
    CompositionLocalProvider(LocalZDDarkTheme provides false) {
        ZDPrivacySecurityScreen(
            state = previewSubsetState,
            showBurgerIcon = true,
            onAction = {}
        )
    }
}

@Preview
@Composable
private fun ZDPrivacySecurityScreenPreviewReferenceSubsetDark() {
    CompositionLocalProvider(LocalZDDarkTheme provides true) {
        ZDPrivacySecurityScreen(
            state = previewSubsetState,
            showBurgerIcon = true,
            onAction = {}
        )
    }
}

/**
 * Sets all nine toggle fields explicitly, with a mix of true and false so both switch looks
 * appear. The dialog flags keep the constructor defaults.
 */
private val previewFullState = ZDPrivacySecurityViewState(
    allowScreenshot = true,
    textCopyEnabled = true,
    thirdPartyKeyboards = true,
    disablePredictiveText = true,
    pushNotifications = false,
    shareToFeedback = true,
    sendCrashReport = true,
    sendStatisticalData = false,
    sendAnonymously = true
)

/**
 * Only three fields are set here, and the rest use constructor defaults. Because
 * showDiagnosticDialog is true, both subset previews also show the diagnostic dialog over the
 * list.
 */
private val previewSubsetState = ZDPrivacySecurityViewState(
    allowScreenshot = true,
    showDiagnosticDialog = true,
    showRestrictionAlert = false
)
