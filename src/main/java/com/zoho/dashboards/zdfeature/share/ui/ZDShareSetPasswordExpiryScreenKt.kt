/*
 * Builds the Compose screen for setting a share's access password and expiry date. It reads all
 * values from a ShareScreenState and never changes that state directly: every edit is sent through
 * onChange as an UpdatePasswordAction or a SelectDurationAction. The password and expiry sections
 * each keep a remembered switch flag. That flag is seeded once from whether the state already
 * holds a value, and turning a switch off sends an action that clears the value. The header's back
 * and confirm buttons only forward to onBack and onConfirm.
 */
@file:JvmName("ZDShareSetPasswordExpiryScreenKt")

package com.zoho.dashboards.zdfeature.share.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.share.R
import unnamed.ArrowBackIcon
import unnamed.renderDateField as DateSelectionField
import unnamed.SelectDurationAction
import unnamed.UpdatePasswordAction
import unnamed.PickerMode
import unnamed.ConfigAction as ShareScreenAction
import unnamed.ShareScreenState
import unnamed.DoneIcon
import unnamed.ZDTextStyle
import unnamed.ZDIconButton
import unnamed.ZDText as ZadText
import unnamed.ZadTextField
import unnamed.ZadTheme
import unnamed.datepicker
import unnamed.rememberTextInputState
import unnamed.ZDSettingSwitch as LabeledSwitchRow

@Preview(showBackground = true)
@Composable
private fun ZDShareSetPasswordExpiryScreenPreview() {
    // Renders the screen with a default ShareScreenState and no-op callbacks, so the preview
    // cannot edit any value.
    ZadTheme {
        ZDShareSetPasswordExpiryScreen(
            shareScreenState = ShareScreenState(),
            onChange = {},
            onBack = {},
            onConfirm = {}
        )
    }
}

@Composable
fun ZDShareSetPasswordExpiryScreen(
    modifier: Modifier = Modifier,
    shareScreenState: ShareScreenState,
    onChange: (ShareScreenAction) -> Unit,
    onBack: () -> Unit,
    onConfirm: () -> Unit
) {
    // The column scrolls vertically, so the expiry section, including an open date picker, stays
    // reachable on short screens.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        SetPasswordExpiryHeaderRow(onBack = onBack, onConfirm = onConfirm)
        PasswordSection(shareScreenState = shareScreenState, onChange = onChange)
        ExpirySection(shareScreenState = shareScreenState, onChange = onChange)
    }
}

@Composable
private fun SetPasswordExpiryHeaderRow(
    onBack: () -> Unit,
    onConfirm: () -> Unit
) {
    // SpaceBetween puts the back button at the start of the row and the confirm button at the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZDIconButton(
            icon = ArrowBackIcon,
            onClick = onBack,
            contentDescription = stringResource(R.string.zd_share_password_expiry_back_cd),
            testTag = "zd_share_password_expiry_back"
        )
        ZDIconButton(
            icon = DoneIcon,
            onClick = onConfirm,
            contentDescription = stringResource(R.string.zd_share_password_expiry_confirm_cd),
            testTag = "zd_share_password_expiry_confirm"
        )
    }
}

@Composable
private fun PasswordSection(
    shareScreenState: ShareScreenState,
    onChange: (ShareScreenAction) -> Unit
) {
    val hasPassword = shareScreenState.password.isNotEmpty()
    // remember captures hasPassword only on the first composition. If the state's password later
    // becomes empty or non-empty, the switch is not moved; it follows user taps alone.
    val showPassword = remember { mutableStateOf(hasPassword)}
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        LabeledSwitchRow(
            title = stringResource(R.string.zd_share_set_access_password),
            isChecked = showPassword.value,
            onCheckedChange = { portion ->
                onPasswordToggled(show = showPassword, enabled = portion, onChange = onChange)
            }
        )
        NoteText(text = stringResource(R.string.zd_share_set_access_password_note))

        // The field exists only while the switch is on. Turning the switch off removes the field
        // and also clears the password through onPasswordToggled.
        if(showPassword.value) {
            PasswordField(shareScreenState = shareScreenState, onChange = onChange)
        }
    }
}

@Composable
private fun PasswordField(
    shareScreenState: ShareScreenState,
    onChange: (ShareScreenAction) -> Unit
) {
    val current = shareScreenState.password
    val fieldState = rememberTextInputState(current)
    // The state's password overrides the field's local text whenever the two differ. Typed text
    // persists only once onChange returns it in a new state, and the empty value sent on
    // toggle-off empties the field as well.
    if(fieldState.value != current) { fieldState.value = current }

    ZadTextField(
        modifier = Modifier.padding(top = 8.dp),
        state = fieldState,
        onValueChange = {
            onPasswordChanged(portion = it, onChange = onChange)
        },
        label = stringResource(R.string.zd_share_password_hint),
        hint = stringResource(R.string.zd_share_password_min_length_note),
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
    )
}

/**
 * Forwards the whole field text each time, not a difference. For example, typing "b" after "a"
 * sends UpdatePasswordAction("ab").
 */
private fun onPasswordChanged(
    portion: String,
    onChange: (ShareScreenAction) -> Unit
) { onChange(UpdatePasswordAction(portion)) }

private fun onPasswordToggled(
    show: MutableState<Boolean>,
    enabled: Boolean,
    onChange: (ShareScreenAction) -> Unit
) {
    // The local flag is set before the action is sent, so the field hides on this tap whether or
    // not the state updates. Turning the switch on sends nothing, so the password stays empty
    // until the user types.
    show.value = enabled
    if(!enabled) onChange(UpdatePasswordAction(""))
}

@Composable
private fun NoteText(text: String) {
    // Shared caption style for the note under each switch, with 4dp of space above and 8dp below.
    ZadText(
        modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
        text = text,
        style = ZDTextStyle.Caption,
        color = ZadTheme.colors.textSecondary
    )
}

@Composable
private fun ExpirySection(
    shareScreenState: ShareScreenState,
    onChange: (ShareScreenAction) -> Unit
) {
    val hasExpiry = shareScreenState.expiryEpochMillis != null
    // As with the password switch, this flag is seeded once from whether an expiry timestamp
    // exists, and later state changes do not move it.
    val showExpiry = remember { mutableStateOf(hasExpiry) }

    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        LabeledSwitchRow(
            title = stringResource(R.string.zd_share_set_expiry),
            isChecked = showExpiry.value,
            onCheckedChange = { portion ->
                onExpiryToggled(show = showExpiry, enabled = portion, onChange = onChange)
            }
        )

        NoteText(stringResource(R.string.zd_share_set_expiry_note))

        if(showExpiry.value) {
            ExpiryDateField(
                shareScreenState = shareScreenState,
                onChange = onChange
            )
        }
    }
}

private fun onExpiryToggled(
    show: MutableState<Boolean>,
    enabled: Boolean,
    onChange: (ShareScreenAction) -> Unit
) {
    show.value = enabled
    // Sending null clears the stored expiry, so the state has no expiry when the switch is off.
    if(!enabled) onChange(SelectDurationAction(null))
}

@Composable
private fun ExpiryDateField(
    shareScreenState: ShareScreenState,
    onChange: (ShareScreenAction) -> Unit
) {
    // Picker visibility is local to this field and starts hidden each time the expiry switch
    // brings the field back.
    val showDateField = remember { mutableStateOf(false) }
    Column(modifier = Modifier.padding(top = 8.dp)) {
        val daysLeft = shareScreenState.daysLeft
        // Tapping the field toggles the date picker
        DateSelectionField(
            item = shareScreenState.expiryEpochMillis,
            onDateSelected = { showDateField.value = !showDateField.value },
        )
        // daysLeft serves as both the plural quantity and the format argument, so 3 picks the
        // plural form for 3 and inserts 3. A null falls back to 0 here, but expiryStatusText then
        // discards that text.
        val daysLeftText = pluralStringResource(
            R.plurals.zd_share_expiry_days_left_format,
            daysLeft ?: 0,
            daysLeft ?: 0
        )
        val statusText = expiryStatusText(
            daysLeft = daysLeft,
            daysLeftText = daysLeftText,
            unsetPlaceholderText = stringResource(R.string.zd_share_expiry_details_placeholder)
        )
        val colors = ZadTheme.colors

        ZadText(
            modifier = Modifier
                .padding(top = 4.dp),
            text = statusText,
            style = ZDTextStyle.Caption,
            color = colors.textSecondary
        )

        if(showDateField.value) {
            // Picking a date sends the chosen epoch milliseconds but does not close the picker;
            // only another tap on the date field hides it.
            datepicker(
                mode = PickerMode.Date,
                selected = shareScreenState.expiryEpochMillis,
                onSelected = { time -> onExpiryDateSelected(time, onChange) },
            )
        }
    }
}

/**
 * Chooses between the two texts based only on whether daysLeft is null. A value of 0 still returns
 * daysLeftText, and null returns unsetPlaceholderText.
 */
fun expiryStatusText(
    daysLeft: Int?,
    daysLeftText: String,
    unsetPlaceholderText: String
) : String {
    return if (daysLeft != null) daysLeftText else unsetPlaceholderText
}

private fun onExpiryDateSelected(
    epochMillis: Long,
    onChange: (ShareScreenAction) -> Unit
) { onChange(SelectDurationAction(epochMillis)) }
