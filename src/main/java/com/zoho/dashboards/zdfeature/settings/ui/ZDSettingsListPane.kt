/*
 * Renders the settings list pane in Compose: a top bar, then a scrolling column with a profile
 * card, a theme mode selector, a card of menu rows and a separate sign-out card.
 * ZDSettingsListPane passes state and callbacks down to the private cards. A non-null
 * selectedDestination is treated as the two-pane layout, which hides trailing indicators and
 * highlights the row whose action maps to that destination. Sign out is filtered out of the menu
 * card and drawn by SignOutCard, which keeps its own dialog state: a tap shows a confirmation, and
 * confirming switches to a loading dialog before onItemClick runs. Private extensions map actions
 * to icon and label resources and destinations to test tags.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.settings.R
import unnamed.NoTrailingContent
import unnamed.ResourceIcon
import unnamed.SettingsTrailingContent
import unnamed.ZDIcon
import unnamed.ZDIconSize
import unnamed.ZDMenuItem as ZDMenuItemData
import unnamed.ZDMenuRow as ZDMenuItem
import unnamed.ZDMenuItemDefaults
import unnamed.ZDText
import unnamed.ZDTextStyle
import unnamed.UserAvatar
import unnamed.UrlAvatarVariant

@Composable
private fun MenuItemsCard(
    state: ZDSettingsState,
    destination: ZDSettingsDestination?,
    onItemClick: (ZDSettingsItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Sign out is shown in its own card below the menu.
    var menuItems = state.items.filter { it.action != ZDSettingsAction.SignOut }
    // When every item is SignOut, or the list is empty, this card emits nothing at all, not even
    // an empty surface.
    if (menuItems.isEmpty()) return
    // The two-pane flag only changes trailing content, through trailingForLayout; highlighting is
    // decided separately, per row, by comparing destinations.
    val isTwoPaneLayout = destination != null
    ZDSettingsSurfaceCard(modifier = modifier) {
        // Each row except the last draws a separator. The leading icon is 32dp with a null content
        // description, because the label beside it already carries the text.
        menuItems.forEachIndexed { index, item ->
            val isLastItem = index == menuItems.lastIndex
            // The default workspace row shows the workspace name from state instead of the item's
            // own description, and an empty name falls back to the "none" string. For every other
            // row, an empty description becomes null so the row gets no description line. In the
            // preview this row reads "Sales Dashboard".
            val description = if (item.action == ZDSettingsAction.DefaultWorkspace) {
                state.defaultWorkspaceName.ifEmpty { stringResource(id = R.string.zd_settings_none) }
            } else {
                item.description.ifEmpty { null }
            }
            val colors = ZDSettingsColors.current
            // The ?. on rowTestTag shows this may be null for actions without a destination; such
            // rows get no test tag and no selection modifier.
            val itemDestination = item.action.toDestination()
            // In single-pane mode a row without a destination compares null with null and gets
            // true. settingsRowModifier returns a bare Modifier whenever the row destination is
            // null, so no highlight results.
            val isSelected = itemDestination == destination
            // Destructive items take the error colour for both the icon and the row content; all
            // others use primary.
            val iconTint = if (item.isDestructive) colors.error else colors.primary
            val contentColor = if (item.isDestructive) colors.error else colors.primary
            // ZDMenuItem here is the imported alias of ZDMenuRow, and ZDMenuItemData is the alias
            // of ZDMenuItem.
            ZDMenuItem(
                modifier = settingsRowModifier(
                    destination = itemDestination,
                    isSelected = isSelected,
                    selectedBackground = colors.selected
                ),
                item = ZDMenuItemData(
                    label = stringResource(id = item.action.labelRes()),
                    description = description,
                    leadingIcon = {
                        Icon(
                            painter = painterResource(id = item.action.iconRes()),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint = iconTint
                        )
                    },
                    trailing = item.trailingForLayout(isTwoPaneLayout),
                    showSeparator = !isLastItem,
                    testTag = itemDestination?.rowTestTag(),
                    onClick = {
                        onItemClick(item)
                    }
                ),
                colors = ZDMenuItemDefaults.colors(contentColor, colors.secondaryContent)
            )
        }
    }
}

/**
 * Draws one switch per theme mode inside a rounded surface. Selection is a plain equality against
 * the given mode, and a click only reports the mode, so the outline moves only after the caller
 * feeds the new mode back in.
 */
@Composable
private fun ModeSelectionCard(
    state: ZDSettingsThemeMode,
    onModeSelected: (ZDSettingsThemeMode) -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(26.dp),
        color = ZDSettingsColors.current.surface
    ) {
        Row(
            modifier = Modifier.padding(24.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Switches appear in the enum's declaration order, spread evenly across the row.
            for (mode in ZDSettingsThemeMode.entries) {
                ModeSwitchItem(
                    mode = mode,
                    isSelected = state == mode,
                    onClick = { onModeSelected(mode) }
                )
            }
        }
    }
}

@Composable
private fun ModeSwitchItem(
    mode: ZDSettingsThemeMode,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both when expressions list every mode with no else branch. Adding a ZDSettingsThemeMode
    // entry therefore fails to compile until it gets an icon and a label here.
    val iconRes = when (mode) {
        ZDSettingsThemeMode.Light -> R.drawable.zd_settings_light_theme
        ZDSettingsThemeMode.Dark -> R.drawable.zd_settings_dark_theme
        ZDSettingsThemeMode.Device -> R.drawable.zd_settings_device_theme
    }
    val label = when (mode) {
        ZDSettingsThemeMode.Light -> stringResource(R.string.zd_settings_theme_light)
        ZDSettingsThemeMode.Dark -> stringResource(R.string.zd_settings_theme_dark)
        ZDSettingsThemeMode.Device -> stringResource(R.string.zd_settings_theme_device)
    }
    // The whole column, tile and label together, is the tap target. Passing a null indication
    // removes the ripple, so the border is the only visual feedback.
    Column(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The selected mode gets an outline around its preview tile.
        Box(
            modifier = Modifier
                .size(60.dp)
                .then(
                    if (isSelected) {
                        // The 60dp outer box holds a 48dp tile, so the 1dp outline sits 6dp
                        // outside the tile on each side. Unselected modes keep the same 60dp
                        // footprint, so the layout does not shift when the selection changes.
                        Modifier.border(1.dp, ZDSettingsColors.current.primary, RoundedCornerShape(16.dp))
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(ZDSettingsColors.current.iconBackground),
                contentAlignment = Alignment.Center
            ) {
                // The icon reuses the label as its content description, even though the same label
                // is also drawn as text below it.
                ZDIcon(
                    icon = ResourceIcon(iconRes),
                    contentDescription = label,
                    size = ZDIconSize.Large,
                    tint = ZDSettingsColors.current.primary
                )
            }
        }
        ZDText(text = label, style = ZDTextStyle.Label)
    }
}

/**
 * The avatar overlaps the card's top edge: the surface is pushed down 40dp and the 80dp avatar is
 * aligned to the top centre, so half of it sits above the card. The content's 56dp top padding
 * clears the avatar's lower 40dp plus 16dp of space.
 */
@Composable
private fun ProfileCard(state: ZDSettingsState, modifier: Modifier = Modifier) {
    // The avatar overlaps the top edge of the card.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp),
            shape = RoundedCornerShape(26.dp),
            color = ZDSettingsColors.current.surface
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 56.dp, end = 24.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ZDText(text = state.userName, style = ZDTextStyle.Title, textAlign = TextAlign.Center)
                    ZDText(
                        text = state.userEmail,
                        style = ZDTextStyle.Body,
                        color = ZDSettingsColors.current.secondaryText,
                        textAlign = TextAlign.Center
                    )
                }
                // The version is passed through the format string only when present; otherwise an
                // empty string is used so the join below drops it.
                val appVersionText = if (state.appVersion.isNotEmpty()) {
                    stringResource(id = R.string.zd_settings_app_version_format, state.appVersion)
                } else {
                    ""
                }
                // Empty parts are dropped before joining with " | ". With both parts present the
                // text is the formatted version, then " | Pixel 8 | Android 15" in the preview.
                // With only device info it is that alone, and with neither the row is skipped.
                val appVersionDeviceText = listOf(appVersionText, state.deviceInfo).filter { it.isNotEmpty() }.joinToString(" | ")
                if (appVersionDeviceText.isNotEmpty()) {
                    ZDText(
                        text = appVersionDeviceText,
                        style = ZDTextStyle.Body,
                        color = ZDSettingsColors.current.secondaryText,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // Declared after the Surface so that it draws on top of it. The URL and headers are passed
        // together to the avatar variant.
        UserAvatar(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .shadow(8.dp, CircleShape),
            variant = UrlAvatarVariant(state.avatarUrl, state.avatarHeaders),
            size = 80.dp
        )
    }
}

/**
 * Renders the sign-out row and owns its confirmation flow. If state has no SignOut item, nothing
 * is drawn and no dialog can appear.
 */
@Composable
private fun SignOutCard(
    state: ZDSettingsState,
    selectedDestination: ZDSettingsDestination?,
    onItemClick: (ZDSettingsItem) -> Unit,
    modifier: Modifier = Modifier
) {
    val item = state.items.firstOrNull { it.action == ZDSettingsAction.SignOut }
        ?: return
    // Held with remember, so the state lives only while this card stays in composition. Nothing in
    // this code moves it out of Loading once it gets there.
    var dialogState by remember { mutableStateOf(SignOutDialogState.Hidden) }
    val isTwoPaneLayout = selectedDestination != null
    when (dialogState) {
        // The state is set to Loading before onItemClick runs, so the loading dialog replaces the
        // confirmation on the next recomposition.
        SignOutDialogState.Confirmation -> ZDSettingsSignOutConfirmationDialog(
            onDismiss = { dialogState = SignOutDialogState.Hidden },
            onConfirm = {
                dialogState = SignOutDialogState.Loading
                onItemClick(item)
            }
        )

        // The loading dialog takes no callbacks, so the user cannot dismiss it from here.
        SignOutDialogState.Loading -> ZDSettingsSignOutLoadingDialog()
        SignOutDialogState.Hidden -> Unit
    }
    ZDSettingsSurfaceCard(modifier = modifier) {
        val colors = ZDSettingsColors.current
        val iconTint = if (item.isDestructive) colors.error else colors.primary
        val contentColor = if (item.isDestructive) colors.error else colors.primary
        // The sign-out row uses a fixed tag because rowTestTag covers destinations only. It never
        // receives the selected background and never shows a separator.
        ZDMenuItem(
            modifier = Modifier.testTag("zd_settings_row_sign_out"),
            item = ZDMenuItemData(
                label = stringResource(id = item.action.labelRes()),
                description = item.description.ifEmpty { null },
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = item.action.iconRes()),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = iconTint
                    )
                },
                trailing = item.trailingForLayout(isTwoPaneLayout),
                showSeparator = false,
                testTag = "zd_settings_row_sign_out",
                onClick = { dialogState = SignOutDialogState.Confirmation }
            ),
            colors = ZDMenuItemDefaults.colors(contentColor, colors.secondaryContent)
        )
    }
}

/**
 * Public entry point for the settings list. Callbacks pass straight through: theme changes go to
 * ModeSelectionCard, and item clicks go to both cards, with sign out reaching onItemClick only
 * after confirmation.
 */
@Composable
fun ZDSettingsListPane(
    state: ZDSettingsState,
    selectedDestination: ZDSettingsDestination?,
    onThemeModeChange: (ZDSettingsThemeMode) -> Unit,
    onItemClick: (ZDSettingsItem) -> Unit,
    onBack: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ZDSettingsColors.current.background)
    ) {
        ZDSettingsTopBar(
            title = stringResource(R.string.zd_settings_title),
            titleStyle = ZDTextStyle.TitleLarge,
            onBack = onBack,
        )

        // Fills the space under the top bar and scrolls, with 24dp between sections.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Together with the 24dp spacing, this gives the profile card 40dp above it, which
            // leaves room for the avatar that rises above the card.
            Spacer(modifier = Modifier.height(16.dp))

            ProfileCard(state)

            ModeSelectionCard(state.themeMode, onThemeModeChange)

            // Nested with a tighter 8dp gap so that the menu card and the sign-out card read as
            // one group.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                MenuItemsCard(
                    state = state,
                    destination = selectedDestination,
                    onItemClick = onItemClick
                )

                SignOutCard(
                    state = state,
                    selectedDestination = selectedDestination,
                    onItemClick = onItemClick
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * A non-null selectedDestination renders the two-pane variant: trailing indicators are hidden and
 * the row mapped to About is highlighted. The SignOut item goes to its own card.
 */
@Composable
@Preview
private fun ZDSettingsListPanePreview() {
    val state = ZDSettingsState(
        userName = "Jane Doe",
        userEmail = "jane@example.com",
        appVersion = "5.2.1",
        deviceInfo = "Pixel 8 | Android 15",
        defaultWorkspaceName = "Sales Dashboard",
        items = listOf(
            ZDSettingsItem(action = ZDSettingsAction.DefaultWorkspace),
            ZDSettingsItem(action = ZDSettingsAction.ProductSettings),
            ZDSettingsItem(action = ZDSettingsAction.Feedback),
            ZDSettingsItem(action = ZDSettingsAction.About),
            ZDSettingsItem(action = ZDSettingsAction.SignOut, isDestructive = true),
        ),
    )
    ZDSettingsListPane(
        state = state,
        selectedDestination = ZDSettingsDestination.About,
        onThemeModeChange = {},
        onItemClick = {},
        onBack = {}
    )
}

/**
 * Maps each action to its drawable. The DefaultWorkspace and About icons come from the zdresources
 * module's R, and NavigateBack and SelectThemeMode reuse the product-settings icon. The when has
 * no else branch, so a new action must be added here.
 */
private fun ZDSettingsAction.iconRes(): Int = when (this) {
    ZDSettingsAction.SwitchAccount -> R.drawable.zd_settings_switch_account
    ZDSettingsAction.DefaultWorkspace -> com.zoho.dashboards.zdresources.R.drawable.zd_default_icon
    ZDSettingsAction.ProductSettings -> R.drawable.zd_settings_product_settings
    ZDSettingsAction.NotificationPreference -> R.drawable.zd_settings_notification_preferences
    ZDSettingsAction.PrivacySecurity -> R.drawable.zd_settings_privacy_security
    ZDSettingsAction.Feedback -> R.drawable.zd_settings_feedback
    ZDSettingsAction.RateOurApp -> R.drawable.zd_settings_rate_our_app
    ZDSettingsAction.SampleGallery -> R.drawable.zd_settings_sample_gallery
    ZDSettingsAction.Tips -> R.drawable.zd_settings_tips
    ZDSettingsAction.WhatsNew -> R.drawable.zd_settings_whatsnew
    ZDSettingsAction.CloseAccount -> R.drawable.zd_settings_close_account
    ZDSettingsAction.PlanFormats -> R.drawable.zd_settings_plan_license
    ZDSettingsAction.About -> com.zoho.dashboards.zdresources.R.drawable.zd_info_icon
    ZDSettingsAction.SignOut -> R.drawable.zd_settings_signout
    ZDSettingsAction.NavigateBack -> R.drawable.zd_settings_product_settings
    is ZDSettingsAction.SelectThemeMode -> R.drawable.zd_settings_product_settings
}

/**
 * Maps each action to its menu label. NavigateBack and SelectThemeMode reuse the About label. Like
 * iconRes, this when has no else branch.
 */
private fun ZDSettingsAction.labelRes(): Int = when (this) {
    ZDSettingsAction.SwitchAccount -> R.string.zd_settings_menu_switch_account
    ZDSettingsAction.DefaultWorkspace -> R.string.zd_settings_menu_default_workspace
    ZDSettingsAction.ProductSettings -> R.string.zd_settings_menu_product_settings
    ZDSettingsAction.NotificationPreference -> R.string.zd_settings_menu_notification_preference
    ZDSettingsAction.PrivacySecurity -> R.string.zd_settings_menu_privacy_security
    ZDSettingsAction.Feedback -> R.string.zd_settings_menu_feedback
    ZDSettingsAction.RateOurApp -> R.string.zd_settings_menu_rate_our_app
    ZDSettingsAction.SampleGallery -> R.string.zd_settings_menu_sample_gallery
    ZDSettingsAction.Tips -> R.string.zd_settings_menu_tips
    ZDSettingsAction.WhatsNew -> R.string.zd_settings_menu_whats_new
    ZDSettingsAction.CloseAccount -> R.string.zd_settings_menu_close_account
    ZDSettingsAction.PlanFormats -> R.string.zd_settings_menu_plan_license
    ZDSettingsAction.About -> R.string.zd_settings_menu_about
    ZDSettingsAction.SignOut -> R.string.zd_settings_menu_sign_out
    ZDSettingsAction.NavigateBack -> R.string.zd_settings_menu_about
    is ZDSettingsAction.SelectThemeMode -> R.string.zd_settings_menu_about
}

/**
 * Test tag for each destination, used by settingsRowModifier. Sign out is not a destination, so
 * its tag is written directly in SignOutCard.
 */
private fun ZDSettingsDestination.rowTestTag(): String = when (this) {
    ZDSettingsDestination.DefaultWorkspace -> "zd_settings_row_default_workspace"
    ZDSettingsDestination.ProductSettings -> "zd_settings_row_product_settings"
    ZDSettingsDestination.SwitchAccount -> "zd_settings_row_switch_account"
    ZDSettingsDestination.About -> "zd_settings_row_about"
    ZDSettingsDestination.PrivacySecurity -> "zd_settings_row_privacy_security"
    ZDSettingsDestination.SampleGallery -> "zd_settings_row_sample_gallery"
    ZDSettingsDestination.NotificationPreferences -> "zd_settings_row_notification_preference"
}

// In the two-pane layout the detail is shown beside the list, so rows carry no trailing indicator.
private fun ZDSettingsItem.trailingForLayout(isTwoPaneLayout: Boolean): SettingsTrailingContent {
    // In single-pane layout the row keeps the trailing content that the item carries.
    if (isTwoPaneLayout) return NoTrailingContent
    return trailing
}

/**
 * Adds the test tag, the selected accessibility state, and, when selected, the selected
 * background. Rows without a destination get a plain Modifier.
 */
private fun settingsRowModifier(
    destination: ZDSettingsDestination?,
    isSelected: Boolean,
    selectedBackground: Color
): Modifier {
    if (destination == null) return Modifier
    return Modifier
        .testTag(destination.rowTestTag())
        .semantics { selected = isSelected }
        .then(
            if (isSelected) {
                Modifier.background(selectedBackground)
            } else {
                Modifier
            }
        )
}
