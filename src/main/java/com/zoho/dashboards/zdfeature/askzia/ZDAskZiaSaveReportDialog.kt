/*
 * Draws the full-screen form for saving an Ask Zia report: a name and description card, a folder
 * picker row, an optional dashboard picker row, a submit error line and a top bar whose confirm
 * action starts the save. The caller owns ZDAskZiaSaveReportFormState. Typing goes out through
 * onNameChange and onDescriptionChange, validation results go back through onStateChange, and the
 * picker rows only call back so the caller can open its own pickers. While state.isSubmitting is
 * true, the back key no longer reaches onDismiss, the picker rows stop taking clicks and the
 * confirm button becomes a spinner.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import unnamed.AppIcon
import unnamed.AppIconButton
import unnamed.AppMultiLineTextField
import unnamed.AppSingleLineTextField
import androidx.compose.material3.Text
import unnamed.AppTextFieldState
import unnamed.AppTopBar
import unnamed.AppTopBarDefaults
import unnamed.BodyTextStyle
import unnamed.CaptionTextStyle
import unnamed.ConfirmActionIcon
import unnamed.DrawableIcon
import unnamed.IconSize
import unnamed.LabelTextStyle
import unnamed.SelectionRowTrailingIcon
import unnamed.TopBarStyle
import unnamed.ZdTheme

/**
 * Stateless entry point, so every value shown comes from the state and selectedDashboardName
 * arguments. On a save attempt the callbacks run in a fixed order. onStateChange first receives a
 * copy that carries the new field errors, sets hasAttemptedSave and clears any old
 * submitErrorMessage. This happens even when the input is invalid. onConfirm is called only after
 * that, so the caller always stores the latest errors before starting a submit. isAddToDashboard
 * changes only the title, and selectedDashboardName matters only when state.showDashboardSelection
 * is true.
 */
@Composable
internal fun ZDAskZiaSaveReportDialog(
    state: ZDAskZiaSaveReportFormState,
    selectedDashboardName: String? = null,
    isAddToDashboard: Boolean = false,
    onNameChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onStateChange: (ZDAskZiaSaveReportFormState) -> Unit,
    onFolderClick: () -> Unit,
    onDashboardClick: () -> Unit = {},
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = ZdTheme.colors
    // Re-validates the form first; onConfirm runs only when every field is valid.
    val onSaveClick: () -> Unit = {
        val validation = validateReportSaveInput(
            name = state.name,
            description = state.description,
            selectedFolder = state.selectedFolder,
        )
        onStateChange(
            state.copy(
                nameError = validation.nameError,
                descriptionError = validation.descriptionError,
                folderError = validation.folderError,
                submitErrorMessage = null,
                hasAttemptedSave = true,
            )
        )
        if (validation.isValid) onConfirm()
    }
    // The handler is turned off while submitting, so during a save the back key is not intercepted
    // here and onDismiss is not called from it.
    BackHandler(enabled = !state.isSubmitting, onBack = onDismiss)
    Surface(
        modifier = modifier.fillMaxSize().testTag("zd_ask_zia_save_dialog"),
        shape = RectangleShape,
        color = colors.background,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The add-to-dashboard flow and the plain save flow share this form and differ only in
            // this title string.
            SaveReportTopBar(
                title = stringResource(
                    id = if (isAddToDashboard) {
                        R.string.zd_ask_zia_save_add_to_dashboard_title
                    } else {
                        R.string.zd_ask_zia_save_title
                    }
                ),
                isSaving = state.isSubmitting,
                onDismiss = onDismiss,
                onSaveClick = onSaveClick,
            )
            // Only this body scrolls; the top bar above stays fixed. Its 16dp padding and the 24dp
            // gaps apply to the card, the folder section, the dashboard section and the submit
            // error alike.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                Surface(
                    shape = RoundedCornerShape(26.dp),
                    color = colors.cardBackground,
                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The entered name is passed to the error mapping so that a duplicate-name
                        // error with a blank stored name can still show what the user typed.
                        SaveReportTextField(
                            label = stringResource(id = R.string.zd_ask_zia_save_view_name_label),
                            value = state.name,
                            onValueChange = onNameChange,
                            placeholder = stringResource(id = R.string.zd_ask_zia_save_name_hint),
                            error = state.nameError?.asText(state.name),
                            singleLine = true,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                                .testTag("zd_ask_zia_save_name_input"),
                        )
                        // Multi-line field; its only mapped error is the too-long message.
                        SaveReportTextField(
                            label = stringResource(id = R.string.zd_ask_zia_save_description_label),
                            value = state.description,
                            onValueChange = onDescriptionChange,
                            placeholder = stringResource(id = R.string.zd_ask_zia_save_description_hint),
                            error = state.descriptionError?.asText(),
                            singleLine = false,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                .testTag("zd_ask_zia_save_description_input"),
                        )
                    }
                }

                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        modifier = Modifier.padding(start = 16.dp),
                        text = stringResource(id = R.string.zd_ask_zia_save_folder_label),
                        style = LabelTextStyle,
                        color = colors.secondaryText,
                    )
                    // When no folder is chosen, the row shows the placeholder text in placeholder
                    // colour. Once a folder is picked, it shows that folder's name in the primary
                    // text colour.
                    SaveReportSelectionRow(
                        label = state.selectedFolder?.name
                            ?: stringResource(id = R.string.zd_ask_zia_save_folder_placeholder),
                        showsPlaceholder = state.selectedFolder == null,
                        enabled = !state.isSubmitting,
                        onClick = onFolderClick,
                        testTag = "zd_ask_zia_save_folder_row",
                    )
                    // folderError is a plain flag, so one fixed message is shown whatever made the
                    // folder invalid.
                    if (state.folderError) {
                        SaveReportErrorText(text = stringResource(id = R.string.zd_ask_zia_save_invalid_folder))
                    }
                }

                // The dashboard section is shown only when the state asks for it. Its label string
                // is also used as the row's placeholder when no dashboard name is given.
                if (state.showDashboardSelection) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(
                            modifier = Modifier.padding(start = 16.dp),
                            text = stringResource(id = R.string.zd_ask_zia_dashboard_picker_title),
                            style = LabelTextStyle,
                            color = colors.secondaryText,
                        )
                        SaveReportSelectionRow(
                            label = selectedDashboardName
                                ?: stringResource(id = R.string.zd_ask_zia_dashboard_picker_title),
                            showsPlaceholder = selectedDashboardName == null,
                            enabled = !state.isSubmitting,
                            onClick = onDashboardClick,
                            testTag = "zd_ask_zia_save_dashboard_row",
                        )
                    }
                }

                // This message comes from outside the form, for example a failed submit. Each new
                // save attempt clears it before validating again.
                state.submitErrorMessage?.let { message ->
                    SaveReportErrorText(
                        text = message,
                        modifier = Modifier.testTag("zd_ask_zia_save_submit_error"),
                    )
                }
            }
        }
    }
}

/**
 * Rounded tappable row shared by the folder and dashboard pickers. It shows a label and a trailing
 * chevron-style icon and is at least ZDAskZiaPickerDefaults.RowMinHeight tall.
 */
@Composable
private fun SaveReportSelectionRow(
    label: String,
    showsPlaceholder: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    val colors = ZdTheme.colors
    // With enabled false the row still draws normally but ignores taps. The button role lets
    // accessibility services treat it as an action.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .testTag(testTag)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        shape = RoundedCornerShape(26.dp),
        color = colors.cardBackground,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = ZDAskZiaPickerDefaults.RowMinHeight)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label takes all width left after the icon, so long folder or dashboard names
            // stay clear of the trailing icon.
            Text(
                modifier = Modifier.weight(1f),
                text = label,
                style = BodyTextStyle,
                color = if (showsPlaceholder) colors.placeholderText else colors.primaryText,
            )
            AppIcon(
                icon = SelectionRowTrailingIcon,
                contentDescription = null,
                size = IconSize.Large,
                tint = colors.secondaryText,
            )
        }
    }
}

/**
 * Labelled text field that uses the single-line or multi-line app field. Both variants share the
 * same state object and error icon.
 */
@Composable
private fun SaveReportTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    error: String?,
    singleLine: Boolean,
    modifier: Modifier = Modifier,
    placeholder: String = "",
) {
    val colors = ZdTheme.colors
    // Rebuilt on every recomposition from the current value and error. The third argument is true
    // exactly when an error message is present, so a null error always clears the error display.
    val fieldState = AppTextFieldState(value, error, error != null)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = label,
            style = LabelTextStyle,
            color = colors.secondaryText,
        )
        // singleLine only picks which component is used; the value, placeholder and error handling
        // are the same for both.
        if (singleLine) {
            AppSingleLineTextField(
                modifier = Modifier.fillMaxWidth(),
                state = fieldState,
                onValueChange = onValueChange,
                placeholder = placeholder,
                errorIcon = { SaveReportInputErrorIcon() },
            )
        } else {
            AppMultiLineTextField(
                modifier = Modifier.fillMaxWidth(),
                state = fieldState,
                onValueChange = onValueChange,
                placeholder = placeholder,
                errorIcon = { SaveReportInputErrorIcon() },
            )
        }
    }
}

/**
 * Small error-tinted alert icon handed to the text fields as their error icon. It uses the same
 * drawable and size as SaveReportErrorText.
 */
@Composable
internal fun SaveReportInputErrorIcon() {
    AppIcon(
        icon = DrawableIcon(R.drawable.zd_ask_zia_alert_error),
        contentDescription = null,
        size = IconSize.Small,
        tint = ZdTheme.colors.error,
    )
}

/**
 * Error line for messages that are not attached to a text field: the folder error and the submit
 * error.
 */
@Composable
private fun SaveReportErrorText(
    text: String,
    modifier: Modifier = Modifier
) {
    val colors = ZdTheme.colors
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        AppIcon(
            icon = DrawableIcon(R.drawable.zd_ask_zia_alert_error),
            contentDescription = null,
            size = IconSize.Small,
            tint = colors.error,
        )
        // Without fill, the text wraps inside the row's width but does not stretch, so a short
        // message stays next to its icon.
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = text,
            style = CaptionTextStyle,
            color = colors.error,
        )
    }
}

/**
 * Top bar with a navigation icon that dismisses and a single save action. WindowInsets(0) means
 * the bar adds no system inset padding of its own.
 */
@Composable
private fun SaveReportTopBar(
    title: String,
    isSaving: Boolean,
    onDismiss: () -> Unit,
    onSaveClick: () -> Unit,
) {
    val colors = ZdTheme.colors

    AppTopBar(
        title = title,
        style = TopBarStyle,
        showNavigationIcon = true,
        // Navigation is ignored while the report is being saved.
        onNavigationClick = { if (!isSaving) onDismiss() },
        actions = {
            SaveReportTopBarAction(isSaving = isSaving, onSaveClick = onSaveClick)
        },
        colors = AppTopBarDefaults.colors(
            colors.background,
            colors.primaryText,
            colors.primaryText,
            colors.white,
        ),
        windowInsets = WindowInsets(0),
    )
}

/**
 * Switches the action slot between the confirm button and a progress spinner according to
 * isSaving.
 */
@Composable
private fun RowScope.SaveReportTopBarAction(
    isSaving: Boolean,
    onSaveClick: () -> Unit,
) {
    val colors = ZdTheme.colors

    if (isSaving) {
        // The spinner sits in a box of the same action size as the button, so the top bar keeps
        // its layout when saving starts or stops.
        Box(
            modifier = Modifier.size(AppTopBarDefaults.actionSize),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = colors.primary
            )
        }
    } else {
        // Tagged both on the modifier and through the button's tag parameter under the same name,
        // and given a content description because it is icon-only.
        AppIconButton(
            modifier = Modifier
                .size(AppTopBarDefaults.actionSize)
                .testTag("zd_ask_zia_save_confirm"),
            onClick = onSaveClick,
            icon = ConfirmActionIcon,
            tag = "zd_ask_zia_save_confirm",
            size = IconSize.Large,
            tint = colors.white,
            contentDescription = stringResource(id = R.string.zd_ask_zia_save_confirm_action),
        )
    }
}

/**
 * Maps a description error to its message. The when has no else branch, so any new error subtype
 * must be added here before this compiles.
 */
@Composable
private fun ZDAskZiaSaveReportDescriptionError.asText(): String {
    return when (this) {
        is ZDAskZiaSaveReportDescriptionError.TooLong ->
            stringResource(id = R.string.zd_ask_zia_save_description_too_long_error)
    }
}

/**
 * Maps a name error to its message; only the duplicate case uses enteredName.
 */
@Composable
private fun ZDAskZiaSaveReportNameError.asText(
    enteredName: String,
): String {
    // For Duplicate, the message is filled with the error's reportTypeLabel and its name. If that
    // name is blank, the trimmed entered name is used instead. Example: an error name of "" with
    // an entered name of "  Sales  " puts "Sales" into the message.
    return when (this) {
        ZDAskZiaSaveReportNameError.Blank ->
            stringResource(id = R.string.zd_ask_zia_save_blank_name_error)

        is ZDAskZiaSaveReportNameError.Duplicate ->
            stringResource(
                R.string.zd_ask_zia_save_duplicate_name_error,
                reportTypeLabel,
                name.ifBlank { enteredName.trim() }
            )

        is ZDAskZiaSaveReportNameError.TooLong ->
            stringResource(id = R.string.zd_ask_zia_save_name_too_long_error)
    }
}
