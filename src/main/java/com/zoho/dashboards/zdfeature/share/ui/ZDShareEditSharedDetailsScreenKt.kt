@file:JvmName("ZDShareEditSharedDetailsScreenKt")

package com.zoho.dashboards.zdfeature.share.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.share.R
import unnamed.ChipGroup
import unnamed.EmptyState
import unnamed.ZDText
import unnamed.ZDIcon
import unnamed.LocalZDColors
import com.zoho.zdcore.share.datamodals.AccessOptions as PermissionSet
import unnamed.SearchBarWithCancel
import unnamed.ZDDivider
import unnamed.ShareEntityType
import unnamed.ClearRosterSelectionAction
import unnamed.ConfigAction as ShareItem
import unnamed.RefreshViewIdsAction
import unnamed.SearchRosterAction
import unnamed.SelectAllRosterAction
import unnamed.SubmitSelectedRosterAction
import unnamed.ToggleRosterSelectionAction
import unnamed.SharePermissionSet
import unnamed.ShareScreenState
import unnamed.SharedDetails
import unnamed.ZDShareAvatar
import unnamed.AvatarIcon
import unnamed.ZDIconSize
import unnamed.ZDIcons
import unnamed.ZDTextStyle
import unnamed.ZDTheme
import unnamed.ZdButton
import unnamed.ZdButtonSize
import unnamed.ZdButtonVariant
import unnamed.ZDIconButton
import unnamed.rememberTextState

/**
 * The Edit Shared Details screen: the already-shared roster as a multi-select list with a
 * search field. On entry it dispatches `SharedInfoAction` for [viewIds].
 *
 * While any row is selected the header shows "Revoke selected" instead of Back.
 *
 * @param modifier applied to the screen root container.
 * @param state the live [ShareScreenState] driving the loading/empty/populated rendering.
 * @param onAction the state-machine dispatcher.
 * @param viewIds the views whose shared details are loaded on entry.
 * @param onBack invoked by the header's Back button when nothing is selected.
 * @param onOpenApplyPermissions opens the apply-permissions screen for a tapped row.
 */
@Suppress("LongMethod")
@Composable
fun ZDShareEditSharedDetailsScreen(
    modifier: Modifier = Modifier,
    state: ShareScreenState,
    onAction: (ShareItem) -> Unit,
    viewIds: List<Long>,
    onBack: () -> Unit,
    onOpenApplyPermissions: (SharedDetails) -> Unit,
) {
    // Entry action: request the shared details of the given views once.
    LaunchedEffect(Unit) { onAction(RefreshViewIdsAction(viewIds)) }

    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        // Back is only reachable while nothing is selected. The selection has to be cleared before
        // leaving through the header.
        RosterHeaderRow(
            anySelected = state.selectedRosterIds.isNotEmpty(),
            onBack = onBack,
            onRevokeSelected = { onAction(SubmitSelectedRosterAction) },
        )

        // Each keystroke dispatches a SearchAction. The shown rows come from state.visibleRoster,
        // not from filtering here.
        RosterSearchField(query = state.rosterSearchQuery) { newQuery ->
            onAction(SearchRosterAction(newQuery))
        }

        when {
            // isLoading is checked first, so a roster left over from an earlier load stays hidden
            // while a reload runs. The empty branch tests the full roster, not visibleRoster, so a
            // search that matches nothing shows the list with no rows instead of the empty state.
            state.isLoading -> RosterLoadingIndicator()

            // Empty — shared with no one.
            !state.isLoading && state.roster.isEmpty() -> EmptyState(
                modifier = rosterCardModifier(),
                text = stringResource(R.string.zd_share_roster_empty_state),
            )

            // Populated — the filtered roster as a multi-select list of rows.
            else -> ZDShareRosterMultiSelectList(
                modifier = Modifier.weight(1f),
                state = state,
                onAction = onAction,
                onOpenApplyPermissions = onOpenApplyPermissions,
            )
        }
    }
}

/**
 * The header row: Back while nothing is selected, "Revoke selected" otherwise, followed by
 * the help affordance or the selection label.
 */
@Composable
private fun RosterHeaderRow(
    anySelected: Boolean,
    onBack: () -> Unit,
    onRevokeSelected: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (anySelected) {
            ZdButton(
                text = stringResource(R.string.zd_share_revoke_selected_action),
                onClick = onRevokeSelected,
                variant = ZdButtonVariant.Filled,
                size = ZdButtonSize.Small,
            )
        } else {
            ZDIconButton(
                onClick = onBack,
                icon = ZDIcons.BackIcon,
                testTag = "zd_share_roster_back",
                contentDescription = stringResource(R.string.zd_share_roster_back_action),
            )
        }
        // The label next to the header button follows the same selection test as the button.
        val helper = if (anySelected) {
            stringResource(R.string.zd_share_edit_selected_placeholder)
        } else {
            stringResource(R.string.zd_share_help_affordance)
        }

        ZDText(text = helper, style = ZDTextStyle.Label)
    }
}

/**
 * The centered progress indicator shown while the roster loads.
 */
@Composable
private fun RosterLoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * One already-shared roster row: a leading avatar that toggles the row's selection, then the
 * grantee, the shared-by line and the granted-permission chips, followed by a divider.
 * Tapping the row or its chips opens the apply-permissions screen.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
private fun RosterRow(
    sharedInfo: SharedDetails,
    selected: Boolean,
    permissionOptions: List<PermissionSet>,
    onSelect: () -> Unit,
    onOpenApplyPermissions: () -> Unit,
) {
    Column {
        // The whole row opens apply-permissions. The avatar has its own clickable that takes the
        // tap, so tapping the avatar toggles selection without opening the screen.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onOpenApplyPermissions)
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RosterRowAvatar(
                selected = selected,
                onSelect = onSelect,
            )

            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                ZDText(text = sharedInfo.sharedTo, style = ZDTextStyle.Title)

                ZDText(
                    text = stringResource(R.string.zd_share_shared_by_format, sharedInfo.sharedBy),
                    style = ZDTextStyle.Caption,
                    color = LocalZDColors.current.textSecondary,
                )

                // Granted permissions, in the order of the permission vocabulary.
                val grantedChips = grantedPermissionsInOrder(
                    vocabulary = permissionOptions,
                    permissions = sharedInfo.permissions,
                ).map { stringResource(it.chipLabelRes()) }

                // The chip group is left out when nothing in the vocabulary is granted. Tapping a
                // chip opens apply-permissions, the same as tapping the row.
                if (grantedChips.isNotEmpty()) {
                    ChipGroup(Modifier, ArrayList(grantedChips), 2, onOpenApplyPermissions)
                }
            }
        }
        // SectionHeader serves as the divider under each row, including the last one.
        ZDDivider(modifier = Modifier.padding(horizontal = 16.dp))
    }
}

@Composable
private fun RosterRowAvatar(selected: Boolean, onSelect: () -> Unit) {
    // Both the check circle and the plain avatar call onSelect, so the same spot toggles the row
    // in either state.
    if (selected) {
        // Selected: a centered check on a filled 32dp circle.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(LocalZDColors.current.accent)
                .clickable(onClick = onSelect),
            contentAlignment = Alignment.Center,
        ) {
            ZDIcon(
                icon = ZDIcons.CheckIcon,
                contentDescription = null,
                size = ZDIconSize.Small,
                tint = LocalZDColors.current.surface,
            )
        }
    } else {
        // The kit's photo-less share avatar (user image), 32dp as the check circle it swaps with.
        Box(
            modifier = Modifier
                .clickable(onClick = onSelect),
        ) { ZDShareAvatar(AvatarIcon.User, 32.dp) }
    }
}

/**
 * The roster search field. Keystrokes update the local field state and are reported through
 * [onQueryChanged].
 */
private @Composable fun RosterSearchField(query: String, onQueryChanged: (String) -> Unit) {
    // The query seeds the field. Later changes to query reach it through the effect below.
    val state = rememberTextState(query)

    // Re-sync the field when the incoming query differs from the local text.
    LaunchedEffect(query) {
        // This only writes when the incoming query differs from the field. The text the field just
        // reported through onQueryChanged is therefore not written back over it. Only a change
        // made elsewhere in the state, such as a cleared query, replaces the local text.
        if (state.text != query) state.updateText(query)
    }
    SearchBarWithCancel(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        text = state,
        onQueryChange = { newText ->
            state.updateText(newText)
            onQueryChanged(newText)
        },
        placeholder = stringResource(R.string.zd_share_search_views_users_hint),
        isExiting = false,
    )
}

/**
 * The populated state: Select all / Clear actions above the filtered roster rows.
 */
@Suppress("LongMethod")
@Composable
fun ZDShareRosterMultiSelectList(
    modifier: Modifier = Modifier,
    state: ShareScreenState,
    onAction: (ShareItem) -> Unit,
    onOpenApplyPermissions: (SharedDetails) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        RosterSelectionActionsRow(
            onSelectAll = { onAction(SelectAllRosterAction) },
            onClear = { onAction(ClearRosterSelectionAction) },
        )
        // weight(1f) gives the list the height left below the actions row. This is a bounded
        // height, which the LazyColumn needs inside a Column. The screen's Column gives this whole
        // list the same kind of weight.
        LazyColumn(modifier = Modifier.weight(1f).then(rosterCardModifier())) {
            // Keyed by the grantee so selection stays attached to its row.
            val rosterRows = state.visibleRoster
            // Rows are keyed by email, and selection and toggling use the same email. LazyColumn
            // rejects duplicate keys, so two entries with one email in visibleRoster would fail
            // here. Two grantees with the same email would also share one selection state.
            items(
                items = rosterRows,
                key = { sharedDetails -> sharedDetails.sharedTo },
            ) { sharedDetail ->
                RosterRow(
                    sharedInfo = sharedDetail,
                    selected = sharedDetail.sharedTo in state.selectedRosterIds,
                    permissionOptions = state.permissionOptions,
                    onSelect = { onAction(ToggleRosterSelectionAction(sharedDetail.sharedTo)) },
                    onOpenApplyPermissions = { onOpenApplyPermissions(sharedDetail) },
                )
            }
        }
    }
}

@Composable
private fun rosterCardModifier(): Modifier {
    // The empty state and the list share this modifier, so both draw on the same rounded surface
    // card.
    return Modifier.fillMaxWidth().background(LocalZDColors.current.surface, RoundedCornerShape(16.dp))
}

/** The Select all / Clear action row above the roster list. */
@Composable
private fun RosterSelectionActionsRow(onSelectAll: () -> Unit, onClear: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        ZdButton(
            text = stringResource(R.string.zd_share_select_all),
            onClick = onSelectAll,
            variant = ZdButtonVariant.Text,
            size = ZdButtonSize.Small,
        )
        ZdButton(
            text = stringResource(R.string.zd_share_clear),
            onClick = onClear,
            variant = ZdButtonVariant.Text,
            size = ZdButtonSize.Small,
        )
    }
}

/** The chip label of a granted permission. */
fun PermissionSet.chipLabelRes(): Int =
    when (this) {
        // ReadAccess and Commenting use chip-specific labels. Every other permission reuses its
        // checkbox label.
        PermissionSet.ReadAccess -> R.string.zd_share_chip_read_access
        PermissionSet.Commenting -> R.string.zd_share_chip_allow_commenting
        else -> checkboxLabelRes()
    }

/** The permissions of [vocabulary] that [permissions] grants, in the vocabulary's order. */
fun grantedPermissionsInOrder(
    vocabulary: List<PermissionSet>,
    permissions: SharePermissionSet,
): List<PermissionSet> {
    val granted = permissions.enabledPermissions()
    // Filtering the vocabulary, not the granted set, keeps the vocabulary's order. It also drops
    // grants the vocabulary doesn't list. For example, vocabulary [A, B, C] with granted {C, A}
    // gives [A, C]. An empty vocabulary gives no chips.
    return vocabulary.filter { it in granted }
}

// --- Previews ---
@PreviewLightDark
@Composable
private fun ZDShareEditSharedDetailsScreenPopulatedPreview() {
    val origins = listOf(
        SharedDetails(sharedTo = "user.one@company.example", permissions = SharePermissionSet(24568, true)),
        SharedDetails(sharedTo = "user.two@company.example", permissions = SharePermissionSet(24574, true)),
    )
    ZDTheme {
        // The first row is selected, so this preview shows the Revoke selected header and the
        // check avatar.
        ZDShareEditSharedDetailsScreen(
            state = ShareScreenState(
                roster = origins,
                selectedRosterIds = setOf(origins.first().sharedTo),
                permissionOptions = ShareEntityType.Report.permissionOptions(),
            ),
            onAction = {},
            viewIds = listOf(1L),
            onBack = {},
            onOpenApplyPermissions = {},
        )
    }
}

@PreviewLightDark
@Composable
private fun ZDShareEditSharedDetailsScreenLoadingPreview() {
    ZDTheme {
        ZDShareEditSharedDetailsScreen(
            state = ShareScreenState(isLoading = true),
            onAction = {},
            viewIds = listOf(1L),
            onBack = {},
            onOpenApplyPermissions = {},
        )
    }
}

@PreviewLightDark
@Composable
private fun ZDShareEditSharedDetailsScreenEmptyPreview() {
    // Empty roster: shared with no one.
    ZDTheme {
        ZDShareEditSharedDetailsScreen(
            state = ShareScreenState(),
            onAction = {},
            viewIds = listOf(3L),
            onBack = {},
            onOpenApplyPermissions = {},
        )
    }
}
