/*
 * Renders the screen for editing the permissions of one roster entry. It shows a fixed header row
 * with back and confirm buttons above a scrolling list, which holds an optional card for the
 * entry, a section header, and one checkbox row per permission option in the state. The screen
 * holds no state of its own. Each checkbox reads its checked value from state.editingPermissions
 * through isPermissionGranted, and each tap goes out through onAction as a TogglePermissionAction,
 * so a checkbox changes only after the caller updates the state. Row labels come from
 * checkboxLabelRes.
 */
package com.zoho.dashboards.zdfeature.share.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.share.R
import unnamed.AvatarIcon
import unnamed.ConfigAction
import unnamed.TogglePermissionAction
import unnamed.HeaderButtonStyle
import unnamed.MenuLeadingSelection
import com.zoho.zdcore.share.datamodals.AccessOptions as PermissionSet
import unnamed.ShareEntityType
import unnamed.SharePermissionSet
import unnamed.ShareScreenState
import unnamed.StyledText
import unnamed.ZDTextStyle
import unnamed.zdTextStyle
import unnamed.ZDSharedInfo as SharedInfo
import unnamed.ZDFListItemRow
import unnamed.ZDTheme as ZDPreviewContent
import unnamed.ZDShareAvatar
import unnamed.ZDShareHeaderButton
import unnamed.renderSectionHeader
import unnamed.zdTestTag

/**
 * When editingRosterId is null, or no roster entry has a matching sharedTo, the user card is left
 * out but the option rows still render. If several entries match, firstOrNull picks the first.
 */
@Composable
internal fun ZDShareApplyPermissionsScreen(
    modifier: Modifier = Modifier,
    state: ShareScreenState,
    onAction: (ConfigAction) -> Unit,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The user whose permissions are being applied, looked up by the target id.
    val sharedInfo = state.editingRosterId?.let { target ->
        state.roster.firstOrNull { it.sharedTo == target }
    }

    Column(modifier = modifier.fillMaxSize()) {
        ApplyPermissionsHeaderRow(onBack = onBack, onConfirm = onConfirm)

        // weight(1f) gives the list only the height left below the header row, so the header stays
        // in place while the options scroll.
        LazyColumn(modifier = Modifier.weight(1f)) {
            if (sharedInfo != null) {
                // LazyColumn keys must be unique. The two fixed keys cannot clash with option.name
                // unless an option is named the same, and a repeated option in permissionOptions
                // would give a duplicate key and fail at runtime.
                item(key = "user_card") {
                    ApplyPermissionsUserCard(sharedInfo = sharedInfo)
                }
            }

            item(key = "read_options_header") {
                renderSectionHeader(
                    title = stringResource(R.string.zd_share_roster_sec_read_options),
                    sourceContainer = Modifier.zdTestTag(ZDShareTag.ReadOptionsHeader),
                )
            }

            // Multi-select checkbox per PermissionSet flag.
            items(
                state.permissionOptions,
                key = { it.name },
            ) { option ->
                PermissionCheckboxRow(
                    option = option,
                    checked = isPermissionGranted(option, state.editingPermissions),
                    onToggle = { onAction(TogglePermissionAction(option)) },
                )
            }
        }
    }
}

/**
 * Arrangement.SpaceBetween pushes the back button to the start and the confirm button to the end.
 * The fixed test tags let UI tests find each button.
 */
@Composable
private fun ApplyPermissionsHeaderRow(
    onBack: () -> Unit,
    onConfirm: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ZDShareHeaderButton(
            text = stringResource(R.string.zd_share_roster_back_action),
            onClick = onBack,
            style = HeaderButtonStyle.Back,
            testTag = "zd_share_apply_permissions_back",
        )
        ZDShareHeaderButton(
            text = stringResource(R.string.zd_share_apply_permissions_confirm_action),
            onClick = onConfirm,
            style = HeaderButtonStyle.Confirm,
            testTag = "zd_share_apply_permissions_confirm",
        )
    }
}

/**
 * Shows who is being edited, as a 56dp avatar next to the sharedTo value in title style.
 */
@Composable
internal fun ApplyPermissionsUserCard(
    sharedInfo: SharedInfo,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ZDShareAvatar(
            icon = if (sharedInfo.isGroupShare) {
                AvatarIcon.Group
            } else {
                AvatarIcon.User
            },
            size = 56.dp,
        )
        StyledText(text = sharedInfo.sharedTo, style = zdTextStyle(ZDTextStyle.Title))
    }
}

/**
 * Stateless row: the caller passes in the checked value, and a tap anywhere on the row only calls
 * onToggle without changing anything here.
 */
@Composable
private fun PermissionCheckboxRow(
    option: PermissionSet,
    checked: Boolean,
    onToggle: () -> Unit,
) {
    ZDFListItemRow(
        titleText = stringResource(option.checkboxLabelRes()),
        type = MenuLeadingSelection(checked),
        clickable = true,
        onClick = onToggle,
    )
}

/**
 * The when expression has no else branch, so it compiles only while every PermissionSet case is
 * listed. Adding a case requires a label here.
 */
fun PermissionSet.checkboxLabelRes(): Int = when (this) {
    PermissionSet.ReadAccess -> R.string.zd_share_checkbox_read_access
    PermissionSet.Export -> R.string.zd_share_permission_export
    PermissionSet.DrillDown -> R.string.zd_share_permission_drill_down
    // DrillDownAdvanceSettings and VUDAdvanceSettings map to the same string, so their rows show
    // identical text.
    PermissionSet.DrillDownAdvanceSettings -> R.string.zd_share_permission_advanced_settings
    PermissionSet.ViewUnderLyingData -> R.string.zd_share_permission_view_underlying_data
    PermissionSet.VUDAdvanceSettings -> R.string.zd_share_permission_advanced_settings
    PermissionSet.ZiaInsights -> R.string.zd_share_permission_zia_insights
    PermissionSet.AddRow -> R.string.zd_share_permission_add_row
    PermissionSet.ModifyRow -> R.string.zd_share_permission_modify_row
    PermissionSet.DeleteRow -> R.string.zd_share_permission_delete_row
    PermissionSet.DeleteAll -> R.string.zd_share_permission_delete_all
    PermissionSet.ImportAppendRow -> R.string.zd_share_permission_import_append
    PermissionSet.ImportDeleteAllRowsAndAddRows -> R.string.zd_share_permission_import_delete_all_add
    PermissionSet.ImportAddOrUpdateRows -> R.string.zd_share_permission_import_add_or_update
    PermissionSet.ImportAddReplaceExistingDeleteMissingRows ->
        R.string.zd_share_permission_import_replace_existing_delete_missing
    PermissionSet.ShareViewOrChild -> R.string.zd_share_permission_share_view_or_child
    PermissionSet.Commenting -> R.string.zd_share_checkbox_allow_commenting
}

/**
 * This returns false when permissions is null or enabledPermissions() gives null. In that case the
 * safe-call chain yields null, and null == true is false, so a missing set reads as nothing
 * granted.
 */
fun isPermissionGranted(
    option: PermissionSet,
    permissions: SharePermissionSet?,
): Boolean = permissions?.enabledPermissions()?.contains(option) == true

@Preview(name = "share-applyPermissions-existing-share", showBackground = true)
@Composable
private fun ZDShareApplyPermissionsScreenExistingPreview() {
    val sharedInfo = SharedInfo("alex.rivera@share.example", SharePermissionSet(1, false)) // read off, the rest at their defaults
    ZDPreviewContent {
        // editingRosterId is the only entry's sharedTo, so the lookup finds it and the user card
        // renders above the Report options.
        val state = ShareScreenState(
            roster = listOf(sharedInfo),
            permissionOptions = ShareEntityType.Report.permissionOptions(),
            editingPermissions = sharedInfo.permissions,
            editingRosterId = sharedInfo.sharedTo,
        )
        ZDShareApplyPermissionsScreen(
            state = state,
            onAction = {},
            onBack = {},
            onConfirm = {},
        )
    }
}

@Preview(name = "share-applyPermissions-new-share-draft", showBackground = true)
@Composable
private fun ZDShareApplyPermissionsScreenNewDraftPreview() {
    ZDPreviewContent {
        // No roster or editing id is passed here, so the user card appears only if the state's
        // defaults supply a matching entry. The Dashboard option list is checked against the fixed
        // permission set given.
        ZDShareApplyPermissionsScreen(
            state = ShareScreenState(permissionOptions = ShareEntityType.Dashboard.permissionOptions(), editingPermissions = SharePermissionSet(24574, true)),
            onAction = {},
            onBack = {},
            onConfirm = {},
        )
    }
}
