/*
 * Renders a settings screen with two domain text fields, which can be edited only in edit mode and
 * are confirmed through a dialog. The screen is driven entirely by ZDGridSettingsState and reports
 * each user interaction as a ZDGridSettingsAction through onAction; the only state it holds itself
 * is each field's input state. isEditMode decides the top bar's navigation and action handlers and
 * whether the fields are enabled. showSaveConfirmation decides whether the confirmation dialog is
 * composed. Each field mirrors its text locally and resyncs whenever the incoming value changes.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.settings.R
import com.zoho.dashboards.zdresources.R as ZDResourcesR
import unnamed.ZDButton
import unnamed.ZDButtonStyle
import unnamed.LocalZDColors
import unnamed.ZDEditText
import unnamed.ZDIcon
import unnamed.ZDIconButton
import unnamed.ZDIconButtonSize
import unnamed.ZDText
import unnamed.ZDTextStyle
import unnamed.ZDTheme
import unnamed.ZDTopBar
import unnamed.ZDTopBarDefaults
import unnamed.ZDTopBarStyle
import unnamed.rememberZDInputState

/**
 * These tags are attached with testTag modifiers so UI tests can locate the screen, both domain
 * fields and the dialog's confirm button.
 */
private const val GRID_SETTINGS_SCREEN_TEST_TAG: String = "zd_grid_settings_screen"

private const val ZD_DOMAIN_FIELD_TEST_TAG: String = "zd_grid_settings_zd_domain"

private const val ZA_DOMAIN_FIELD_TEST_TAG: String = "zd_grid_settings_za_domain"

private const val SAVE_DIALOG_TEST_TAG: String = "zd_grid_settings_save_dialog"

// Placeholder hints shown in the domain fields; the confirmation dialog falls back to them
// when a domain is blank.
private const val ZD_DOMAIN_PLACEHOLDER = "zd-domain.example"

private const val ZA_DOMAIN_PLACEHOLDER = "za-domain.example"

/**
 * ZD Grid Settings screen.
 *
 * @param state The UI state to render.
 * @param onAction Callback invoked for all user interactions.
 * @param showTopBarOnly When true (default), the top bar offers back navigation while the
 *   screen is not in edit mode.
 */
@Composable
public fun ZDGridSettingsScreen(
    state: ZDGridSettingsState,
    onAction: (ZDGridSettingsAction) -> Unit,
    showTopBarOnly: Boolean = true,
) {
    // The dialog sits inside ZDTheme but outside the Scaffold, so it shares the theme and is
    // composed alongside the scaffold rather than within its padded content.
    ZDTheme {
        val colors = LocalZDColors.current
        Scaffold(
            modifier = Modifier.fillMaxSize().testTag(GRID_SETTINGS_SCREEN_TEST_TAG),
            topBar = {
                GridSettingsTopBar(
                    isEditMode = state.isEditMode,
                    showBackNavigation = showTopBarOnly,
                    onAction = onAction,
                )
            },
            containerColor = colors.background,
        ) { innerPadding ->
            GridSettingsContent(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.background)
                    .padding(innerPadding),
                state = state,
                onAction = onAction,
            )
        }

        // Visibility depends only on state: the dialog emits DismissSaveConfirmation or
        // ConfirmSave and stays up until the caller clears showSaveConfirmation.
        if (state.showSaveConfirmation) {
            SaveConfirmationDialog(state = state, onAction = onAction)
        }
    }
}

@Composable
private fun GridSettingsTopBar(
    isEditMode: Boolean,
    showBackNavigation: Boolean,
    onAction: (ZDGridSettingsAction) -> Unit,
) {
    val colors = LocalZDColors.current

    // The same label serves as the action button's content description, so in edit mode the button
    // is announced with the save string.
    val actionLabel = stringResource(
        if (isEditMode) R.string.zd_grid_settings_save else R.string.zd_grid_settings_edit,
    )
    // In edit mode the button gets ZDIcon.None, but it still receives clicks, which then send
    // SaveEdit.
    val actionIcon = if (isEditMode) ZDIcon.None else ZDIcon.Drawable(ZDResourcesR.drawable.zd_edit)
    val screenTitle = stringResource(R.string.zd_grid_settings_title)

    // In edit mode the navigation icon cancels editing; otherwise it navigates back if allowed.
    val onNavigationClick: (() -> Unit)? = if (isEditMode) {
        // Keying remember on onAction keeps the lambda instance stable across recompositions while
        // the callback is unchanged; a new callback produces a new lambda.
        remember(onAction) {
            { onAction(ZDGridSettingsAction.CancelEdit) }
        }
    } else if (showBackNavigation) {
        remember(onAction) {
            { onAction(ZDGridSettingsAction.NavigateBack) }
        }
    } else {
        // When back navigation is disabled and the screen is not editing, no navigation handler is
        // passed.
        null
    }

    ZDTopBar(
        title = screenTitle,
        style = ZDTopBarStyle.Default,
        onNavigationClick = onNavigationClick,
        actions = {
            val handleAction = remember(onAction, isEditMode) {
                {
                    // isEditMode is part of the remember key because the lambda captures it;
                    // without it, after the mode flips the remembered lambda would keep sending
                    // the previous action (e.g. EnterEditMode instead of SaveEdit).
                    onAction(
                        if (isEditMode) ZDGridSettingsAction.SaveEdit else ZDGridSettingsAction.EnterEditMode,
                    )
                }
            }
            ZDIconButton(
                modifier = Modifier.size(ZDTopBarDefaults.ActionSize),
                onClick = handleAction,
                icon = actionIcon,
                testTag = "zd_grid_settings_edit_button",
                size = ZDIconButtonSize.Large,
                shape = ZDTopBarDefaults.ActionShape,
                tint = colors.iconColor,
                contentDescription = actionLabel,
            )
        },
    )
}

@Composable
private fun GridSettingsContent(
    modifier: Modifier = Modifier,
    state: ZDGridSettingsState,
    onAction: (ZDGridSettingsAction) -> Unit,
) {
    val colors = LocalZDColors.current

    // Padding is applied on the start, top and end but not the bottom; spacedBy puts 16dp between
    // the two fields.
    Column(
        modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The field is enabled only while editing, and each change sends UpdateZdDomain with the
        // field's full new text, not a delta.
        LabeledUrlField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.zd_grid_settings_zoho_dashboards),
            value = state.zdDomain,
            placeholder = ZD_DOMAIN_PLACEHOLDER,
            enabled = state.isEditMode,
            testTag = ZD_DOMAIN_FIELD_TEST_TAG,
            onValueChange = { onAction(ZDGridSettingsAction.UpdateZdDomain(it)) },
        )

        LabeledUrlField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.zd_grid_settings_zoho_analytics),
            value = state.zaDomain,
            placeholder = ZA_DOMAIN_PLACEHOLDER,
            enabled = state.isEditMode,
            testTag = ZA_DOMAIN_FIELD_TEST_TAG,
            onValueChange = { onAction(ZDGridSettingsAction.UpdateZaDomain(it)) },
        )
    }
}

@Composable
private fun LabeledUrlField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    placeholder: String,
    enabled: Boolean,
    testTag: String,
    onValueChange: (String) -> Unit,
) {
    val colors = LocalZDColors.current

    // The input state starts from the current value; the effect below keeps it aligned when the
    // value changes later.
    val inputState = rememberZDInputState(value)

    // Sync the input state with the external value
    LaunchedEffect(value) {
        // This guard skips writes that would change nothing. For example, typing "a" sets
        // inputState.text to "a" and reports "a"; when state returns value "a" the texts match and
        // nothing is written. If state instead changes to "x" (for example after a cancel), the
        // effect writes "x" into the field.
        if (inputState.text != value) {
            inputState.text = value
        }
    }

    Column(modifier = modifier) {
        ZDText(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            text = label,
            style = ZDTextStyle.Label,
            color = colors.textSecondary,
        )

        // Forward text changes to the input state and the caller
        val handleTextChange = remember(inputState, onValueChange) {
            { newValue: String ->
                inputState.text = newValue
                // inputState is updated before the caller is notified, so the field shows the
                // typed text at once instead of waiting for the state round trip.
                onValueChange(newValue)
            }
        }

        // mergeDescendants folds the edit text's child semantics into one node, so the test tag
        // and accessibility services address the field as a single element.
        ZDEditText(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(testTag)
                .semantics(mergeDescendants = true) {},
            state = inputState,
            onValueChange = handleTextChange,
            placeholder = placeholder,
            enabled = enabled,
        )
    }
}

@Composable
private fun SaveConfirmationDialog(
    state: ZDGridSettingsState,
    onAction: (ZDGridSettingsAction) -> Unit,
) {
    val colors = LocalZDColors.current
    val zdLabel = stringResource(R.string.zd_grid_settings_dialog_zd_label)
    val zaLabel = stringResource(R.string.zd_grid_settings_dialog_za_label)
    // ifBlank also covers whitespace-only text: "  " is shown as the placeholder. The fallback
    // affects only the dialog's displayed message, not the state.
    val zdDomain = state.zdDomain.ifBlank { ZD_DOMAIN_PLACEHOLDER }
    val zaDomain = state.zaDomain.ifBlank { ZA_DOMAIN_PLACEHOLDER }

    // Both lines use the same format resource with a label and a domain and are joined with a
    // newline, giving one body text with two lines.
    val dialogMessage = listOf(
        stringResource(R.string.zd_grid_settings_dialog_url_format, zdLabel, zdDomain),
        stringResource(R.string.zd_grid_settings_dialog_url_format, zaLabel, zaDomain),
    ).joinToString("\n")

    // This handler is passed as the card's onDismiss, so dismissing the card sends
    // DismissSaveConfirmation.
    val handleDismissSaveDialog = remember(onAction) {
        { onAction(ZDGridSettingsAction.DismissSaveConfirmation) }
    }

    // The body holds a title, the two domain lines and a footer; the buttons slot has a single
    // confirm button.
    ZDSettingsModalCard(
        onDismiss = handleDismissSaveDialog,
        dialogBody = {
            ZDText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.zd_grid_settings_dialog_title),
                style = ZDTextStyle.Title,
                textAlign = TextAlign.Start,
            )
            ZDText(
                modifier = Modifier.fillMaxWidth(),
                text = dialogMessage,
                style = ZDTextStyle.Body,
                color = colors.textPrimary,
                textAlign = TextAlign.Start,
            )
            ZDText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.zd_grid_settings_dialog_footer),
                style = ZDTextStyle.Body,
                color = colors.textSecondary,
                textAlign = TextAlign.Start,
            )
        },
        buttons = {
            val dialogOkText = stringResource(R.string.zd_grid_settings_dialog_ok)
            val handleConfirmSave = remember(onAction) {
                { onAction(ZDGridSettingsAction.ConfirmSave) }
            }
            ZDButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(SAVE_DIALOG_TEST_TAG)
                    .padding(16.dp),
                text = dialogOkText,
                onClick = handleConfirmSave,
                type = ZDButtonStyle.Primary,
            )
        },
    )
}
