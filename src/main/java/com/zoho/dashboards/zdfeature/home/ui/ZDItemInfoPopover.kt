/*
 * Builds an info popover: a sheet with a top bar (back plus an optional edit button) and up to two
 * outlined cards of label and value rows taken from InfoPopoverData. Each row gets its label from
 * a string resource chosen by its DisplayKey. Its value comes from resolveInfoValue, which formats
 * the two date keys from epoch millis and turns every other value into a string. URL rows can be
 * tapped to copy the shown text to the clipboard in a coroutine. copyToClipboardOrLog rethrows
 * cancellation and hands any other exception to a logger.
 */
package com.zoho.dashboards.zdfeature.home.ui

import android.content.ClipData
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.home.R
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import unnamed.ZDTextStyle
import unnamed.CardDecoration
import unnamed.ColorPalettes
import unnamed.DefaultPopoverStyle
import unnamed.DisplayKey
import unnamed.ResourceIcon
import unnamed.ExceptionMapper
import unnamed.IconButtonSize
import unnamed.InfoPopoverData
import unnamed.InfoRow
import unnamed.ZDTopBarStyle
import unnamed.ZDIconButton
import unnamed.ZDPopoverLayout
import unnamed.ZDText
import unnamed.ZDTopBar
import unnamed.cardDecoration
import unnamed.UrlKey
import unnamed.TitleKey
import unnamed.DescriptionKey
import unnamed.WorkspaceNameKey
import unnamed.OrganizationNameKey
import unnamed.CreatedOnKey
import unnamed.CreatedByKey
import unnamed.SharedByKey
import unnamed.LastModifiedOnKey
import unnamed.LastModifiedByKey

/**
 * Column widths, applied as dp in InfoDetailRow: 96 for the label and 13 for the colon. Every
 * value therefore starts at the same offset and fills the remaining width.
 */
private val InfoRowColonWidth = 13f
private val InfoRowLabelWidth = 96f

/**
 * onBack serves both as the top bar's navigation click and as the popover's dismiss request, so
 * either way of closing runs the same callback. The edit button appears only when onEdit is
 * non-null.
 */
@Composable
fun ZDItemInfoPopover(
    modifier: Modifier = Modifier,
    title: String,
    info: InfoPopoverData,
    onBack: () -> Unit,
    onEdit: (() -> Unit)? = null
) {
    // The header slot is left empty, so the popover shows only the top bar and the content.
    ZDPopoverLayout(
        modifier,
        DefaultPopoverStyle,
        { InfoPopoverTopBar(title, onBack, onEdit) },
        true,
        header = {},
        onDismissRequest = onBack,
        content = { InfoPopoverContent(info) }
    )
}

@Composable
private fun InfoPopoverTopBar(title: String, onBack: () -> Unit, onEdit: (() -> Unit)?) {
    // When onEdit is null, the actions slot draws nothing, leaving only the title and the
    // navigation control.
    ZDTopBar(
        Modifier.testTag("zd_home_info_popover_top_bar"),
        title,
        ZDTopBarStyle.Sheet,
        onNavigationClick = onBack,
        actions = {
            if (onEdit != null) EditIconButton(onClick = onEdit)
        }
    )
}

@Composable
internal fun InfoPopoverContent(info: InfoPopoverData) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .testTag("zd_home_info_sheet"),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Primary rows come before secondary rows. An empty list produces no card, so the 24dp
        // spacing falls only between cards that exist, and with both lists empty the column is
        // blank.
        listOf(info.primaryRows, info.secondaryRows).forEach { list ->
            if (list.isNotEmpty()) InfoDetailCard(list)
        }
    }
}

@Composable
private fun EditIconButton(onClick: () -> Unit) {
    val colors = ColorPalettes.LOCAL_COLORS.current
    // Read during composition, because the button's description needs a resolved string rather
    // than a resource id.
    val stringResource = stringResource(id = R.string.zd_info_edit)

    // RoundedCornerShape(50) is a percentage, so the 40dp button gets fully rounded corners.
    ZDIconButton(
        Modifier.size(40.dp),
        onClick,
        ResourceIcon(com.zoho.dashboards.zdresources.R.drawable.zd_edit),
        "zd_home_info_popover_edit",
        IconButtonSize.Large,
        shape = RoundedCornerShape(50),
        tint = colors.iconColor,
        contentDescription = stringResource
    )
}

/**
 * The outline and the fill share one 24dp-rounded shape so that their corners line up.
 */
@Composable
private fun InfoDetailCard(items: List<InfoRow>) {
    val colors = ColorPalettes.LOCAL_COLORS.current
    val shape = RoundedCornerShape(24.dp)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .cardDecoration(CardDecoration.Outlined, shape)
            .background(colors.cardBackground, shape = shape)
            .padding(16.dp)
    ) {
        items.forEach { row ->
            InfoDetailRow(row)
        }
    }
}

@Composable
internal fun InfoDetailRow(item: InfoRow) {
    val colors = ColorPalettes.LOCAL_COLORS.current
    val key = item.key
    val label = resolveDisplayKey(key)
    // The first entry of the configuration's locale list decides month names in dates, and the
    // zone is the device default.
    val locale = LocalConfiguration.current.locales[0]
    val valueText = resolveInfoValue(key, item.value, locale, ZoneId.systemDefault())
    // A row counts as a URL by its key, not by what its value looks like. Only UrlKey rows get the
    // accent color and the copy click.
    val isUrl = key is UrlKey
    val valueColor = if (isUrl) colors.accent else colors.textPrimary
    val clipboard = LocalClipboard.current
    // This scope belongs to the row's composition, so leaving composition cancels a pending copy;
    // copyToClipboardOrLog lets that cancellation through.
    val scope = rememberCoroutineScope()
    // Resolved here because the onClick lambda below is not composable and cannot call
    // stringResource.
    val copyA11yLabel = stringResource(id = R.string.zd_info_copy_url)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Labels wrap to at most two lines and then end with an ellipsis.
        ZDText(
            Modifier.width(InfoRowLabelWidth.dp),
            label,
            ZDTextStyle.Body,
            colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        ZDText(
            Modifier.width(InfoRowColonWidth.dp),
            ":",
            ZDTextStyle.Body,
            colors.textPrimary,
            maxLines = 1
        )
        // URL values copy themselves to the clipboard when tapped
        val urlModifier = if (isUrl) {
            Modifier
                .weight(1f)
                .clickable(
                    onClickLabel = copyA11yLabel,
                    role = Role.Button,
                    onClick = {
                        scope.launch {
                            // The copied text is valueText, the exact string shown in the row, not
                            // the raw value.
                            copyToClipboardOrLog(
                                copy = {
                                    clipboard.setClipEntry(
                                        ClipEntry(ClipData.newPlainText("", valueText))
                                    )
                                },
                                onFailure = { e ->
                                    ExceptionMapper.logError(e, "ZDItemInfoPopover", "Failed to copy URL to clipboard")
                                }
                            )
                        }
                    }
                )
        } else {
            // Non-URL rows keep the same weight, so their values line up with URL rows.
            Modifier.weight(1f)
        }
        ZDText(
            urlModifier,
            valueText,
            ZDTextStyle.Body,
            valueColor,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Runs copy and passes any Exception other than cancellation to onFailure, so a clipboard failure
 * does not crash the click coroutine. Throwables that are not Exceptions still propagate.
 */
internal suspend fun copyToClipboardOrLog(
    copy: suspend () -> Unit,
    onFailure: (Exception) -> Unit
) {
    try {
        copy()
    } catch (e: CancellationException) {
        // Cancellation must keep propagating to the coroutine
        throw e
    } catch (e: Exception) {
        // onFailure is not a suspend function and runs on the calling coroutine.
        onFailure(e)
    }
}

/**
 * For example, 0L with an English locale and UTC gives "01 Jan 1970". The MMM month name follows
 * the given locale.
 */
private fun formatInfoDate(epochMillis: Long, locale: Locale, zoneId: ZoneId): String {
    // withZone is needed because an Instant has no calendar fields; without a zone, formatting
    // day, month and year from it throws.
    val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy", locale).withZone(zoneId)
    return formatter.format(Instant.ofEpochMilli(epochMillis))
}

@Composable
private fun resolveDisplayKey(key: DisplayKey): String {
    // The when has no else branch, so it compiles only while these ten keys cover every
    // DisplayKey.
    return when (key) {
        TitleKey -> stringResource(R.string.zd_info_title)
        DescriptionKey -> stringResource(R.string.zd_info_description)
        WorkspaceNameKey -> stringResource(R.string.zd_info_workspace_name)
        OrganizationNameKey -> stringResource(R.string.zd_info_organization_name)
        CreatedOnKey -> stringResource(R.string.zd_info_created_on)
        CreatedByKey -> stringResource(R.string.zd_info_created_by)
        SharedByKey -> stringResource(R.string.zd_info_shared_by)
        LastModifiedOnKey -> stringResource(R.string.zd_info_last_modified_on)
        LastModifiedByKey -> stringResource(R.string.zd_info_last_modified_by)
        UrlKey -> stringResource(R.string.zd_info_url_or_permalink)
    }
}

/**
 * Not composable and has defaults, so it can run outside composition. For the two date keys the
 * value must be a Long; any other type fails the cast with ClassCastException.
 */
fun resolveInfoValue(
    key: DisplayKey,
    value: Any,
    locale: Locale = Locale.getDefault(),
    zoneId: ZoneId = ZoneId.systemDefault()
): String {
    return when (key) {
        // Both the created and the last-modified dates use the same dd MMM yyyy format; every
        // other key shows value.toString().
        CreatedOnKey, LastModifiedOnKey -> formatInfoDate(value as Long, locale, zoneId)
        else -> value.toString()
    }
}
