/*
 * Renders the on-premise server sign-in screen in Compose from a ZDOnPremiseState value, and hands
 * every user action to callbacks supplied by the caller. ZDOnPremiseScreen turns on the Zd theme
 * and draws the main content. It then overlays an error dialog while errorKey is set and an SSL
 * consent dialog while showSslConsent is true. OnPremiseContent chooses a tablet or mobile layout
 * from the available width; both layouts share the tab selector, the input fields and the bottom
 * actions. The selected tab decides whether one server URL field or host name and port fields
 * appear, and OnPremiseInputField copies each external value and error into a remembered text
 * field state.
 */
@file:JvmName("ZDOnPremiseScreenKt")

package com.zoho.dashboards.zdapp.launcher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdapp.R
import unnamed.ChipGroup
import unnamed.ChipItem
import unnamed.DrawableIcon
import unnamed.DialogButton
import unnamed.IconSize
import unnamed.LocalZDColors as LocalZdColors
import unnamed.LocalZdThemeEnabled
import unnamed.SizeCategory
import unnamed.ZdAlertDialog
import unnamed.ZdButton
import unnamed.ZdButtonVariant
import unnamed.ZDIcon as ZdIcon
import unnamed.ZdTextField
import unnamed.ZdTheme
import unnamed.rememberZdTextFieldState

/**
 * Composable content for the OnPremise screen UI.
 */
@Composable
internal fun ZDOnPremiseScreen(
    state: ZDOnPremiseState,
    onTabSelected: (OnPremiseTab) -> Unit,
    onServerUrlChange: (String) -> Unit,
    onHostNameChange: (String) -> Unit,
    onPortChange: (String) -> Unit,
    onConnect: () -> Unit,
    onErrorDismiss: () -> Unit,
    onSslConsentPositive: () -> Unit,
    onSslConsentNegative: () -> Unit,
    onCloudClick: () -> Unit,
    onSamples: () -> Unit
) {
    // The provider wraps ZdTheme itself, so ZdTheme and every composable below it read
    // LocalZdThemeEnabled as true.
    CompositionLocalProvider(LocalZdThemeEnabled provides true) {
        ZdTheme {
            // A Box stacks its children in declaration order, so the dialogs composed after the
            // main content draw above it; if errorKey and showSslConsent are both set, both
            // dialogs are composed and the SSL one comes last.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalZdColors.current.background)
            ) {
                // Main content
                OnPremiseContent(
                    state = state,
                    onTabSelected = onTabSelected,
                    onServerUrlChange = onServerUrlChange,
                    onHostNameChange = onHostNameChange,
                    onPortChange = onPortChange,
                    onConnect = onConnect,
                    onCloudClick = onCloudClick,
                    onSamples = onSamples
                )

                // ── Dialog overlays ──

                // Errors popup
                state.errorKey?.let { error ->
                    OnPremiseErrorDialog(
                        e = error,
                        onDismiss = onErrorDismiss
                    )
                }

                // SSL consent popup.
                if (state.showSslConsent) {
                    // The dialog is composed exactly while showSslConsent is true, so it closes
                    // only when the caller's positive or negative handling clears that flag in the
                    // state.
                    OnPremiseSslConsentDialog(
                        onPositive = onSslConsentPositive,
                        onNegative = onSslConsentNegative
                    )
                }
            }
        }
    }
}
// ═════════════════════════════════════════════════════════════
// Main Content — mobile vs tablet branch
// ═════════════════════════════════════════════════════════════

@Composable
private fun OnPremiseContent(
    state: ZDOnPremiseState,
    onTabSelected: (OnPremiseTab) -> Unit,
    onServerUrlChange: (String) -> Unit,
    onHostNameChange: (String) -> Unit,
    onPortChange: (String) -> Unit,
    onConnect: () -> Unit,
    onCloudClick: () -> Unit,
    onSamples: () -> Unit
) {
    // maxWidth is the incoming width constraint in dp, so the branch follows the space this screen
    // is given rather than the device type.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The check is inclusive: 600dp or more selects the tablet layout. The 900dp and 850dp
        // previews take this branch, and a 411dp-wide phone falls through to the mobile layout.
        if (maxWidth >= TABLET_MIN_WIDTH.dp) {
            TabletOnPremiseContent(
                state = state,
                onTabSelected = onTabSelected,
                onServerUrlChange = onServerUrlChange,
                onHostNameChange = onHostNameChange,
                onPortChange = onPortChange,
                onConnect = onConnect,
                onCloudClick = onCloudClick,
                onSamples = onSamples
            )
        } else {
            // Below 600dp the vertical mobile stack is used.
            MobileOnPremiseContent(
                state = state,
                onTabSelected = onTabSelected,
                onServerUrlChange = onServerUrlChange,
                onHostNameChange = onHostNameChange,
                onPortChange = onPortChange,
                onConnect = onConnect,
                onCloudClick = onCloudClick,
                onSamples = onSamples
            )
        }
    }
}
// ═════════════════════════════════════════════════════════════
// Mobile Layout — vertical stack
// ═════════════════════════════════════════════════════════════
@Composable
private fun MobileOnPremiseContent(
    state: ZDOnPremiseState,
    onTabSelected: (OnPremiseTab) -> Unit,
    onServerUrlChange: (String) -> Unit,
    onHostNameChange: (String) -> Unit,
    onPortChange: (String) -> Unit,
    onConnect: () -> Unit,
    onCloudClick: () -> Unit,
    onSamples: () -> Unit
) {
    // The pill bar and the actions take their natural height, and the weighted middle Box takes
    // all the height left over. The 24dp bottom padding keeps the actions clear of the screen
    // edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Cloud login bar
        CloudPillBar(onClick = onCloudClick)

        // Tabs, Input region
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            // The input section has a fixed 320dp height and is centred in the weighted Box, so
            // switching between the one-field and two-field tabs does not move the block.
            OnPremiseInputSection(
                state = state,
                onTabSelected = onTabSelected,
                onServerUrlChange = onServerUrlChange,
                onHostNameChange = onHostNameChange,
                onPortChange = onPortChange
            )
        }

        // Bottom, Action buttons
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            // Only isConnecting is passed down, because the actions need nothing else from the
            // state.
            OnPremiseBottomActions(
                isConnecting = state.isConnecting,
                onConnect = onConnect,
                onSamples = onSamples,
            )
        }
    }
}
// ═════════════════════════════════════════════════════════════
// Tablet Layout — title bar, input form and actions
// ═════════════════════════════════════════════════════════════

@Composable
private fun TabletOnPremiseContent(
    state: ZDOnPremiseState,
    onTabSelected: (OnPremiseTab) -> Unit,
    onServerUrlChange: (String) -> Unit,
    onHostNameChange: (String) -> Unit,
    onPortChange: (String) -> Unit,
    onConnect: () -> Unit,
    onCloudClick: () -> Unit,
    onSamples: () -> Unit
) {
    // The tablet layout has the same three parts as the mobile one, but it gives the pill bar a
    // fixed height and puts the form and actions in a padded inner column.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's height modifier comes before the bar's own padding. The 64dp bar therefore
        // leaves 48dp of height for the button after the 8dp top and bottom padding.
        CloudPillBar(
            modifier = Modifier.height(TABLET_TITLE_BAR_HEIGHT.dp),
            onClick = onCloudClick,
        )
        // In a Column, the unweighted pill bar is measured first, so fillMaxSize here gets only
        // the height that remains below it. spacedBy puts 24dp between the form box and the
        // actions.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tabs, Input region
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The form box is weighted to take the height the actions leave, and the
                // fixed-height tablet input section is centred inside it.
                TabletOnPremiseInputSection(
                    state = state,
                    onTabSelected = onTabSelected,
                    onServerUrlChange = onServerUrlChange,
                    onHostNameChange = onHostNameChange,
                    onPortChange = onPortChange
                )
            }

            // Bottom, Action buttons
            OnPremiseBottomActions(
                isConnecting = state.isConnecting,
                onConnect = onConnect,
                onSamples = onSamples,
            )
        }
    }
}

// ═════════════════════════════════════════════════════════════
// Cloud Pill Bar
// ═════════════════════════════════════════════════════════════

@Composable
private fun CloudPillBar(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The Row fills the width and centres the single button. Any modifier from the caller is
    // applied before fillMaxWidth and the padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // A small secondary button, so the link to cloud login stays visually below the primary
        // Connect button.
        ZdButton(
            text = stringResource(R.string.zd_on_premise_cloud),
            onClick = onClick,
            variant = ZdButtonVariant.Secondary,
            size = SizeCategory.Small
        )
    }
}
// ═════════════════════════════════════════════════════════════
// Connect Button
// ═════════════════════════════════════════════════════════════

@Composable
private fun ConnectButton(
    isConnecting: Boolean,
    onClick: () -> Unit
) {
    // Disabled while a connection attempt is in progress
    ZdButton(
        text = stringResource(R.string.zd_on_premise_connect),
        onClick = onClick,
        modifier = Modifier
            .widthIn(max = ON_PREMISE_FORM_MAX_WIDTH.dp)
            .fillMaxWidth(),
        variant = ZdButtonVariant.Primary,
        size = SizeCategory.Large,
        enabled = !isConnecting,
    )
}

// ═════════════════════════════════════════════════════════════
// Action Buttons
// ═════════════════════════════════════════════════════════════

@Composable
private fun OnPremiseBottomActions(
    isConnecting: Boolean,
    onConnect: () -> Unit,
    onSamples: () -> Unit,
) {
    // spacedBy adds 24dp between each pair of children, and the explicit 24dp Spacer is itself a
    // child. The gap from the Connect button to the prompt row is therefore 24 + 24 + 24 = 72dp.
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The button is disabled while isConnecting is true, so repeated taps cannot start
        // overlapping connection attempts.
        ConnectButton(
            isConnecting = isConnecting,
            onClick = onConnect
        )
        // The Spacer counts as a child, so spacedBy puts a 24dp gap on each side of it as well.
        Spacer(modifier = Modifier.height(24.dp))
        // The prompt row is built from a prefix resource and an action resource, and taps on its
        // action go to onSamples.
        LoginPromptRow(
            ZDLoginPromptData(
                prefixRes = R.string.zd_login_try_our,
                action = ZDLoginActionData(textRes = R.string.zd_login_samples)
            ),
            onActionClick = onSamples
        )
    }
}

// ═════════════════════════════════════════════════════════════
// Input Section
// ═════════════════════════════════════════════════════════════

@Composable
private fun OnPremiseInputSection(
    state: ZDOnPremiseState,
    onTabSelected: (OnPremiseTab) -> Unit,
    onServerUrlChange: (String) -> Unit,
    onHostNameChange: (String) -> Unit,
    onPortChange: (String) -> Unit
) {
    // The width is capped at 320dp and otherwise fills the space. On a 360dp phone, the 24dp
    // horizontal padding leaves 312dp for the form; on wider screens the form stops at 320dp. The
    // height stays fixed at 320dp whichever tab is shown.
    Column(
        modifier = Modifier
            .widthIn(max = ON_PREMISE_FORM_MAX_WIDTH.dp)
            .fillMaxWidth()
            .height(ON_PREMISE_INPUT_SECTION_HEIGHT.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Tab selector
        OnPremiseTabSelector(
            selectedTab = state.selectedTab,
            onSelect = onTabSelected
        )

        // A fixed 40dp gap separates the chips from the first field.
        Spacer(modifier = Modifier.height(40.dp))

        // Input fields based on selected tab
        when (state.selectedTab) {
            // The when is exhaustive over OnPremiseTab. A new tab entry needs a branch here, a
            // branch in the tablet section and a chip in the tab selector.
            OnPremiseTab.WebsiteAddress -> {
                WebsiteAddressFields(
                    serverUrl = state.serverUrl,
                    errorKey = state.serverUrlErrorKey,
                    onChange = onServerUrlChange
                )
            }

            // The host name tab shows two fields and reads a separate error key for each, so the
            // host and port errors can be shown independently.
            OnPremiseTab.HostName -> {
                HostNameFields(
                    hostName = state.hostName,
                    port = state.portNumber,
                    hostError = state.hostErrorKey,
                    portError = state.portErrorKey,
                    onHostChange = onHostNameChange,
                    onPortChange = onPortChange
                )
            }
        }
    }
}


/**
 * This matches OnPremiseInputSection except for its height constant and a trailing weighted
 * spacer. A change to the fields needs to be made in both functions.
 */
@Composable
private fun TabletOnPremiseInputSection(
    state: ZDOnPremiseState,
    onTabSelected: (OnPremiseTab) -> Unit,
    onServerUrlChange: (String) -> Unit,
    onHostNameChange: (String) -> Unit,
    onPortChange: (String) -> Unit
) {
    // No verticalArrangement is given, so the Column defaults to Top and the trailing spacer
    // absorbs the unused height.
    Column(
        modifier = Modifier
            .widthIn(max = ON_PREMISE_FORM_MAX_WIDTH.dp)
            .fillMaxWidth()
            .height(TABLET_INPUT_SECTION_HEIGHT.dp)
    ) {
        // The selector is the same as on mobile; the chosen tab goes back out through
        // onTabSelected, and state.selectedTab must change before the fields switch.
        OnPremiseTabSelector(
            selectedTab = state.selectedTab,
            onSelect = onTabSelected
        )

        // This is the same 40dp gap as in the mobile section, so the two layouts keep the same
        // vertical rhythm.
        Spacer(modifier = Modifier.height(40.dp))

        // Input fields based on selected tab
        when (state.selectedTab) {
            // The server URL field binds serverUrl and serverUrlErrorKey.
            OnPremiseTab.WebsiteAddress -> {
                WebsiteAddressFields(
                    serverUrl = state.serverUrl,
                    errorKey = state.serverUrlErrorKey,
                    onChange = onServerUrlChange
                )
            }

            // The host and port fields bind hostName, portNumber and their two error keys.
            OnPremiseTab.HostName -> {
                HostNameFields(
                    hostName = state.hostName,
                    port = state.portNumber,
                    hostError = state.hostErrorKey,
                    portError = state.portErrorKey,
                    onHostChange = onHostNameChange,
                    onPortChange = onPortChange
                )
            }
        }
        // Flexible spacing
        Spacer(modifier = Modifier.weight(1f))
    }
}
// ═════════════════════════════════════════════════════════════
// Tab Selector — "Website Address" | "Host name"
// ═════════════════════════════════════════════════════════════

@Composable
private fun OnPremiseTabSelector(
    selectedTab: OnPremiseTab,
    onSelect: (OnPremiseTab) -> Unit
) {
    // Chip order must match OnPremiseTab.entries, because selection is read as selectedTab.ordinal
    // and written back as entries[index]. The first chip belongs to the entry with ordinal 0, and
    // reordering the enum without reordering this list swaps the labels.
    val tabOptions = listOf(
        ChipItem(stringResource(R.string.zd_on_premise_website_address)),
        ChipItem(stringResource(R.string.zd_on_premise_host_name))
    )

    // Chip positions follow the order of OnPremiseTab entries
    ChipGroup(
        modifier = Modifier.fillMaxWidth(),
        items = tabOptions,
        selectedIndex = selectedTab.ordinal,
        onSelect = { index -> onSelect(OnPremiseTab.entries[index]) },
        null,
        false
    )
}

// ═════════════════════════════════════════════════════════════
// Input Fields
// ═════════════════════════════════════════════════════════════

@Composable
private fun WebsiteAddressFields(
    serverUrl: String,
    errorKey: ZDLauncherError?,
    onChange: (String) -> Unit
) {
    // Only the server URL field passes a hint; the host and port fields pass null.
    OnPremiseInputField(
        value = serverUrl,
        onValueChange = onChange,
        label = stringResource(R.string.zd_on_premise_server_url),
        errorKey = errorKey,
        hint = stringResource(R.string.zd_on_premise_server_url_hint)
    )
}

/**
 * HostNameFields has no container of its own, so its two fields and the spacer stack inside the
 * caller's Column.
 */
@Composable
private fun HostNameFields(
    hostName: String,
    port: String,
    hostError: ZDLauncherError?,
    portError: ZDLauncherError?,
    onHostChange: (String) -> Unit,
    onPortChange: (String) -> Unit
) {
    // The host name field keeps the default Uri keyboard, which suits domain-style input.
    OnPremiseInputField(
        value = hostName,
        onValueChange = onHostChange,
        label = stringResource(R.string.zd_on_premise_host_name),
        errorKey = hostError,
        hint = null
    )

    // The 40dp gap matches the one between the tab selector and the first field.
    Spacer(modifier = Modifier.height(40.dp))

    // KeyboardType.Number only chooses the soft keyboard; pasted text can still contain other
    // characters, and any problem is shown through portError.
    OnPremiseInputField(
        value = port,
        onValueChange = onPortChange,
        label = stringResource(R.string.zd_on_premise_port_hint),
        errorKey = portError,
        hint = null,
        keyboardType = KeyboardType.Number
    )
}

/**
 * Text input backed by a remembered field state, showing an error icon in the
 * trailing slot while an error is set.
 */
@Composable
private fun OnPremiseInputField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    errorKey: ZDLauncherError?,
    hint: String? = null,
    keyboardType: KeyboardType = KeyboardType.Uri
) {
    // The state is created from the current value and kept across recompositions. The effect below
    // pushes later changes of value into it.
    val fieldState = rememberZdTextFieldState(value)

    // Translate the typed error into a localized message string for the field state
    val errorText = errorKey?.let { it.toDisplayMessage() }

    // Keep the field text in sync when the external value changes
    LaunchedEffect(value) {
        // The write is skipped when the field already holds the value. This is the usual case when
        // the caller echoes back text that the user just typed through onValueChange.
        if (fieldState.text != value) {
            fieldState.text = value
        }
    }

    // Mirror the error flag and message into the field state
    LaunchedEffect(errorKey, errorText) {
        // The flag and the message are set in one effect keyed on both inputs. When errorKey
        // returns to null, isError becomes false and errorMessage becomes null together.
        fieldState.isError.value = errorKey != null
        fieldState.errorMessage.value = errorText
    }

    // onValueChange writes to the local state first, so the typed text appears at once, and then
    // notifies the caller. When the caller's new value comes back, the check in the sync effect
    // finds it already present.
    ZdTextField(
        modifier = Modifier.fillMaxWidth(),
        state = fieldState,
        onValueChange = { text ->
            fieldState.text = text
            onValueChange(text)
        },
        label = label,
        hint = hint,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        trailingIcon = if (errorKey != null) {
            { OnPremiseFieldErrorIcon() }
        } else {
            // Without an error the trailing slot is left empty rather than holding a blank icon.
            null
        },
    )
}

/**
 * This icon is internal and reused as the icon of both dialogs, in addition to the field error
 * slot.
 */
@Composable
internal fun OnPremiseFieldErrorIcon() {
    // Color.Unspecified draws the drawable in its own colours, and a null contentDescription marks
    // the icon as decorative for accessibility.
    ZdIcon(
        icon = DrawableIcon(R.drawable.zd_op_error_note_icon),
        contentDescription = null,
        size = IconSize.Small,
        tint = Color.Unspecified,
    )
}

// ═════════════════════════════════════════════════════════════
// Dialogs
// ═════════════════════════════════════════════════════════════

@Composable
private fun OnPremiseErrorDialog(
    e: ZDLauncherError,
    onDismiss: () -> Unit
) {
    // The title comes from the error's titleRes and the message from toDisplayMessage. Both the OK
    // button and a dismiss request call onDismiss, so the caller treats them the same way.
    ZdAlertDialog(
        title = stringResource(e.titleRes),
        message = e.toDisplayMessage(),
        icon = { OnPremiseFieldErrorIcon() },
        confirmButton = DialogButton(
            text = stringResource(R.string.zd_on_premise_ok),
            onClick = onDismiss,
            null
        ),
        onDismissRequest = onDismiss
    )
}

@Composable
private fun OnPremiseSslConsentDialog(
    onPositive: () -> Unit,
    onNegative: () -> Unit
) {
    // A dismiss request, such as back or a tap outside, is routed to onNegative. Consent is given
    // only through the positive button.
    ZdAlertDialog(
        title = stringResource(R.string.loginView_network_ssl_bypass_consent_title_connection_not_private),
        message = stringResource(R.string.loginView_network_ssl_bypass_consent_message),
        icon = { OnPremiseFieldErrorIcon() },
        confirmButton = DialogButton(
            text = stringResource(R.string.loginView_network_ssl_bypass_consent_positive_btn_text),
            onClick = onPositive,
            null
        ),
        dismissButton = DialogButton(
            text = stringResource(R.string.loginView_network_ssl_bypass_consent_negative_btn_text),
            onClick = onNegative,
            null
        ),
        onDismissRequest = onNegative
    )
}

// ═════════════════════════════════════════════════════════════
// Previews
// ═════════════════════════════════════════════════════════════

@Composable
internal fun ZDOnPremiseScreenPreview(state: ZDOnPremiseState) {
    // Every callback is a no-op, so the preview shows the given state and interactions change
    // nothing.
    ZDOnPremiseScreen(
        state = state,
        onTabSelected = {},
        onServerUrlChange = {},
        onHostNameChange = {},
        onPortChange = {},
        onConnect = {},
        onErrorDismiss = {},
        onSslConsentPositive = {},
        onSslConsentNegative = {},
        onCloudClick = {},
        onSamples = {}
    )
}

/**
 * At 900dp wide, the width is at least 600dp, so the tablet branch is drawn. This state selects
 * the host name tab with both host and port errors set, which shows two error icons at once.
 */
@androidx.compose.ui.tooling.preview.Preview(name = "Tablet (w840dp)", widthDp = 900, heightDp = 1300)
@androidx.compose.runtime.Composable
private fun ZDOnPremiseScreenPreviewTabletLandscape() {
    ZDOnPremiseScreenPreview(
        state = ZDOnPremiseState(
            selectedTab = OnPremiseTab.HostName,
            portNumber = "443",
            hostErrorKey = ZDLauncherError.InvalidHostname,
            portErrorKey = ZDLauncherError.InvalidPort,
            hostName = "https://example.com"
        )
    )
}

/**
 * At 850dp wide, the tablet layout is also used. Only serverUrlErrorKey is set, and every other
 * state field keeps its default.
 */
@androidx.compose.ui.tooling.preview.Preview(name = "Tablet (vertical)", widthDp = 850, heightDp = 1100)
@androidx.compose.runtime.Composable
private fun ZDOnPremiseScreenPreviewTabletPortrait() {
    ZDOnPremiseScreenPreview(
        state = ZDOnPremiseState(serverUrlErrorKey = ZDLauncherError.InvalidServerAddress)
    )
}

// ═════════════════════════════════════════════════════════════
// Constants
// ═════════════════════════════════════════════════════════════

/** Max width for the input form column. */
private val ON_PREMISE_FORM_MAX_WIDTH = 320f

/** Fixed height for the mobile/default input section (tab selector + fields). */
private const val ON_PREMISE_INPUT_SECTION_HEIGHT = 320f

/** Fixed height for the tablet input section area. */
private val TABLET_INPUT_SECTION_HEIGHT = 320f

/** Width threshold for the tablet layout. */
private val TABLET_MIN_WIDTH = 600f

/** Fixed title-bar height used by the tablet cloud pill bar. */
private val TABLET_TITLE_BAR_HEIGHT = 64f
