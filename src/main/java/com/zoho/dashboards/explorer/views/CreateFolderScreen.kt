/*
 * Builds the Compose screen for creating or renaming a folder. It shows a top bar with cancel and
 * done buttons, then name and description fields, and, only when not renaming, a parent-folder row
 * and a default switch. Every edit is written straight into the shared FolderOptionState.
 * NameDescriptionSection keeps no state of its own: it draws from the values it is given and
 * reports edits back through callbacks. On done, the input is checked, a loading flag is set and
 * action.updateFolderState is called; a NameAlreadyExists result keeps the screen open with an
 * error, and any other result closes it through onBackPressed.
 */
package com.zoho.dashboards.explorer.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.explorer.FolderOptionState
import com.zoho.dashboards.ui.theme.getActionBarColor
import com.zoho.dashboards.ui.theme.getFolderErrorColor
import com.zoho.dashboards.ui.theme.getFolderTextFieldColor
import com.zoho.dashboards.ui.theme.getFolderTextFieldPlaceholderTextColor
import com.zoho.dashboards.ui.theme.getTextColor
import com.zoho.dashboards.ui.theme.getTextHintColor
import com.zoho.zdcore.zdcommon.libs.ZDErrorType as FolderUpdateStatus
import com.zoho.dashboards.components.ZDAppBarButton
import com.zoho.dashboards.components.ZDAppBarButtonData
import unnamed.ZDTopBar

/**
 * [onBack] is invoked when the parent folder row is tapped.
 */
@Composable
fun FolderDetailsScreen(
    state: FolderOptionState,
    onBack: () -> Unit,
    action: FolderDetailsAction
) {
    // Used only to resolve string resources for the title, button labels and row texts.
    val context = LocalContext.current
    // True while the folder update is in progress
    var showDialog by remember { mutableStateOf(false) }
    // May be null, so it is only used through a safe call after a submit.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The top bar is rebuilt from showDialog on each recomposition, so the cancel button is
    // disabled and the done button shows loading for as long as an update is pending.
    Scaffold(
        topBar = {
            val title = context.getString(state.titleId)
            val cancelButton = ZDAppBarButtonData(
                ZDAppBarButtonData.Type.Text, context.getString(com.zoho.zadashboards.R.string.zd_common_cancel),
                tag = "cancelButton",
                onClick = { action.onBackPressed() },
                isDisabled = showDialog,
                isLoading = false
            )
            val doneButton = ZDAppBarButtonData(
                ZDAppBarButtonData.Type.Text, context.getString(state.doneButtonId),
                tag = "doneOrSave",
                onClick = {
                    if (!state.isFolderNameInvalid && !state.isFolderDescInvalid && state.folderName.isNotEmpty()) {
                        // Set before the update starts, so a second tap lands on a loading button
                        // and cancel is disabled while the request runs.
                        showDialog = true
                        // The callback gets the result status. Only NameAlreadyExists keeps the
                        // screen open; every other status value, whatever it is, leaves through
                        // onBackPressed.
                        action.updateFolderState { status ->
                            if (status == FolderUpdateStatus.NameAlreadyExists) {
                                // Turns the loading state off again and re-enables cancel, so the
                                // user can edit the name and resubmit.
                                showDialog = false
                                // Makes the name field show the duplicate-name message;
                                // onNameChange clears this flag on the next keystroke.
                                state.isNameAlreadyExists = true
                            } else {
                                // The loading flag is not reset on this path because the screen is
                                // being left.
                                action.onBackPressed()
                            }
                        }
                        // Runs right after updateFolderState returns, not when its callback fires,
                        // so the keyboard hides as soon as the request is sent.
                        keyboardController?.hide()
                    } else {
                        // Nothing is sent on this path. For example, an empty name with both
                        // invalid flags false ends up here, and the only effect is setting
                        // isFolderNameEdited.
                        state.isFolderNameEdited = true
                    }
                },
                isLoading = showDialog
            )
            ZDTopBar(
                title = title,
                onNavigationClick = { if (!cancelButton.isDisabled) cancelButton.onClick() },
                actions = { ZDAppBarButton(data = doneButton) }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(getActionBarColor())
        ) {
            // The name field counts as invalid when either the format flag or the duplicate flag
            // is set; nameExists is passed on separately so the section can choose which message
            // to show.
            Column(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {

                // Name & Description
                NameDescriptionSection(
                    name = state.folderName,
                    description = state.description,
                    nameInvalid = state.isFolderNameInvalid || state.isNameAlreadyExists,
                    descInvalid = state.isFolderDescInvalid,
                    onNameChange = {
                        state.folderName = it
                        state.isFolderNameEdited = true
                        state.isNameAlreadyExists = false
                    },
                    onDescriptionChange = { state.description = it },
                    nameExists = state.isNameAlreadyExists
                )

                // Divides the text fields from the folder options below; it is also drawn in
                // rename mode.
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 14.dp),
                    color = getFolderTextFieldColor()
                )

                // In rename mode only the name and description are editable; the parent-folder and
                // default options are left out.
                if (!state.isRename) {
                    // Label for the parent folder chosen for the new folder.
                    Text(
                        text = context.getString(R.string.zd_folder_create_under_text),
                        style = TextStyle(fontSize = 14.sp, color = getTextHintColor())
                    )

                    // Parent folder row
                    Row(
                        modifier = Modifier
                            .defaultMinSize(minHeight = 44.dp)
                            .fillMaxWidth()
                            .clickable { onBack() }
                            .wrapContentHeight()
                            .padding(top = 14.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight with fill takes all the row width the icon does not use, so a
                        // long parent name wraps instead of pushing the indicator off screen.
                        Column(
                            modifier = Modifier
                                .weight(1f, true)
                                .wrapContentHeight()
                                .padding(end = 14.dp, bottom = 14.dp)
                        ) {
                            // The text color is a fixed black, not a theme color.
                            Text(
                                text = state.parentFolderName,
                                style = TextStyle(fontSize = 14.sp, color = Color.Black)
                            )
                        }
                        // Trailing arrow telling the user that tapping the row runs onBack.
                        Icon(
                            painter = painterResource(R.drawable.disclosure_indicators_black),
                            contentDescription = "Disclose Indicator"
                        )
                    }

                    // Separates the parent-folder row from the default switch row.
                    HorizontalDivider(color = getFolderTextFieldColor())

                    // Make default row
                    Row(
                        modifier = Modifier
                            .height(44.dp)
                            .fillMaxWidth()
                            .clickable(enabled = true) { state.isDefault = !state.isDefault }
                            .padding(end = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Label for the default switch; tapping anywhere on the row flips the
                        // value too.
                        Text(
                            text = context.getString(R.string.zd_folder_make_default_text),
                            style = TextStyle(fontSize = 14.sp, color = Color.Black)
                        )
                        // The row click flips isDefault and the switch writes the new checked
                        // value, so both end up on the same state. fillMaxWidth followed by
                        // wrapContentWidth(End) puts the 44 by 24 dp switch at the right edge.
                        Switch(
                            checked = state.isDefault,
                            onCheckedChange = { state.isDefault = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentWidth(Alignment.End)
                                .size(44.dp, 24.dp),
                            enabled = true
                        )
                    }

                    // Closing divider under the default option.
                    HorizontalDivider(color = getFolderTextFieldColor())
                }
            }
        }
    }
}

/**
 * Emits its children one after another into the caller's layout, so they stack inside the Column
 * of FolderDetailsScreen. nameInvalid sets the name border and shows its message, and nameExists
 * picks which message that is.
 */
@Composable
fun NameDescriptionSection(
    name: String,
    description: String,
    nameInvalid: Boolean,
    descInvalid: Boolean,
    onNameChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    nameExists: Boolean
) {
    // Used to resolve the titles, hint and error strings below.
    val context = LocalContext.current
    Text(
        text = context.getString(R.string.zd_folder_name_text_box_title),
        style = TextStyle(fontSize = 14.sp, color = getTextColor())
    )

    // The error border exists only while the name is invalid; otherwise the bare Modifier adds
    // nothing to the chain.
    val nameBorder = if (nameInvalid) {
        Modifier.border(BorderStroke(1.dp, getFolderErrorColor()), RoundedCornerShape(5.dp))
    } else {
        Modifier
    }
    // The border comes after the top padding in the chain, so it outlines only the field and not
    // the 16 dp gap above it; heightIn keeps the field between 33 and 44 dp.
    Surface(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(top = 16.dp)
            .heightIn(min = 33.dp, max = 44.dp)
            .then(nameBorder),
        shape = RoundedCornerShape(5.dp),
        color = getFolderTextFieldColor()
    ) {
        // singleLine together with maxLines 1 keeps the name on one line.
        BasicTextField(
            value = name,
            onValueChange = { onNameChange(it) },
            modifier = Modifier
                .padding(start = 16.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            textStyle = TextStyle(fontSize = 14.sp, color = getTextColor()),
            singleLine = true,
            maxLines = 1,
            cursorBrush = SolidColor(getTextColor()),
            decorationBox = { innerTextField ->
                if (name.isEmpty()) {
                    // The hint is shown only while the name is empty and disappears with the first
                    // typed character.
                    Text(
                        text = context.getString(R.string.zd_folder_type_here_hint),
                        color = getTextHintColor(),
                        style = TextStyle(fontSize = 14.sp, color = getFolderTextFieldPlaceholderTextColor())
                    )
                }
                innerTextField()
            }
        )
    }

    // Slides the error text in and out as nameInvalid changes, instead of making it appear at
    // once.
    AnimatedVisibility(
        visible = nameInvalid,
        modifier = Modifier.padding(top = 3.dp)
    ) {
        // The duplicate message wins whenever nameExists is true, even if the format flag is also
        // set; otherwise the general name error is shown.
        Text(
            text = context.getString(
                if (nameExists) R.string.zd_folder_folder_name_already_exists_error_message
                else R.string.zd_folder_folder_name_error_message
            ),
            style = TextStyle(fontSize = 12.sp, color = getFolderErrorColor())
        )
    }

    // Separates the name block from the description block.
    HorizontalDivider(
        modifier = Modifier.padding(top = 12.dp, bottom = 16.dp),
        color = getFolderTextFieldColor()
    )

    // Title above the description field.
    Text(
        text = context.getString(R.string.zd_folder_description_text),
        style = TextStyle(fontSize = 14.sp, color = getTextColor())
    )

    // Same border rule as the name field, driven by descInvalid.
    val descriptionBorder = if (descInvalid) {
        Modifier.border(BorderStroke(1.dp, getFolderErrorColor()), RoundedCornerShape(5.dp))
    } else {
        Modifier
    }
    // The description box has a fixed 140 dp height and does not grow with its text.
    Surface(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(top = 16.dp)
            .height(140.dp)
            .then(descriptionBorder),
        shape = RoundedCornerShape(5.dp),
        color = getFolderTextFieldColor()
    ) {
        // Without singleLine or maxLines the description can span several lines inside the fixed
        // box.
        BasicTextField(
            value = description,
            onValueChange = { onDescriptionChange(it) },
            modifier = Modifier
                .padding(start = 20.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                .fillMaxWidth(),
            textStyle = TextStyle(fontSize = 14.sp, color = getTextColor()),
            cursorBrush = SolidColor(getTextColor()),
            decorationBox = { innerTextField ->
                if (description.isEmpty()) {
                    // Same empty-field hint as the name field.
                    Text(
                        text = context.getString(R.string.zd_folder_type_here_hint),
                        color = getTextHintColor(),
                        style = TextStyle(fontSize = 14.sp, color = getFolderTextFieldPlaceholderTextColor())
                    )
                }
                innerTextField()
            }
        )
    }

    // The description has a single error message and no duplicate case.
    AnimatedVisibility(
        visible = descInvalid,
        modifier = Modifier.padding(top = 3.dp)
    ) {
        // Shown only while descInvalid is true.
        Text(
            text = context.getString(R.string.zd_folder_folder_desc_error_message),
            style = TextStyle(fontSize = 12.sp, color = getFolderErrorColor())
        )
    }
}
