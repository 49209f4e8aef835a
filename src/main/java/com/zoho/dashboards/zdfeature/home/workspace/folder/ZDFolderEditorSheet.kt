/*
 * Renders a full-screen folder editor sheet that collects a name, a description, a parent folder
 * and a make-default flag, checks them locally and hands them to the caller through a callback.
 * The inputs live in remembered state, and the validation flags are worked out again on every
 * recomposition. A launched effect copies those flags into the text field states. While the parent
 * picker flag is set, the caller's picker content replaces the whole sheet; its select and dismiss
 * callbacks clear the flag, which brings the sheet back. Saving is blocked while any check fails,
 * a save is running or the name is taken.
 */
package com.zoho.dashboards.zdfeature.home.workspace.folder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.home.R
import com.zoho.dashboards.zdfeature.home.ui.ZDTopBarActionGroup
import unnamed.FolderMeta
import unnamed.LocalZDColors
import unnamed.ChainResolver
import unnamed.ResourceIcon
import unnamed.ZDIconSize
import unnamed.ZDIcon
import unnamed.ZDListItem
import unnamed.ZDListItemTrailing
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import unnamed.ZDMultilineTextField
import unnamed.ZDTopBar
import unnamed.ZDTopBarStyle
import unnamed.ZDText
import unnamed.ZDTextField
import unnamed.ZDTextStyle
import unnamed.ZDTheme
import unnamed.rememberZDTextFieldState

private val folderAncestryInteractor = ChainResolver()

/**
 * Default parent picker content: it offers no selection and simply closes the picker.
 */
val DismissOnlyCreateUnderContent: @Composable (Long?, (Long?) -> Unit, () -> Unit) -> Unit =
    { _, _, onDismiss -> LaunchedEffect(Unit) { onDismiss() } }

/**
 * Kept as a Float and turned into dp where it is used; it sets the minimum height of each field
 * section's title row.
 */
private val FolderEditorFieldTitleMinHeight = 40f

/**
 * Bottom sheet for creating and renaming folders.
 *
 * Validation rules:
 * - Name: required, max 50 chars
 * - Description: optional, max 250 chars
 * - Parent folder: optional — null means root level.
 *
 * @param isRename When true, shows the rename title and hides the parent folder and make-default options.
 * @param onResult Invoked with the trimmed name and description, the selected parent id and the make-default
 *   choice when the user taps save and validation passes. The parent id is null at root level.
 * @param onSelect Content shown in place of the sheet while the user picks a parent folder.
 * @param isNameTaken Shows the "already exists" error on the name field and disables saving.
 * @param isSaving Replaces the save action with a progress indicator and disables saving.
 * @param onNameChange Invoked on name edits while [isNameTaken] is true.
 */
@Composable
fun ZDFolderEditorSheet(
    isRename: Boolean,
    existingName: String,
    existingDescription: String,
    folders: List<FolderMeta>,
    parentId: Long?,
    onResult: (ZDFolderEditorResult) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onSelect: @Composable (selectedFolderId: Long?, onFolderSelected: (Long?) -> Unit, onDismiss: () -> Unit) -> Unit = DismissOnlyCreateUnderContent,
    isNameTaken: Boolean = false,
    isSaving: Boolean = false,
    onNameChange: () -> Unit = {}
) {
    val colors = LocalZDColors.current
    // Shown as the parent name when no parent is selected, and also when the selected id matches
    // no entry in folders.
    val rootFolderLabel = stringResource(R.string.zd_folder_root_label)

    // The remember calls are keyed on the incoming values, so a new existingName,
    // existingDescription or parentId from the caller resets the local copy, while user edits
    // survive ordinary recompositions.
    var nameText by remember(existingName) { mutableStateOf(existingName) }
    var descText by remember(existingDescription) { mutableStateOf(existingDescription) }
    var selectedParentId by remember(parentId) { mutableStateOf(parentId) }
    // Not keyed, so the toggle starts false and keeps its value for as long as the sheet stays
    // composed.
    var makeDefault by remember { mutableStateOf(false) }
    var showParentPicker by remember { mutableStateOf(false) }
    // Becomes true after the first edit or save attempt, so an empty name is only flagged from then on.
    var validationTriggered by remember { mutableStateOf(false) }

    // The field states hold the shown text and error display; nameText and descText mirror that
    // text for validation, so both are updated together in each onValueChange.
    val nameFieldState = rememberZDTextFieldState(existingName)
    val descriptionFieldState = rememberZDTextFieldState(existingDescription)

    // Emptiness is tested on the trimmed text but length on the raw text: "   " counts as empty,
    // and a 51-character entry fails even if trimming would shorten it. An empty name is flagged
    // only once validationTriggered is set, while a too-long name is flagged at once.
    val nameEmpty = nameText.trim().isEmpty()
    val nameTooLong = nameText.length > 50
    val descHasError = descText.length > 250
    val nameHasError = nameTooLong || (validationTriggered && nameEmpty) || isNameTaken

    // When the name is taken, the "already exists" message wins, even if the name is also too
    // long.
    val nameErrorText = stringResource(
        if (isNameTaken) R.string.zd_folder_name_already_exists_error else R.string.zd_folder_name_error
    )
    val descErrorText = stringResource(R.string.zd_folder_description_error)

    // Restarts whenever an error flag or a resolved message changes, and pushes the current error
    // state and text into both field states.
    LaunchedEffect(nameHasError, nameErrorText, descHasError, descErrorText) {
        nameFieldState.isError = nameHasError
        nameFieldState.errorText = if (nameHasError) nameErrorText else null
        descriptionFieldState.isError = descHasError
        descriptionFieldState.errorText = if (descHasError) descErrorText else null
    }

    // Unlike nameHasError, this ignores validationTriggered, so a sheet opened with an empty name
    // shows save greyed out before any edit.
    val canSave = !nameText.isBlank() && nameText.length <= 50 &&
        descText.length <= 250 && !isSaving && !isNameTaken

    // If the selected id is not in folders, the label falls back to the root label, but
    // selectedParentId keeps the id and it is still passed on save.
    val selectedFolderName = selectedParentId?.let { id -> folders.find { it.id == id }?.name } ?: rootFolderLabel

    // Builds the ancestry subtitle: null at root, for an id not in folders, or for an empty chain.
    // The resolved list is reversed before joining, so a returned [C, B, A] becomes "A / B / C /".
    // Null names become empty segments.
    val subfolderPrefix = run {
        val id = selectedParentId ?: return@run null
        if (folders.none { it.id == id }) return@run null
        val chain = ChainResolver.resolveChain(id, folders) as List<FolderMeta>
        if (chain.isEmpty()) return@run null
        chain.asReversed().joinToString(" / ") { it.name.orEmpty() }.plus(" /")
    }?.let { path ->
        stringResource(R.string.zd_folder_subfolder_prefix, path)
    }

    // The picker takes the place of the sheet rather than sitting on top of it. Choosing a folder
    // stores the id (null meaning root) and closes the picker; dismissing only closes it.
    if (showParentPicker) {
        onSelect(
            selectedParentId,
            { id ->
                selectedParentId = id
                showParentPicker = false
            },
            { showParentPicker = false }
        )
        // Returning early keeps the sheet from composing underneath the picker.
        return
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background)
            .testTag("zd_folder_editor_sheet")
    ) {
        ZDTopBar(
            title = stringResource(
                if (isRename) R.string.zd_folder_rename_title else R.string.zd_folder_create_title
            ),
            style = ZDTopBarStyle.Sheet,
            onNavigationClick = onDismiss,
            actions = {
                ZDTopBarActionGroup {
                    // While saving, the save button is not composed at all, so it cannot be tapped
                    // again.
                    if (isSaving) {
                        Box(modifier = Modifier.size(32.dp).padding(2.dp)) {
                            CircularProgressIndicator(
                                modifier = Modifier.fillMaxSize().testTag("zd_folder_editor_saving"),
                                color = colors.accent,
                                trackColor = colors.loaderTrack,
                                strokeWidth = 2.dp,
                            )
                        }
                    } else {
                        // validationTriggered is set before canSave is checked, so tapping save
                        // with an empty name reveals the error even though nothing is sent.
                        // canSave is the value from the latest composition.
                        TextButton(
                            modifier = Modifier.testTag("zd_folder_editor_save"),
                            onClick = {
                                validationTriggered = true
                                if (canSave) {
                                    onResult(
                                        ZDFolderEditorResult(
                                            nameText.trim(),
                                            descText.trim(),
                                            selectedParentId,
                                            makeDefault && !isRename,
                                        )
                                    )
                                }
                            },
                        ) {
                            // Only the colour shows the disabled state; the button stays
                            // clickable, and the canSave check in onClick is what blocks an
                            // invalid save.
                            Text(
                                text = stringResource(R.string.zd_folder_editor_save),
                                color = if (canSave) colors.accent else colors.textSecondary,
                            )
                        }
                    }
                }
            },
        )
        HorizontalDivider(color = colors.divider)

        // weight(1f) gives the form the height left below the top bar, so only the form scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(26.dp),
                color = colors.surface,
            ) {
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    FolderEditorFieldSection(title = stringResource(R.string.zd_folder_name_hint)) {
                        // Each name edit marks validation as triggered. It calls onNameChange only
                        // while isNameTaken is true, so the caller is told about edits to a taken
                        // name.
                        ZDTextField(
                            modifier = Modifier.fillMaxWidth().testTag("zd_folder_editor_name"),
                            state = nameFieldState,
                            onValueChange = { value ->
                                nameFieldState.updateText(value)
                                nameText = value
                                validationTriggered = true
                                if (isNameTaken) {
                                    onNameChange()
                                }
                            },
                            errorIcon = { FolderEditorErrorIcon() },
                        )
                    }
                    HorizontalDivider(color = colors.divider)
                    FolderEditorFieldSection(title = stringResource(R.string.zd_folder_description_hint)) {
                        // Description edits do not set validationTriggered, because the
                        // description error depends only on length.
                        ZDMultilineTextField(
                            modifier = Modifier.testTag("zd_folder_editor_description"),
                            state = descriptionFieldState,
                            onValueChange = { value ->
                                descriptionFieldState.updateText(value)
                                descText = value
                            },
                            errorIcon = { FolderEditorErrorIcon() },
                        )
                    }
                }
            }

            // Rename mode hides the parent folder and make-default rows, since neither is used for
            // a rename.
            if (!isRename) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    ZDText(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(R.string.zd_folder_create_under_label),
                        style = ZDTextStyle.Label,
                        color = colors.textSecondary,
                    )
                    Surface(
                        modifier = Modifier.fillMaxWidth().testTag("zd_folder_editor_create_under"),
                        shape = RoundedCornerShape(26.dp),
                        color = colors.surface,
                    ) {
                        // The subtitle line appears only when subfolderPrefix is non-null; a tap
                        // sets the flag that swaps in the picker.
                        ZDListItem(
                            title = selectedFolderName,
                            subtitle = subfolderPrefix,
                            trailing = ZDListItemTrailing.Chevron,
                            onClick = { showParentPicker = true },
                        )
                    }
                    Surface(
                        modifier = Modifier.fillMaxWidth().testTag("zd_folder_editor_make_default"),
                        shape = RoundedCornerShape(26.dp),
                        color = colors.surface,
                    ) {
                        // Tapping anywhere on the row flips makeDefault, and the switch redraws
                        // from that state.
                        ZDListItem(
                            title = stringResource(R.string.zd_folder_make_default),
                            trailing = ZDListItemTrailing.Switch(makeDefault),
                            onClick = { makeDefault = !makeDefault },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Decorative error icon for the text fields: contentDescription is null, and a test tag is added
 * only when one is given.
 */
@Composable
private fun FolderEditorErrorIcon(
    testTag: String? = null,
) {
    ZDIcon(
        modifier = if (testTag != null) Modifier.testTag(testTag) else Modifier,
        icon = ResourceIcon(com.zoho.zadashboards.R.drawable.zd_alert_error),
        contentDescription = null,
        size = ZDIconSize.Small,
        tint = LocalZDColors.current.error,
    )
}

/**
 * Lays out a labelled field: a title row with a minimum height and start-aligned text, then the
 * caller's content below it.
 */
@Composable
private fun FolderEditorFieldSection(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = FolderEditorFieldTitleMinHeight.dp)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            ZDText(
                text = title,
                style = ZDTextStyle.Label,
                color = LocalZDColors.current.textSecondary,
            )
        }
        content()
    }
}

@Preview(showBackground = true)
@Composable
private fun ZDFolderEditorSheetCreateDefaultPreview() {
    ZDTheme {
        // Previews the empty create state: no folders, root parent and a blank name, so save is
        // greyed out but no error is shown yet.
        ZDFolderEditorSheet(
            isRename = false,
            existingName = "",
            existingDescription = "",
            folders = emptyList(),
            parentId = null,
            onResult = {},
            onDismiss = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ZDFolderEditorSheetCreateValidationErrorsPreview() {
    // "Folder Name " is 12 characters, so repeating it five times gives 60, over the 50 limit; the
    // name error shows at once without any edit.
    val longName = "Folder Name ".repeat(5)
    val longDescription = buildString {
        // Each pass adds 29 characters. After eight passes the length is 232, so a ninth runs and
        // the loop stops at 261, over the 250 limit.
        while (length <= 250) {
            append("Description Content Overflow ")
        }
    }
    ZDTheme {
        ZDFolderEditorSheet(
            isRename = false,
            existingName = longName,
            existingDescription = longDescription,
            folders = emptyList(),
            parentId = null,
            onResult = { _ -> },
            onDismiss = {},
        )
    }
}
