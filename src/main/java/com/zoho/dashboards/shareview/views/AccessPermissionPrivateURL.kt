/*
 * Renders the access-permission section for a private share URL, with a password switch and field
 * and an expiry switch and date picker. The caller owns the password and expiry strings and
 * receives every change through onPasswordChanged and onExpiryDateChanged. AccessPermissionPrivate
 * keeps only each switch's on/off flag and recomputes it from the config or the current strings.
 * Turning a switch off reports "-1" and turning it on reports an empty string. SetExpiry parses
 * the expiry string to choose a hint: expires today, invalid, expired, or expires on the shown
 * date.
 */
package com.zoho.dashboards.shareview.views

import android.app.DatePickerDialog
import android.text.format.DateUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.components.ZDSectionHeader
import com.zoho.dashboards.ui.theme.getShareEyeButtonColor
import com.zoho.dashboards.ui.theme.getTextColor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.PrivateURL
import androidx.compose.foundation.text.BasicTextField
import unnamed.ZDSettingSwitch
import unnamed.zdTypography
import androidx.compose.ui.graphics.Color
/**
 * Day first, then month, each two digits, then a four-digit year. The same pattern parses the
 * incoming expiry string and formats the date picked in the dialog, so both sides must stay in
 * step.
 */
private const val EXPIRY_FORMAT = "dd/MM/yyyy"

@Composable
fun AccessPermissionPrivate(
    modifier: Modifier = Modifier,
    password: String,
    expiryDate: String,
    onPasswordChanged: (String) -> Unit,
    onExpiryDateChanged: (String) -> Unit,
    isPasswordInvalid: Boolean,
    isDateInvalid: Boolean,
    sharePrivateURLConfig: PrivateURL,
    isDividerIndented: Boolean
) {
    val context = LocalContext.current
    // remember has no keys, so these seeds from the config are taken once; later updates come only
    // from the LaunchedEffect below.
    var isPasswordEnabled by remember { mutableStateOf(sharePrivateURLConfig.isEnabled(sharePrivateURLConfig.password)) }
    var isExpiryEnabled by remember { mutableStateOf(sharePrivateURLConfig.isEnabled(sharePrivateURLConfig.expiryDate)) }

    // Reruns when the config or either string changes. If an incoming string still equals the
    // config's stored value, the config's value is checked; otherwise the edited string is. A
    // switch handler sets its flag and reports a string, and when the parent passes that string
    // back, this effect recomputes the flag from it.
    LaunchedEffect(sharePrivateURLConfig, password, expiryDate) {
        isPasswordEnabled = if (password == sharePrivateURLConfig.password) {
            sharePrivateURLConfig.isEnabled(sharePrivateURLConfig.password)
        } else {
            sharePrivateURLConfig.isEnabled(password)
        }
        isExpiryEnabled = if (expiryDate == sharePrivateURLConfig.expiryDate) {
            sharePrivateURLConfig.isEnabled(sharePrivateURLConfig.expiryDate)
        } else {
            sharePrivateURLConfig.isEnabled(expiryDate)
        }
    }

    Column(
        modifier = modifier
    ) {
        ZDSectionHeader(
            title = context.getString(R.string.share_url_access_permission_title),
        )

        // The switch handler sets the local flag before building the reported value, so the string
        // sent matches the new switch position.
        SetPassword(
            password = password,
            isEnabled = isPasswordEnabled,
            isPasswordInvalid = isPasswordInvalid,
            onPasswordChanged = onPasswordChanged,
            onSwitchChanged = {
                isPasswordEnabled = it
                // "-1" marks the password as switched off
                onPasswordChanged(if (isPasswordEnabled) "" else "-1")
            }
        )

        // Indented by 20dp to line up with the indented fields below, or full width when
        // isDividerIndented is false.
        HorizontalDivider(
            modifier = Modifier
                .padding(start = if (isDividerIndented) 20.dp else 0.dp)
        )

        SetExpiry(
            expiryDate = expiryDate,
            isEnabled = isExpiryEnabled,
            onExpiryDateChanged = onExpiryDateChanged,
            isDateInvalid = isDateInvalid,
            onSwitchChanged = {
                isExpiryEnabled = it
                // "-1" marks the expiry date as switched off
                onExpiryDateChanged(if (isExpiryEnabled) "" else "-1")
            }
        )
    }
}

@Composable
private fun SetPassword(
    password: String,
    isEnabled: Boolean,
    isPasswordInvalid: Boolean,
    onPasswordChanged: (String) -> Unit,
    onSwitchChanged: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // Declared outside the isEnabled branch, so the show/hide choice survives turning the password
    // switch off and on; it starts masked.
    var isPasswordVisible by remember { mutableStateOf(false) }

    Column {

        // Password toggle switch
        ZDSettingSwitch(
            title = context.getString(R.string.share_url_access_permission_set_password),
            isChecked = isEnabled,
            onCheckedChange = onSwitchChanged
        )

        // The field and its hint are composed only while the switch is on.
        if (isEnabled) {
            Row(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                // A controlled field: it shows the caller's string and forwards each edit
                // unchanged. Nothing is trimmed or length-checked here; validity arrives through
                // isPasswordInvalid.
                BasicTextField(
                    value = password,
                    onValueChange = { onPasswordChanged(it) },
                    modifier = Modifier
                        .height(33.dp)
                        .weight(1f)
                        .background(
                            color = getTextColor().copy(alpha = 0.05f),
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(vertical = 8.5.dp)
                        .padding(start = 10.dp),
                    textStyle = zdTypography.textStyle(14.sp, getTextColor()).copy(
                        lineHeight = 16.sp
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true,
                    visualTransformation = if (isPasswordVisible) {
                        VisualTransformation.None
                    } else {
                        PasswordVisualTransformation()
                    },
                    cursorBrush = SolidColor(getTextColor()),
                    decorationBox = { innerTextField ->
                        if (password.isEmpty()) {
                            // Placeholder drawn only while the password is empty, and before
                            // innerTextField so the cursor and text sit over it.
                            Text(
                                text = context.getString(R.string.share_url_access_permission_password),
                                modifier = Modifier.padding(0.5.dp),
                                style = zdTypography.textStyle(14.sp, getTextColor())
                            )
                        }
                        innerTextField()
                    }
                )

                // The icon shows the current state: Visibility when the text is plain,
                // VisibilityOff when it is masked. Tapping it flips isPasswordVisible, which also
                // switches the visualTransformation above.
                Icon(
                    imageVector = if (isPasswordVisible) {
                        Icons.Filled.Visibility
                    } else {
                        Icons.Filled.VisibilityOff
                    },
                    contentDescription = if (isPasswordVisible) {
                        "Hide password"
                    } else {
                        "Show password"
                    },
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 23.dp, vertical = 4.5.dp)
                        .size(24.dp)
                        .clickable {
                            isPasswordVisible = !isPasswordVisible
                        },
                    tint = getShareEyeButtonColor()
                )
            }


            // Always given the minimum-length message; isPasswordInvalid decides the value passed
            // as enabled.
            UserHint(
                modifier = Modifier.padding(start = 20.dp, top = 3.dp, bottom = 10.dp),
                title = context.getString(R.string.zdb_share_password_size_min_error_message),
                enabled = isPasswordInvalid
            )
        }
    }
}

@Composable
private fun SetExpiry(
    expiryDate: String,
    isEnabled: Boolean,
    onExpiryDateChanged: (String) -> Unit,
    isDateInvalid: Boolean,
    onSwitchChanged: (Boolean) -> Unit
) {
    // Built again on each recomposition with the device locale. SimpleDateFormat is lenient by
    // default, so out-of-range day or month fields roll over instead of being rejected.
    val sdf = SimpleDateFormat(EXPIRY_FORMAT, Locale.getDefault())

    Column(modifier = Modifier.padding(bottom = 10.dp)) {

        ZDSettingSwitch(
            title = LocalContext.current.getString(R.string.share_url_access_permission_set_expiry),
            isChecked = isEnabled,
            onCheckedChange = onSwitchChanged
        )

        if (isEnabled) {
            val context = LocalContext.current
            // Created once while the expiry branch stays in composition. minDate is set to the
            // moment of creation, so days before today cannot be picked.
            val datePickerDialog = remember {
                DatePickerDialog(context).apply {
                    datePicker.minDate = Calendar.getInstance().timeInMillis
                }
            }

            // A plain local rather than state: the when below sets it during this composition, and
            // the hint reads it later in the same pass.
            var shouldShowErrorHint = false

            // "-1" (switched off) and "" (no date yet) both map to 0L, as does a null parse
            // result, so those cases fall into the timeToParse == 0L branch.
            val timeToParse = if (expiryDate.isNotEmpty() && expiryDate != "-1") {
                sdf.parse(expiryDate)?.time ?: 0L
            } else {
                0L
            }

            // Order matters. A date parsed from this pattern falls at midnight, which is earlier
            // than now, so isToday must be checked before the past-date case. Otherwise today's
            // date would show the expired note.
            val message = when {
                DateUtils.isToday(timeToParse) -> context.getString(
                    R.string.zdb_share_expires_today_note_message)
                // With no usable date, the invalid message appears only when the caller flags the
                // date. Otherwise the message is empty, which hides the hint below.
                timeToParse == 0L -> if (isDateInvalid) {
                    context.getString(R.string.zdb_share_expiry_invalid_message)
                } else {
                    ""
                }
                // A past date counts as an error even if isDateInvalid is false, through
                // shouldShowErrorHint.
                timeToParse < Calendar.getInstance().timeInMillis -> {
                    shouldShowErrorHint = true
                    context.getString(R.string.zdb_share_expired_on_note_message, expiryDate) // Show exact value
                }
                else -> context.getString(
                    R.string.zdb_share_expiry_on_note_message,
                    expiryDate
                ) // Show exact value
            }

            // Reattached on every recomposition, so the listener always calls the latest
            // onExpiryDateChanged. DatePicker months are zero-based, like Calendar.set, so month
            // passes through unchanged; month index 0 is formatted as "01". updateDate keeps the
            // dialog on the chosen day when it is opened again.
            datePickerDialog.setOnDateSetListener { _, year, month, day ->
                datePickerDialog.datePicker.updateDate(year, month, day)
                val calendar = Calendar.getInstance()
                // Calendar.set leaves the current time of day in place, but the pattern formats
                // only the day, month and year.
                calendar.set(year, month, day)
                val formattedDate = sdf.format(calendar.time)
                onExpiryDateChanged(formattedDate)
            }

            Row(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .wrapContentHeight()
            ) {
                val sourceSans3Regular = zdTypography

                // Expiry date
                // Text field for selecting the date
                BasicTextField(
                    value = expiryDate,
                    onValueChange = {},
                    modifier = Modifier
                        .height(33.dp)
                        .background(
                            color = getTextColor().copy(alpha = 0.05f),
                            shape = RoundedCornerShape(5.dp)
                        )
                        .wrapContentWidth()
                        .clickable { datePickerDialog.show() }
                        .padding(vertical = 8.5.dp)
                        .padding(start = 5.dp),
                    enabled = true,
                    textStyle = sourceSans3Regular.textStyle(14.sp, getTextColor()).copy(
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp
                    ),
                    singleLine = false,
                    cursorBrush = SolidColor(getTextColor()),
                    decorationBox = { innerTextField ->
                        if (expiryDate.isEmpty()) {
                            // The format placeholder is drawn only for an empty string.
                            Text(
                                text = "DD/MM/YYYY",
                                modifier = Modifier
                                    .padding(0.5.dp)
                                    .wrapContentWidth(),
                                style = zdTypography.textStyle(14.sp, getTextColor())
                            )
                        }
                        innerTextField()
                    }
                )

                Text(
                    text = context.getString(R.string.share_url_access_permission_gmt),
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .align(Alignment.CenterVertically),
                    style = sourceSans3Regular.textStyle(14.sp, Color.Unspecified),
                )
            }

            // Animates the hint out when message is empty, which happens when there is no date and
            // the caller has not flagged it. enabled is true for a flagged date or a past one.
            AnimatedVisibility(visible = message.isNotEmpty()) {
                UserHint(
                    modifier = Modifier.padding(start = 20.dp, top = 3.dp),
                    title = message,
                    enabled = isDateInvalid || shouldShowErrorHint
                )
            }
        }
    }
}
