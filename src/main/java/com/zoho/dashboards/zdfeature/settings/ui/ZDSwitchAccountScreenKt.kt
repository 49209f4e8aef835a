/*
 * Renders a screen for switching between signed-in accounts: a top bar with optional back and
 * add-account buttons above a card listing the accounts, with the current one marked. The screen
 * keeps no state of its own. It reads ZDSwitchAccountState and reports each user intent through
 * onAction as a ZDSwitchAccountAction. While state.isLoading is true, the back and add actions are
 * withheld, selections are dropped, and, unless showLoader is false, a spinner overlay blocks
 * touches. A tap on an account reaches the selection handler only when its id differs from
 * state.currentId.
 */
@file:JvmName("ZDSwitchAccountScreenKt")

package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.settings.R
import unnamed.SelectionIndicator
import unnamed.UrlAvatarVariant
import unnamed.UserAvatar
import unnamed.ZDMenuItem
import unnamed.ZDMenuItemDefaults
import unnamed.ZDMenuRow
import unnamed.ZDTheme
import unnamed.ZDAndroidTopAppBar
import unnamed.ZDTitleAlign

/**
 * The showNavigate and showLoader flags let a caller suppress the back button and the loading
 * overlay without changing state.
 */
@Composable
fun ZDSwitchAccountScreen(
    state: ZDSwitchAccountState,
    onAction: (ZDSwitchAccountAction) -> Unit,
    showNavigate: Boolean = true,
    showLoader: Boolean = true
) {
    ZDTheme {
        // Children of the Box stack in the order they are emitted, so the loading overlay further
        // down is drawn over the whole Column.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.inversePrimary)
            ) {
                ZDAndroidTopAppBar(
                    title = stringResource(R.string.zd_settings_menu_switch_account),
                    titleAlign = ZDTitleAlign.Start,
                    // Back navigation is disabled while an account switch is in progress
                    onClickNavigationIcon = if (showNavigate && !state.isLoading) {
                        { onAction(ZDSwitchAccountAction.NavigateBack) }
                    } else {
                        // With a null handler no back action is wired, both when navigation is
                        // turned off and during a switch.
                        null
                    },
                    actionButtons = {
                        if (state.showAddAccount && !state.isLoading) {
                            // The same string serves as the accessibility click label here and as
                            // the icon's content description below.
                            val addAccountLabel = stringResource(R.string.zd_settings_add_account)
                            // Clipping to CircleShape before clickable keeps the touch feedback
                            // inside the 32dp circle.
                            Box(
                                modifier = Modifier
                                    .size(32.dp)
                                    .clip(CircleShape)
                                    .clickable(onClickLabel = addAccountLabel, role = Role.Button) {
                                        onAction(ZDSwitchAccountAction.AddAccount)
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.zd_settings_add_account),
                                    contentDescription = stringResource(R.string.zd_settings_add_account),
                                    tint = MaterialTheme.colorScheme.onSecondaryContainer
                                )
                            }
                        }
                    }
                )

                // This guard drops selections while loading even when showLoader is false and no
                // overlay is there to block the touch.
                ZDSwitchAccountContent(
                    state = state,
                    onSelectAccount = { item ->
                        if (!state.isLoading) onAction(ZDSwitchAccountAction.SelectAccount(item))
                    }
                )
            }

            // The overlay is an empty clickable with no indication, so taps are consumed without
            // any visible ripple.
            if (state.isLoading && showLoader) {
                // Full-screen overlay that swallows touches while loading
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}

/**
 * Pads the account card 16dp from the sides and 16dp below the top bar. It forwards selection
 * without its own loading check.
 */
@Composable
fun ZDSwitchAccountContent(
    state: ZDSwitchAccountState,
    onSelectAccount: (ZDAccountItem) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(16.dp))
        AccountsCard(
            state = state,
            onSelectAccount = onSelectAccount
        )
    }
}

/**
 * With displayName "Ann" the row shows "Ann" over the email. With a blank displayName it shows
 * only the email and no description.
 */
@Composable
private fun AccountRow(
    item: ZDAccountItem,
    isSelected: Boolean,
    showDivider: Boolean,
    onClick: () -> Unit
) {
    // The same tag goes on the row modifier and on the menu item, so tests can find the row by
    // account id.
    val testTag = ZDSwitchAccountTestTags.accountRow(item.id)
    val primary = item.displayName.ifBlank { item.email }
    val secondary = if (item.displayName.isNullOrBlank()) null else item.email

    ZDMenuRow(
        modifier = Modifier.testTag(testTag),
        item = ZDMenuItem(
            label = primary,
            description = secondary,
            leadingIcon = {
                UserAvatar(
                    variant = UrlAvatarVariant(item.avatarUrl, item.avatarHeaders)
                )
            },
            trailing = SelectionIndicator(isSelected),
            showSeparator = showDivider,
            testTag = testTag,
            onClick = onClick
        ),
        colors = ZDMenuItemDefaults.colors(
            dividerColor = MaterialTheme.colorScheme.outlineVariant
        )
    )
}

/**
 * Rows are keyed by item.id, so each row keeps its identity when the list changes. Ids must
 * therefore be unique, as lazy list keys must be. An empty list renders an empty card.
 */
@Composable
private fun AccountsCard(
    state: ZDSwitchAccountState,
    onSelectAccount: (ZDAccountItem) -> Unit
) {
    ZDSettingsSurfaceCard {
        LazyColumn {
            // For three accounts, lastIndex is 2, so dividers appear under rows 0 and 1 only.
            itemsIndexed(
                items = state.accounts,
                key = { _, item -> item.id }) { index, item ->
                AccountRow(
                    item,
                    item.id == state.currentId,
                    // No divider after the last account
                    index != state.accounts.lastIndex,
                    onClick = {
                        if (item.id != state.currentId) {
                            // Tapping the current account is ignored here, before the screen-level
                            // loading check runs.
                            onSelectAccount(item)
                        }
                    }
                )
            }
        }
    }
}
