/*
 * Draws one card in the home list for a workspace, dashboard, report or folder reference, and
 * formats the folder item count and the relative-time text the card shows. ZDHomeItemCard builds a
 * clipped, bordered, clickable box and turns every tap and menu choice into a ZDHomeItemUiAction
 * passed to actions.onAction. The only state it keeps is the more menu's expanded flag, which it
 * hands down to CardDetailsRow. Plain predicate functions such as isEmptyFolderCard,
 * hasVisibleCardDetailsRow and shouldShowSharedRow decide what is drawn. Time strings are resolved
 * during composition and passed into formatRelativeTime, which takes an injectable current time.
 */
package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.home.R
import com.zoho.dashboards.zdresources.R as ZDResourcesR
import unnamed.AvatarInitials
import unnamed.CaptionTextStyle
import unnamed.IconSize
import unnamed.LocalZDColors
import unnamed.MetaTextStyle
import unnamed.ProfileAvatar
import unnamed.ResourceIcon
import unnamed.StyledText
import unnamed.TagTextStyle
import unnamed.TitleTextStyle
import unnamed.DashboardMeta
import unnamed.FolderMeta
import unnamed.ItemRef
import unnamed.ReportItemMeta
import unnamed.WorkspaceMeta
import unnamed.ZDIcon
import unnamed.renderIconButton

/** Alpha applied to a folder card that contains no items. */
const val EMPTY_FOLDER_CARD_ALPHA = 0.5f

/**
 * The clip, background and border all use this one shape, so the fill, the outline and the click
 * ripple share the same rounded outline.
 */
private val CardShape = RoundedCornerShape(16.dp)

/** Size of the square slot that hosts the data-type icon and the more icon. */
private val DataTypeIconSlotSize = 32.dp

/** Pill shape for tag chips. */
private val TagPillShape = RoundedCornerShape(24.dp)

/** Max width of a tag chip; the label is truncated with an ellipsis. */
private val TagPillMaxWidth = 80.dp

/** Small circular color dot inside tag chips. */
private val TagColorDotSize = 12.dp

private val DefaultMarkerYellow = Color(0xFFDDA600)

/**
 * Only the trailing corners are rounded. The leading side of the stripe sits on the card edge,
 * where the outer clip already supplies the card's own rounding.
 */
private val DefaultMarkerShape = RoundedCornerShape(
    topEnd = 4.dp,
    bottomEnd = 4.dp,
)

/**
 * Size of the shared-by owner avatar drawn in CardMetadata.
 */
private val CardOwnerAvatarSize = 24.dp

/**
 * Custom semantics property holding the alpha the card was drawn with. The alpha draw modifier
 * does not expose this value in the semantics tree, so ZDHomeItemCard also writes it here through
 * the delegated extension property below.
 */
val HomeItemCardAlphaKey = SemanticsPropertyKey<Float>("HomeItemCardAlpha")

/**
 * && binds tighter than ||, so this is true only for a default workspace or a default folder.
 * Smart casts make isDefault readable in each branch. Dashboards and reports never get the marker.
 */
private fun isDefaultContainer(item: ItemRef): Boolean {
    return item is WorkspaceMeta && item.isDefault || item is FolderMeta && item.isDefault
}

/** True for a folder card whose folder holds no items. */
fun isEmptyFolderCard(item: ItemRef): Boolean {
    // Only a FolderMeta whose itemCount is exactly 0 counts as empty. A folder with any other
    // count, and any non-folder item, returns false.
    if (item !is FolderMeta || item.itemCount != 0) return false
    return true
}

/**
 * For example, a folder with itemCount 0 gives 0.5f, while a folder with 3 items or any dashboard
 * gives 1f.
 */
fun homeItemCardAlpha(item: ItemRef): Float =
    if (isEmptyFolderCard(item)) EMPTY_FOLDER_CARD_ALPHA else 1f

/**
 * Delegated to HomeItemCardAlphaKey, so an assignment inside a semantics block stores the value
 * under that key.
 */
var SemanticsPropertyReceiver.homeItemCardAlpha: Float by HomeItemCardAlphaKey

/**
 * All three conditions must hold. A shared item with an empty sharedBy shows no owner, so
 * CardMetadata only receives non-empty owner names.
 */
fun shouldShowSharedRow(showSharedInfo: Boolean, item: ItemRef): Boolean {
    return showSharedInfo && item.isShared && item.sharedBy.isNotEmpty()
}

/**
 * Predicts whether CardDetailsRow would draw anything, so the card can omit the whole row when it
 * would be empty. Folders always qualify because their metadata shows the item count. For example,
 * a dashboard with start and end both 0, no sharing, no tags and showMore false gives false.
 */
fun hasVisibleCardDetailsRow(
    item: ItemRef,
    showSharedInfo: Boolean,
    showTags: Boolean,
    showMore: Boolean,
): Boolean {
    return item is FolderMeta ||
        item.start > 0L ||
        item.end > 0L ||
        shouldShowSharedRow(showSharedInfo, item) ||
        (showTags && item.tags.isNotEmpty()) ||
        showMore
}

/**
 * An empty text gives '?'; "sales" gives 'S'.
 */
private fun firstInitialOrQuestionMark(text: String): Char {
    return text.firstOrNull()?.uppercaseChar() ?: '?'
}

/**
 * Home list card: a name row (type icon, name, optional parent folder, favourite star) followed by an
 * optional details row (metadata, tags, more menu). Default workspaces and folders get a yellow marker
 * on the leading edge.
 */
@Composable
fun ZDHomeItemCard(
    modifier: Modifier = Modifier,
    item: ItemRef,
    showSharedInfo: Boolean,
    showFavourite: Boolean = true,
    showTags: Boolean = true,
    showMore: Boolean = true,
    menuItemGroups: List<List<HomeItemMenuOption>>,
    actionsEnabled: Boolean = true,
    parentName: String? = null,
    actions: ZDHomeItemActions,
) {
    // Menu expansion is held here, above the details row, so CardDetailsRow stays stateless. The
    // state comes from plain remember, so it is lost when the card leaves composition.
    var showMoreExpanded by remember { mutableStateOf(false) }
    val colors = LocalZDColors.current
    // Resolved during composition and passed down, so formatRelativeTime needs no Compose context.
    val relativeTimeStrings = rememberRelativeTimeStrings()
    val isEmptyFolder = isEmptyFolderCard(item)
    val cardAlpha = homeItemCardAlpha(item)

    // Modifier order matters here. Alpha dims everything in the box, including the default marker.
    // The clip comes before the background, border and clickable, so the fill and the ripple stay
    // inside the rounded shape. IntrinsicSize.Min gives the box a bounded height, so the marker's
    // fillMaxHeight matches the column instead of stretching without limit.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .alpha(cardAlpha)
            .clip(CardShape)
            .background(colors.cardBackground, CardShape)
            .border(1.dp, colors.cardBorder, CardShape)
            .clickable(role = Role.Button) {
                // Folders send OpenFolder; every other item type sends Open.
                if (item is FolderMeta) {
                    actions.onAction(ZDHomeItemUiAction.OpenFolder(item))
                } else {
                    actions.onAction(ZDHomeItemUiAction.Open(item))
                }
            }
            .testTag(ZDHomeTestTags.itemCard(item.id))
            .semantics(mergeDescendants = true) {
                contentDescription = item.name
                // This assigns the semantics extension property, not the top-level function of the
                // same name, so the alpha lands under HomeItemCardAlphaKey.
                homeItemCardAlpha = cardAlpha
                // Empty folders are marked disabled in semantics, in addition to being dimmed.
                if (isEmptyFolder) {
                    disabled()
                }
            },
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The name row is always drawn. Its favourite star reports through the same actions
            // channel as the menu.
            CardNameRow(
                item = item,
                parentName = parentName,
                showFavourite = showFavourite,
                onToggleFavourite = { actions.onAction(ZDHomeItemUiAction.ToggleFavourite(item)) },
                actionsEnabled = actionsEnabled,
            )

            // Without this check, an empty tinted strip would appear under the name row for items
            // with nothing to show.
            if (hasVisibleCardDetailsRow(item, showSharedInfo, showTags, showMore)) {
                CardDetailsRow(
                    item = item,
                    showSharedInfo = showSharedInfo,
                    showTags = showTags,
                    showMore = showMore,
                    menuItemGroups = menuItemGroups,
                    isMenuExpanded = showMoreExpanded,
                    onMoreClick = { showMoreExpanded = true },
                    onDismissMenu = { showMoreExpanded = false },
                    actions = actions,
                    actionsEnabled = actionsEnabled,
                    relativeTimeStrings = relativeTimeStrings,
                )
            }
        }

        // Declared after the Column inside the Box, so the stripe draws on top at the leading edge
        // and spans the card's full height.
        if (isDefaultContainer(item)) {
            // Thin stripe on the leading edge marks the default workspace or folder.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .width(4.dp)
                    .fillMaxHeight()
                    .background(DefaultMarkerYellow, DefaultMarkerShape),
            )
        }
    }
}

/**
 * Details row: metadata, first tag chip, and the more icon with its menu.
 */
@Composable
private fun CardDetailsRow(
    item: ItemRef,
    showSharedInfo: Boolean,
    showTags: Boolean,
    showMore: Boolean,
    menuItemGroups: List<List<HomeItemMenuOption>>,
    isMenuExpanded: Boolean,
    onMoreClick: () -> Unit,
    onDismissMenu: () -> Unit,
    actions: ZDHomeItemActions,
    actionsEnabled: Boolean,
    relativeTimeStrings: ZDRelativeTimeStrings,
) {
    val colors = LocalZDColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.surfaceVariant)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the metadata take the leftover width, so the tag chips and the more icon
        // keep their natural widths at the end.
        CardMetadata(
            modifier = Modifier.weight(1f),
            item = item,
            showSharedInfo = showSharedInfo,
            relativeTimeStrings = relativeTimeStrings,
        )

        // Folders never show tags here, even when they have some. hasVisibleCardDetailsRow does
        // not exclude folders from its tag check, but folders already pass it through their item
        // count.
        if (showTags && item !is FolderMeta && item.tags.isNotEmpty()) {
            CardTags(item.tags)
        }

        if (showMore) {
            // Puts the more icon and its menu together in one Box.
            Box {
                MoreSlot(onClick = onMoreClick, itemId = item.id)
                // These arguments are positional. Their order must match ZDHomeItemMoreMenu's
                // parameters: the expanded flag, the groups, the enabled flag, one callback per
                // action, and the dismiss callback last. Swapping two lambdas would still compile
                // but would wire the wrong action.
                ZDHomeItemMoreMenu(
                    isMenuExpanded,
                    menuItemGroups,
                    actionsEnabled,
                    { actions.onAction(ZDHomeItemUiAction.ToggleFavourite(item)) },
                    { actions.onAction(ZDHomeItemUiAction.ToggleDefault(item)) },
                    { actions.onAction(ZDHomeItemUiAction.ShowInfo(item)) },
                    { actions.onAction(ZDHomeItemUiAction.ViewTrash(item)) },
                    { actions.onAction(ZDHomeItemUiAction.CreateFolder((item as? FolderMeta)?.id)) },
                    {
                        // Rename applies only to folders; for any other item this callback does
                        // nothing.
                        if (item is FolderMeta) {
                            actions.onAction(ZDHomeItemUiAction.RenameFolder(item))
                        }
                    },
                    { actions.onAction(ZDHomeItemUiAction.MoveToFolder(item)) },
                    { actions.onAction(ZDHomeItemUiAction.MoveToParentFolder(item)) },
                    { actions.onAction(ZDHomeItemUiAction.Delete(item)) },
                    onDismissMenu,
                )
            }
        }
    }
}

/** Metadata: folder item count for folders; otherwise optional shared-by owner and relative timestamp. */
@Composable
private fun CardMetadata(
    modifier: Modifier,
    item: ItemRef,
    showSharedInfo: Boolean,
    relativeTimeStrings: ZDRelativeTimeStrings,
) {
    val colors = LocalZDColors.current

    // Folders show only their pluralized item count and return early, with no owner or timestamp.
    if (item is FolderMeta) {
        val countText = formatFolderItemCount(item.itemCount)
        StyledText(
            modifier = modifier,
            text = countText,
            style = CaptionTextStyle,
            color = colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        return
    }

    // Prefers start and falls back to end; 0 means unknown. For example, start 0 and end 5000
    // gives 5000. Both at 0 gives 0, which formatRelativeTime turns into an empty string.
    val itemTimeMs = if (item.start > 0L) item.start else if (item.end > 0L) item.end else 0L
    val timeText = formatRelativeTime(itemTimeMs, relativeTimeStrings)
    val showShared = shouldShowSharedRow(showSharedInfo, item)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // sharedBy is non-empty here, because shouldShowSharedRow checks that.
        if (showShared) {
            // Owner avatar followed by "owner  |" before the timestamp.
            val initial = firstInitialOrQuestionMark(item.sharedBy)
                .toString()
            ProfileAvatar(
                content = AvatarInitials(initial),
                size = CardOwnerAvatarSize,
                textColor = colors.textSecondary,
                textStyle = MetaTextStyle,
                backgroundColor = colors.surfaceVariant,
            )
            StyledText(
                text = "${item.sharedBy}  |",
                style = MetaTextStyle,
                color = colors.textSecondary,
                maxLines = 1,
            )
        }
        // The timestamp takes the remaining width and ellipsizes. The owner text before it has no
        // overflow setting beyond a single line.
        StyledText(
            modifier = Modifier.weight(1f),
            text = timeText,
            style = MetaTextStyle,
            color = colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/** Item name row: type icon, name with optional parent folder line, and the favourite star. */
@Composable
private fun CardNameRow(
    item: ItemRef,
    parentName: String?,
    showFavourite: Boolean,
    onToggleFavourite: () -> Unit,
    actionsEnabled: Boolean,
) {
    val colors = LocalZDColors.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon sits in a fixed 32dp slot, the same size as the more icon, so the row edges
        // line up.
        ItemTypeIcon(item)
        // Weight 1 gives the name column all the free width, keeping the star at the end of the
        // row.
        Column(modifier = Modifier.weight(1f)) {
            StyledText(
                text = item.name,
                style = TitleTextStyle,
                color = colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (parentName != null) {
                // The parent folder name is inserted into a localized prefix string, not drawn as
                // it stands.
                val parentPrefix = stringResource(R.string.zd_folder_subfolder_prefix, parentName)
                StyledText(
                    text = parentPrefix,
                    style = CaptionTextStyle,
                    color = colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        // Only a filled star is ever shown here. A non-favourite item shows no star in this row.
        if (item.isFavorite && showFavourite) {
            FavoriteFilledSlot(
                onClick = {
                    if (actionsEnabled) {
                        // When actions are disabled, the star still draws and takes taps but does
                        // nothing.
                        onToggleFavourite()
                    }
                },
                itemId = item.id,
            )
        }
    }
}

/** Tag pills: first tag + "+N" for the rest. */
@Composable
private fun CardTags(tags: List<String>) {
    val colors = LocalZDColors.current
    // first() throws on an empty list. The only caller checks tags.isNotEmpty() first. For
    // example, ["a","b","c"] draws an "a" pill and then a "+2" pill.
    val firstTag = tags.first()
    val remaining = tags.size - 1
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TagPill(
            label = firstTag,
            dotColor = colors.surface,
            containerColor = colors.background,
            borderColor = colors.onBackground,
            textColor = colors.textSecondary,
        )
        if (remaining > 0) {
            val plusLabel = "+$remaining"
            TagCountPill(
                label = plusLabel,
                containerColor = colors.background,
                borderColor = colors.onBackground,
                textColor = colors.textSecondary,
            )
        }
    }
}

/** Data-type icon for the item: workspace, dashboard, report variant or folder. */
@Composable
internal fun ItemTypeIcon(item: ItemRef) {
    Box(
        modifier = Modifier.size(DataTypeIconSlotSize),
        contentAlignment = Alignment.Center,
    ) {
        // Used as a statement, so an item matching none of these branches leaves the slot empty.
        when (item) {
            is WorkspaceMeta -> TypeDrawable(ZDResourcesR.drawable.zd_datatype_workspace)
            is DashboardMeta -> TypeDrawable(ZDResourcesR.drawable.zd_datatype_dashboard)
            is ReportItemMeta -> ReportTypeIcon(item)
            is FolderMeta -> TypeDrawable(ZDResourcesR.drawable.zd_datatype_folder)
        }
    }
}

@Composable
private fun TypeDrawable(resId: Int) {
    // Color.Unspecified keeps the drawable's own colours. The null description leaves the spoken
    // label to the card's merged semantics, which is the item name.
    ZDIcon(
        icon = ResourceIcon(resId),
        contentDescription = null,
        size = IconSize.Large,
        tint = Color.Unspecified,
    )
}

/** Report icon chosen from the report's type. */
@Composable
internal fun ReportTypeIcon(item: ReportItemMeta) {
    when (reportIconVariant(item)) {
        ReportIconVariant.Pivot -> TypeDrawable(ZDResourcesR.drawable.zd_datatype_pivot)
        ReportIconVariant.Summary -> TypeDrawable(ZDResourcesR.drawable.zd_datatype_summary)
        ReportIconVariant.Query -> TypeDrawable(ZDResourcesR.drawable.zd_datatype_query)
        ReportIconVariant.Tabular -> TypeDrawable(ZDResourcesR.drawable.zd_datatype_tabular)
        ReportIconVariant.Data -> TypeDrawable(ZDResourcesR.drawable.zd_datatype_data)
        ReportIconVariant.Report -> TypeDrawable(ZDResourcesR.drawable.zd_datatype_report)
    }
}

private fun reportIconVariant(item: ReportItemMeta): ReportIconVariant {
    // Matching ignores case and finds substrings, so the order of the checks decides ties.
    // "PIVOT_REPORT" gives Pivot, because pivot is tested before report. Any other type containing
    // "REPORT" gives Tabular. Only the exact type "TABLE" gives Data; "TABLE_VIEW" or an empty
    // type falls through to Report.
    val typeUpper = item.type.uppercase()
    return when {
        typeUpper.contains("PIVOT") -> ReportIconVariant.Pivot
        typeUpper.contains("SUMMARY") -> ReportIconVariant.Summary
        typeUpper.contains("QUERY") -> ReportIconVariant.Query
        typeUpper.contains("REPORT") -> ReportIconVariant.Tabular
        typeUpper == "TABLE" -> ReportIconVariant.Data
        else -> ReportIconVariant.Report
    }
}

/** "+N" pill shown after the first tag. */
@Composable
private fun TagCountPill(label: String, containerColor: Color, borderColor: Color, textColor: Color) {
    // Unlike TagPill, this pill has no maximum width, so it grows with the digit count of N.
    Box(
        modifier = Modifier
            .height(20.dp)
            .background(containerColor, TagPillShape)
            .border(1.dp, borderColor, TagPillShape)
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        StyledText(
            text = label,
            style = TagTextStyle,
            color = textColor,
            maxLines = 1,
        )
    }
}

/** Tag chip: colour dot followed by the truncated label. */
@Composable
private fun TagPill(
    label: String,
    dotColor: Color,
    containerColor: Color,
    borderColor: Color,
    textColor: Color,
) {
    // The width is capped at TagPillMaxWidth, and the label ellipsizes inside that cap. The larger
    // end padding balances against the colour dot at the start.
    Row(
        modifier = Modifier
            .widthIn(max = TagPillMaxWidth)
            .height(20.dp)
            .background(containerColor, TagPillShape)
            .border(1.dp, borderColor, TagPillShape)
            .padding(start = 4.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot colour comes from CardTags, which passes colors.surface, so every first-tag chip
        // gets the same dot colour.
        Box(modifier = Modifier.size(TagColorDotSize).background(dotColor, CircleShape))

        StyledText(
            text = label,
            style = TagTextStyle,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/** Filled favourite star; tapping it removes the item from favourites. */
@Composable
private fun FavoriteFilledSlot(
    onClick: () -> Unit,
    itemId: Long,
) {
    renderIconButton(
        onClick = onClick,
        resourceBundle = ResourceIcon(R.drawable.zd_home_favorites_filled),
        testTag = ZDHomeTestTags.itemCardFav(itemId),
        size = IconSize.Large,
        tint = LocalZDColors.current.accent,
        contentDescription = stringResource(R.string.zd_home_cd_remove_from_favourites),
    )
}

/** Vertical three-dot icon that opens the more menu. */
@Composable
private fun MoreSlot(
    onClick: () -> Unit,
    itemId: Long,
) {
    // Sized to DataTypeIconSlotSize so it lines up with the type icon in the row above.
    renderIconButton(
        onClick = onClick,
        resourceBundle = ResourceIcon(R.drawable.zd_home_more_vertical),
        modifier = Modifier.size(DataTypeIconSlotSize),
        testTag = ZDHomeTestTags.itemCardMore(itemId),
        contentDescription = stringResource(R.string.zd_home_cd_more_options),
    )
}

/** Formats the folder item count with pluralization. */
@Composable
fun formatFolderItemCount(count: Int): String = pluralStringResource(
    R.plurals.zd_home_folder_item_count,
    count,
    count,
)

/**
 * 24 × 60 × 60 × 1000 milliseconds.
 */
private const val MS_PER_DAY = 86_400_000L

/**
 * Formats a timestamp as relative time (today, yesterday, X days ago, etc.).
 * Returns an empty string for unknown or future times.
 * @param epochMs item time in milliseconds, or 0L if unknown.
 * @param relativeTimeStrings strings from resources.
 * @param nowMs current time in ms.
 */
fun formatRelativeTime(
    epochMs: Long,
    relativeTimeStrings: ZDRelativeTimeStrings,
    nowMs: Long = System.currentTimeMillis(),
): String {
    // Zero or negative input means unknown, and a time after nowMs gives an empty string instead
    // of a negative age.
    if (epochMs <= 0L) return ""
    val diffMs = nowMs - epochMs
    if (diffMs < 0L) return ""
    // Integer division floors the age, so 23 hours gives 0 days and 47 hours gives 1 day.
    val days = diffMs / MS_PER_DAY
    // Traces: 10 days gives daysAgo with 10; 45 days gives oneMonthAgo; 90 days gives monthsAgo
    // with 3; 364 days gives monthsAgo with 12; 400 days gives oneYearAgo; 800 days gives yearsAgo
    // with 2. The format calls use String.format, so each of these strings must hold a placeholder
    // that accepts a Long.
    return when {
        days <= 0L -> relativeTimeStrings.today
        days == 1L -> relativeTimeStrings.yesterday
        days < 30L -> relativeTimeStrings.daysAgo.format(days)
        days < 60L -> relativeTimeStrings.oneMonthAgo
        days < 365L -> relativeTimeStrings.monthsAgo.format(days / 30L)
        days < 730L -> relativeTimeStrings.oneYearAgo
        else -> relativeTimeStrings.yearsAgo.format(days / 365L)
    }
}

@Composable
fun rememberRelativeTimeStrings(): ZDRelativeTimeStrings {
    // Each string comes from stringResource at call time, so the values follow the current
    // configuration's locale.
    return ZDRelativeTimeStrings(
        today = stringResource(R.string.zd_home_time_today),
        yesterday = stringResource(R.string.zd_home_time_yesterday),
        daysAgo = stringResource(R.string.zd_home_time_days_ago),
        oneMonthAgo = stringResource(R.string.zd_home_time_one_month_ago),
        monthsAgo = stringResource(R.string.zd_home_time_months_ago),
        yearsAgo = stringResource(R.string.zd_home_time_years_ago),
        oneYearAgo = stringResource(R.string.zd_home_time_one_year_ago),
    )
}
