/*
 * Composables that build the pieces of the settings screens: a privacy header card, rounded
 * section cards with captions, toggle and navigation rows, a fixed-width modal dialog and a detail
 * top bar. ZDSettingsSectionWithDescription nests the caller's rows inside ZDSettingsSectionCard
 * and places a caption underneath. Both row composables go through ZDSettingsNoRippleListItem,
 * which removes the ripple, and both take their colors from zdSettingsListItemColors. The previews
 * render the same content twice, once with LocalIsDarkMode set to false and once set to true.
 */
@file:JvmName("ZDSettingsSectionComponentsKt")

package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.zoho.dashboards.zdfeature.settings.R
import unnamed.LocalIsDarkMode
import androidx.compose.ui.window.Dialog
import unnamed.ZDListItem
import unnamed.ZDListItemColors
import unnamed.ZDListItemTrailing
import unnamed.ZDText
import unnamed.ZDTextStyle
import unnamed.ZDTheme
import unnamed.ZDTopAppBar
import unnamed.zdListItemColors

/**
 * Sizes are kept as Float and turned into Dp with .dp where they are used, so 80f gives an 80 dp
 * square icon.
 */
private const val HEADER_ICON_SIZE = 80f

/**
 * Caps the description width so that long text wraps within 300 dp instead of running the full
 * card width.
 */
private const val HEADER_TEXT_MAX_WIDTH = 300f

/**
 * The modal surface keeps this width whatever the screen width is.
 */
private const val MODAL_CARD_WIDTH = 312f

@Composable
fun ZDPrivacyHeaderCard(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    val colors = ZDTheme.colors
    
    // Modifier order matters here. Clipping comes before the background so the fill follows the 24
    // dp corners, and the padding comes after it so the spacing sits inside the colored area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(colors.componentPrimary)
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.zd_manage_privacy),
            contentDescription = stringResource(R.string.zd_settings_privacy_shield_content_desc),
            modifier = Modifier.size(HEADER_ICON_SIZE.dp),
        )
        
        ZDText(
            text = title,
            style = ZDTextStyle.TitleLarge,
            textAlign = TextAlign.Center,
        )
        
        // The width is capped only. Text narrower than 300 dp stays centered because the column
        // aligns its children horizontally.
        ZDText(
            text = description,
            style = ZDTextStyle.BodyTextMediumSmall,
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
            modifier = Modifier.widthIn(max = HEADER_TEXT_MAX_WIDTH.dp),
        )
    }
}

@Composable
fun ZDSettingsSectionCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The card clips but paints no background. The rows supply their own componentPrimary
    // container through zdSettingsListItemColors, and the clip rounds their outer corners.
    val sectionShape: Shape = RoundedCornerShape(32.dp)
    
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(sectionShape),
        content = content,
    )
}

@Composable
fun ZDSettingsSectionDescription(
    text: String,
    modifier: Modifier = Modifier,
) {
    ZDText(
        text = text,
        style = ZDTextStyle.Caption,
        color = ZDTheme.colors.textSecondary,
        modifier = modifier.padding(horizontal = 16.dp),
    )
}

@Composable
fun ZDSettingsSectionWithDescription(
    description: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // This padding is applied after the caller's modifier, so it adds 8 dp above and below the
    // whole group. spacedBy puts 8 dp between the card and the caption.
    Column(
        modifier = modifier
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The caller's modifier is not passed on to the card; it applies only to the outer column.
        ZDSettingsSectionCard(content = content)
        ZDSettingsSectionDescription(text = description)
    }
}

@Composable
fun ZDSettingsSurfaceCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(26.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Unlike ZDSettingsSectionCard, this Surface paints componentPrimary itself and clips to the
    // given shape, which is 26 dp by default.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        color = ZDTheme.colors.componentPrimary,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            content = content,
        )
    }
}

@Composable
fun ZDSettingsToggleRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isLast: Boolean = false,
) {
    // The row keeps no state of its own. A tap reports the inverse of checked, so when checked is
    // true the callback receives false. The switch changes only after the caller passes the new
    // value back in.
    ZDSettingsNoRippleListItem {
        ZDListItem(
            modifier = modifier,
            headlineContent = label,
            trailingContent = ZDListItemTrailing.Switch(checked),
            isLast = isLast,
            colors = zdSettingsListItemColors(),
            onClick = { onCheckedChange(!checked) },
        )
    }
}

@Composable
fun ZDSettingsNavRow(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLast: Boolean = false,
) {
    // Uses the same no-ripple wrapper and list colors as the toggle row, with a navigation
    // trailing in place of the switch.
    ZDSettingsNoRippleListItem {
        ZDListItem(
            modifier = modifier,
            headlineContent = label,
            trailingContent = ZDListItemTrailing.Navigation,
            isLast = isLast,
            colors = zdSettingsListItemColors(),
            onClick = onClick,
        )
    }
}

@Composable
fun ZDSettingsModalCard(
    onDismiss: () -> Unit,
    dialogBody: @Composable ColumnScope.() -> Unit,
    buttons: @Composable ColumnScope.() -> Unit,
) {
    // With the default DialogProperties, a back press or a tap outside the dialog calls onDismiss.
    // Closing the dialog is up to the caller.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(),
    ) {
        Surface(
            modifier = Modifier.width(MODAL_CARD_WIDTH.dp),
            shape = RoundedCornerShape(40.dp),
            color = ZDTheme.colors.componentPrimary,
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The body is padded by 24 dp and 16 dp, centered, and spaced by 8 dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    dialogBody()
                }
                // The buttons column has no padding, so the buttons reach the card's edges.
                Column(modifier = Modifier.fillMaxWidth()) {
                    buttons()
                }
            }
        }
    }
}

@Composable
fun ZDSettingsDetailTopAppBar(
    title: String,
    backEnabled: Boolean,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    trailingContent: (@Composable (RowScope.() -> Unit))? = null,
) {
    // Without a back button, a placeholder keeps the title layout balanced
    val resolvedTrailingContent: (@Composable (RowScope.() -> Unit))? = trailingContent ?: if (!backEnabled) {
        {
            // A caller-supplied trailingContent always wins. This spacer is used only when the
            // back button is disabled and no trailing content is given. With backEnabled false and
            // trailingContent null, actions gets the spacer; with backEnabled true and
            // trailingContent null, actions is null.
            Spacer(modifier = Modifier.size(48.dp))
        }
    } else {
        null
    }
    
    // takeIf gives null when back is disabled, so ZDTopAppBar receives no navigation handler in
    // that case.
    ZDTopAppBar(
        modifier = modifier,
        title = title,
        onNavigationClick = onBackClick.takeIf { backEnabled },
        actions = resolvedTrailingContent,
    )
}

/**
 * This must be composable because it reads ZDTheme.colors. Each row calls it during its own
 * composition.
 */
@Composable
fun zdSettingsListItemColors(): ZDListItemColors {
    val colors = ZDTheme.colors
    return zdListItemColors(
        leadingIconColor = colors.textSecondary,
        trailingContentColor = colors.accentPrimary,
        containerColor = colors.componentPrimary,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ZDSettingsNoRippleListItem(
    content: @Composable () -> Unit,
) {
    // Setting LocalRippleConfiguration to null turns off the ripple for everything inside content.
    // The opt-in is needed because this API is experimental.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        content()
    }
}

/**
 * Shared preview body with a header and a section holding one toggle row. That row is marked
 * isLast because it is the only one.
 */
@Composable
private fun ZDSettingsSectionComponentsPreviewContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ZDTheme.colors.bgPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        ZDPrivacyHeaderCard(
            title = "Manage Privacy",
            description = "Control privacy and security options for your account.",
        )
        
        ZDSettingsSectionWithDescription(
            description = "Choose how privacy preferences are applied.",
        ) {
            ZDSettingsToggleRow(
                label = "Public profile metadata",
                checked = true,
                onCheckedChange = {},
                isLast = true,
            )
        }
    }
}

/**
 * Renders the shared preview body with LocalIsDarkMode set to false.
 */
@Preview(showBackground = true, name = "Settings Section Components Light")
@Composable
private fun ZDSettingsSectionComponentsPreviewLight() {
    CompositionLocalProvider(LocalIsDarkMode provides false) {
        ZDSettingsSectionComponentsPreviewContent()
    }
}

/**
 * Renders the same body with LocalIsDarkMode set to true, so both themes can be compared.
 */
@Preview(showBackground = true, name = "Settings Section Components Dark")
@Composable
private fun ZDSettingsSectionComponentsPreviewDark() {
    CompositionLocalProvider(LocalIsDarkMode provides true) {
        ZDSettingsSectionComponentsPreviewContent()
    }
}
