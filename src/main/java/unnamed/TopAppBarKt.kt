/*
 * Builds the screen's top app bar in Compose and collects helpers for lists, filters, colours and
 * widget JSON. topAppBar lays out an optional back button, the title through appBarTitle (which
 * hands off to workspaceTitleWithPicker when a picker config is given) and the actions, and adds
 * clearFocusArea placeholders to keep a centred title balanced. Other composables draw a modal
 * bottom sheet, an animated shimmer placeholder and a clickable icon. The plain functions filter,
 * sort and search item lists, build normalized filter keys, shift a colour's HSV brightness, and
 * turn JSON objects into widget data through parseVisual, parseValueFormat and parseTokens. The
 * only shared state read here is composition locals for theme, colours and screen size.
 */
@file:JvmName("TopAppBarKt")
@file:OptIn(ExperimentalComposeUiApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import com.zoho.dashboards.zdfeature.reports.theme.LocalAppIsLargeScreen
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zoho.zadashboards.R
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.math.abs
import com.zoho.zdcore.zdcommon.libs.ZDColor

// Empty slot as wide as the navigation button, so a centred title stays centred.
@Composable
internal fun clearFocusArea() {
    // Hidden from accessibility services, so the placeholder adds no focus stop or announcement.
    Spacer(
        modifier = Modifier
            .size(ZDTopAppBarDefaults.iconButtonSize)
            .semantics { invisibleToUser() },
    )
}

/**
 * Clipping before the background makes the fill follow the shared bar shape, and the 4dp padding
 * is applied inside that fill, so the content sits inset from its edge.
 */
@Composable
internal fun trailingContentRow(
    modifier: Modifier = Modifier,
    containerColor: Color = LocalZDColors.current.actionsContainerColor,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .clip(ZDTopAppBarDefaults.shape)
            .background(containerColor, RectangleShape)
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) { content() }
}

/**
 * The whole title and chevron form one button: press feedback is off because indication is null,
 * and merged semantics make screen readers announce a single element labelled with the config's
 * label. The dropdown content is composed inside the same Box so a menu it shows is placed
 * relative to the title.
 */
@Composable
internal fun workspaceTitleWithPicker(
    name: String,
    textColorValue: Color,
    textAlign: TextAlign,
    zwsPickerConfig: ZWSPickerConfig
) {
    val clickLabel = zwsPickerConfig.label
    val onClick = zwsPickerConfig.onClick

    Box(
        modifier = Modifier
            .clickable(
                interactionSource = null,
                indication = null,
                enabled = true,
                onClickLabel = clickLabel,
                role = Role.Button,
                onClick = onClick
            )
            .semantics(mergeDescendants = true) { contentDescription = zwsPickerConfig.label }
            .testTag("zd_workspace_hierarchy_chevron")
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, false) lets the text take at most the free width without stretching, so a
            // short name keeps the chevron right beside it, and a long one ellipsizes on its
            // single line instead of pushing the chevron out.
            ZDText(
                Modifier
                    .weight(1f, false)
                    .testTag("zd_top_app_bar_title"),
                name,
                ZDTextStyle.Title,
                textColorValue,
                textAlign,
                TextOverflow.Ellipsis,
                1
            )

            Spacer(Modifier.width(ZDTopAppBarDefaults.chevronSpacing))

            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag("zd_top_app_bar_title_picker_chevron_down")
            ) {
                // The icon has no description and is hidden from semantics because the merged
                // parent already carries the label.
                ZDIcon(
                    Modifier.semantics { invisibleToUser() },
                    DrawableIcon(R.drawable.zd_drop_down_icon),
                    null,
                    IconSize.Medium,
                    textColorValue
                )
            }
        }
        // Sibling of the Row rather than part of it, so it adds no width to the title line.
        zwsPickerConfig.dropdownContent()
    }
}

/**
 * Fills the space between the navigation and action slots in three ways: a weighted Spacer when
 * the title is hidden, so actions stay pushed to the end; a filling single-line text; or a Box
 * holding the title with its picker.
 */
@Composable
internal fun RowScope.appBarTitle(
    title: String,
    showTitle: Boolean,
    titleAlignment: TitleAlignment,
    titleColor: Color,
    pickerConfig: ZWSPickerConfig?
) {
    // The weighted Spacer keeps the layout identical whether or not the title shows.
    if (!showTitle) {
        Spacer(Modifier.weight(1f, true))
        return
    }

    val textAlign = when (titleAlignment) {
        CenteredTitle -> TextAlign.Center
        StartTitle -> TextAlign.Start
    }

    if (pickerConfig == null) {
        ZDText(
            Modifier
                .weight(1f, true)
                .testTag("zd_top_app_bar_title"),
            title,
            ZDTextStyle.Title,
            titleColor,
            textAlign,
            TextOverflow.Ellipsis,
            1
        )
        return
    }

    // The Box takes the full weight, and this alignment places the narrower title and chevron,
    // whose text uses non-filling weight and would otherwise hug the start.
    val contentAlignment = when (titleAlignment) {
        CenteredTitle -> Alignment.Center
        StartTitle -> Alignment.CenterStart
    }

    Box(
        modifier = Modifier.weight(1f, true),
        contentAlignment = contentAlignment
    ) {
        workspaceTitleWithPicker(
            name = title,
            textColorValue = titleColor,
            textAlign = textAlign,
            zwsPickerConfig = pickerConfig
        )
    }
}

/**
 * Composes nothing when the item has no icon resource; otherwise shows an unlabelled icon tinted
 * from the theme that passes the whole item back on click.
 */
@Composable
internal fun colorResourceSurface(
    modifier: Modifier,
    state: ListItemData,
    onClick: (ListItemData) -> Unit,
) {
    val iconRes = state.iconRes ?: return

    val iconColors = LocalThemeColors.current.iconColors()

    Surface(
        modifier = modifier,
        color = Color.Transparent
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.clickable { onClick(state) },
            tint = iconColors.tint,
        )
    }
}

/**
 * Shows header then content in a modal bottom sheet. On large screens or tablets the sheet is
 * square-cornered; elsewhere only its top corners round by 28dp.
 */
@Composable
fun scrollableContentPanel(
    header: @Composable () -> Unit = {},
    expanded: Boolean = false,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    val themeState = LocalThemeColors.current
    val isExpandedScreen = LocalAppIsLargeScreen.current
    val tabletLayout = ComposeUtils.isTablet(LocalContext.current)
    // Full-screen layouts drop the rounded top corners.
    val fullScreen = isExpandedScreen || tabletLayout
    val sheetShape = if (fullScreen) {
        RoundedCornerShape(0.dp)
    } else {
        RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
    }
    // confirmValueChange always returns true, so every requested sheet state change, including a
    // swipe to hide, is accepted; closing reaches the caller through onDismiss.
    androidx.compose.material3.ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = androidx.compose.material3.rememberModalBottomSheetState(confirmValueChange = { true }),
        shape = sheetShape
    ) {
        // Clipping the column to the sheet's shape keeps the header and content from drawing past
        // its corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(sheetShape)
        ) {
            header()
            content()
        }
    }
}

/**
 * Animated placeholder bar: a base-highlight-base gradient slides back and forth across it.
 * Colours are passed as the raw bits of Color.value and rebuilt with toULong, which keeps the
 * packed value unchanged.
 */
@Composable
internal fun shimmerBar(
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(26.dp),
    colors: ShimmerBarColors = ShimmerBarColors(
        LocalZDColors.current.skeletonColor.value.toLong(),
        LocalZDColors.current.skeletonHighlightColor.value.toLong()
    )
) {
    val shimmerTransition = rememberInfiniteTransition(label = "shimmerBar")
    // Runs from 0 to 1000 over 1200ms, then reverses, forever; the offset is in pixels and does
    // not depend on the bar's width.
    val shimmerOffset = shimmerTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1200,
                easing = androidx.compose.animation.core.FastOutSlowInEasing
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "shimmerBarOffset"
    )

    Box(
        modifier = modifier
            .clip(shape)
            .drawBehind {
                // Reading the animated value inside drawBehind means each frame only redraws and
                // does not recompose. Example: width 200, height 40, offset 500 gives a gradient
                // from (300, 0) to (500, 40), with the highlight peaking at (400, 20).
                val offset = shimmerOffset.value
                drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(Color(colors.baseColor.toULong()), Color(colors.highlightColor.toULong()), Color(colors.baseColor.toULong())),
                        start = Offset(offset - size.width, 0f),
                        end = Offset(offset, size.height)
                    )
                )
            }
            .testTag("zd_shimmer_bar")
            .then(Modifier)
    )
}

/**
 * A full-width row whose background is painted before the status-bar inset padding, so the colour
 * extends under the status bar while the buttons and title sit below it.
 */
@Composable
fun topAppBar(
    modifier: Modifier = Modifier,
    title: String,
    titleAlignment: TitleAlignment = CenteredTitle,
    showTitle: Boolean = true,
    useCloseIcon: Boolean = false,
    onNavigateBack: (() -> Unit)? = null,
    pickerConfig: ZWSPickerConfig? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    colors: ZDTopAppBarColors = ZDTopAppBarDefaults.colors(),
    windowInsets: WindowInsets = WindowInsets.statusBars
) {
    val hasNavigateBack = onNavigateBack != null
    val hasActions = actions != null
    val isCentered = titleAlignment == CenteredTitle

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(colors.containerColor.toULong()), RectangleShape)
            .windowInsetsPadding(windowInsets)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("zd_top_app_bar"),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // For a centred title the side without a button gets a placeholder one icon button wide,
        // but only when the other side has something. Example: back button with no actions adds a
        // placeholder at the end; actions with no back button add one at the start; neither adds
        // none. Testing onNavigateBack directly lets the compiler smart-cast it to non-null for
        // the call.
        if (onNavigateBack != null) {
            showNavigateBackButton(
                useCloseIcon = useCloseIcon,
                onNavigateBack = onNavigateBack,
                colors = colors
            )
        } else if (isCentered && hasActions) {
            clearFocusArea()
        }

        appBarTitle(
            title = title,
            showTitle = showTitle,
            titleAlignment = titleAlignment,
            titleColor = Color(colors.titleColor.toULong()),
            pickerConfig = pickerConfig,
        )

        // Checked directly, not through hasActions, so actions is smart-cast and can be invoked.
        if (actions != null) {
            Row(
                modifier = Modifier.testTag("zd_top_app_bar_actions"),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                actions()
            }
        } else if (isCentered && hasNavigateBack) {
            clearFocusArea()
        }
    }
}

/**
 * Icon button the size of the placeholder, showing a back arrow or, with useCloseIcon, a close
 * icon. The localized navigate-back string is passed for both of the last two arguments in either
 * case, and the stored colour bits are turned back into Color values.
 */
@Composable
internal fun showNavigateBackButton(
    useCloseIcon: Boolean,
    onNavigateBack: () -> Unit,
    colors: ZDTopAppBarColors
) {

    val navigateBackLabel = stringResource(R.string.zd_navigate_back)
    ZDIconButton(
        Modifier.size(ZDTopAppBarDefaults.iconButtonSize),
        onNavigateBack,
        if (!useCloseIcon) {
            DrawableIcon(R.drawable.zd_nav_back_button)
        } else {
            DrawableIcon(R.drawable.zd_nav_close_button)
        },
        "zd_top_app_bar_nav_back",
        IconButtonSize.Large,
        Color(colors.iconGroupContainerColor.toULong()),
        ZDTopAppBarDefaults.shape,
        Color(colors.iconColor.toULong()),
        navigateBackLabel,
        navigateBackLabel
    )
}

/**
 * Returns the label alone when action is null or empty. Otherwise it appends the handler's
 * localized action label, padded with a space on each side and styled italic in a fixed hex
 * colour, then the action text with no style. Example: label "Sales" and action "Q1" give "Sales",
 * then " <action label> " in italics, then "Q1".
 */
internal fun buildAnnotatedLabel(
    label: String,
    action: String?,
    handler: ActionHandler
): AnnotatedText {
    val thumbnailManager = ItemList(1)

    thumbnailManager.addPlain(label, null);

    if (!action.isNullOrEmpty()) {
        val titleText = handler.actionLabel
        // The string comes from the application context, so this works outside composition.
        val context = AppContextHolder.applicationContext
        val actionText = " ${context.getString(titleText.resId)} "
        thumbnailManager.appendItem(
            actionText,
            listOf(ItalicSpanStyle, HexColor("#8E8E93"))
        )
        thumbnailManager.appendItem(action)
    }

    return thumbnailManager.toItemList();
}

/**
 * Turns either source variant into a serializable entry, with a missing timestamp becoming 0. The
 * folder comes from meta, or 0, for the first variant, and from the source itself for the second,
 * where meta is ignored.
 */
internal fun toDisplayItem(source: ReportSource, meta: ReportItemMeta?): ReportSerializer =
    when (source) {
        is ReportSourceA -> WorkspaceIds(
            source.id,
            source.createdOn ?: 0L,
            source.title,
            meta?.folderId ?: 0L,
        )
        is ReportSourceB -> DashboardRef(
            source.id,
            source.updatedTimestamp ?: 0L,
            source.title,
            source.folderAssignment,
        )
    }

/**
 * ALL returns the same list instance. Owned and shared both leave out folders whatever their
 * shared flag; the other options keep items by runtime type.
 */
internal fun filterByCategory(list: List<ItemRef>, accessFilter: AccessFilter): List<ItemRef> {
    return when (accessFilter) {
        AccessFilter.ALL -> list
        AccessFilter.OWNED -> list.filter { !it.isShared && it !is FolderMeta }
        AccessFilter.SHARED -> list.filter { it.isShared && it !is FolderMeta }
        AccessFilter.WORKSPACES -> list.filterIsInstance<WorkspaceMeta>()
        AccessFilter.DASHBOARDS -> list.filterIsInstance<DashboardMeta>()
        AccessFilter.REPORTS -> list.filterIsInstance<ReportItemMeta>()
        AccessFilter.FOLDERS -> list.filterIsInstance<FolderMeta>()
    }
}

internal fun sortItems(
    items: List<ItemRef>,
    sortOption: SortOption
): List<ItemRef> {
    // Each option maps to a field and a direction.
    val (sortField, isAscending) = when (sortOption) {
        SortOption.NAME_ASC -> ItemSortField.NAME to true
        SortOption.NAME_DESC -> ItemSortField.NAME to false
        SortOption.RECENTLY_ACCESSED_ASC -> ItemSortField.RECENTLY_ACCESSED to true
        SortOption.RECENTLY_ACCESSED_DESC -> ItemSortField.RECENTLY_ACCESSED to false
        SortOption.CREATED_ON_ASC -> ItemSortField.CREATED_TIME to true
        SortOption.CREATED_ON_DESC -> ItemSortField.CREATED_TIME to false
    }

    val selector: Comparator<in ItemRef> = when (sortField) {
        ItemSortField.NAME ->
            if (isAscending) compareBy<ItemRef> { it.name } else compareByDescending<ItemRef> { it.name }

        ItemSortField.MODIFIED_TIME ->
            if (isAscending) compareBy<ItemRef> { it.modifiedTime } else compareByDescending<ItemRef> { it.modifiedTime }

        ItemSortField.CREATED_TIME ->
            if (isAscending) compareBy<ItemRef> { it.createdTime } else compareByDescending<ItemRef> { it.createdTime }

        ItemSortField.RECENTLY_ACCESSED -> {
            if (isAscending) {
                val byLastAccess = compareBy<ItemRef> { it.lastAccessedTime }
                nullsLast(byLastAccess)
            } else {
                val byLastAccess = compareByDescending<ItemRef> { it.lastAccessedTime }
                nullsFirst(byLastAccess)
            }

        }
    }

    // sortedWith is stable, so items with equal keys keep their input order.
    return items.sortedWith(
        selector
    )
}

/**
 * Example with a blank query and NAME_ASC: [report B, folder Z, folder A] becomes [folder A,
 * folder Z, report B]. With a query, the result keeps the order filterBySearch gives, matched on
 * name; sortOption is not used and folders are not moved first.
 */
internal fun searchItems(
    items: List<ItemRef>,
    query: String,
    sortOption: SortOption
): List<ItemRef> {
    // Without a query, folders come first and each group is sorted on its own.
    if (query.isBlank()) {
        val folders = items.filterIsInstance<FolderMeta>()
        val nonFolders = items.filter { it !is FolderMeta }
        return sortItems(folders, sortOption) + sortItems(nonFolders, sortOption)
    }

    return filterBySearch(
        query,
        items
    ) { item -> item.name }
}

/**
 * Starts from a default identity, so only type and name vary the key.
 */
internal fun createFilter(
    type: String,
    name: String
): ZDDashboardFilterDefinitionKey {
    val filter = DashboardFilterIdentity()
    return normalizeFilter(type, name, filter)
}

/**
 * Builds a key that matches for inputs differing only in case, spacing or list order, and throws
 * IllegalArgumentException through require when the type or value is blank after cleaning.
 */
internal fun normalizeFilter(
    type: String,
    value: String,
    filter: DashboardFilterIdentity
): ZDDashboardFilterDefinitionKey {
    // Lowercases and keeps only letters and digits, Unicode included: "Date Range-1" becomes
    // "daterange1", while "--" becomes blank and fails the check below.
    val filterType = type.lowercase()
        .filter { char -> char.isLetterOrDigit() }

    // Trims, lowercases and collapses each whitespace run to one space: "  North   America "
    // becomes "north america".
    var filterValue = value.trim().lowercase()
    filterValue = Regex("\\s+").replace(filterValue, " ")

    require(!filterType.isBlank()) { "filterType must not be blank" }

    require(!filterValue.isBlank()) { "filterName must not be blank" }

    // Emails are trimmed, then sorted in natural, case-sensitive string order, so the same
    // addresses in any order give an equal key.
    val normalizedFilter = filter.copy(
        id = filter.id?.trim()?.lowercase(),
        slicedIndex = filter.slicedIndex?.trim(),
        displayLabel = filter.displayLabel?.trim(),
        emailList = filter.emailList?.map { it.trim() }?.sorted()
    )

    return ZDDashboardFilterDefinitionKey(
        filterType,
        filterValue,
        normalizedFilter,
        null
    )
}

/**
 * Moves a colour's HSV brightness toward the middle by amount percentage points, keeping hue,
 * saturation and alpha. Example: red (255, 0, 0) with amount 20 has hue 0, saturation 100 and
 * brightness 100, drops to 80, and returns (204, 0, 0).
 */
internal fun adjustColorLightness(
    color: ZDColor,
    amount: Float
): ZDColor {
    // Channels are scaled to 0..1; hue ends up in degrees 0..360 and saturation and brightness in
    // 0..100.
    val r = color.red / 255.0
    val g = color.green / 255.0
    val b = color.blue / 255.0

    val max = maxOf(r, maxOf(g, b))
    val delta = max - minOf(r, minOf(g, b))

    // Calculate hue
    val h = when {
        // Greys have no chroma, so hue is set to 0 and saturation below comes out 0.
        delta == 0.0 -> 0.0
        max == r -> ((g - b) / delta * 60.0 + 360.0) % 360.0
        max == g -> ((b - r) / delta * 60.0 + 120.0) % 360.0
        else -> ((r - g) / delta * 60.0 + 240.0) % 360.0
    }

    // Calculate saturation
    val s = if (max == 0.0) 0.0 else delta / max * 100.0

    // Calculate brightness and move it towards the middle
    val v = max * 100.0
    val alpha = color.alpha
    // Colours at or above 50 are darkened and darker ones lightened. Mid grey (128, 128, 128) has
    // brightness about 50.2, so it gets darker.
    val hsv = if (v >= 50.0) HsvColor(h, s, v - amount, alpha) else HsvColor(h, s, v + amount, alpha)

    // Convert back to RGB
    val zero = 0.0
    val saturation = hsv.saturation / 100.0
    val value = hsv.value / 100.0
    val chroma = saturation * value
    // Splits the hue circle into six 60-degree sectors; each branch below picks which channel gets
    // the full chroma, the middle value x, or zero.
    val hPrime = hsv.hue / 60.0 % 6.0
    val x = (1.0 - abs(hPrime % 2.0 - 1.0)) * chroma
    val m = value - chroma

    val (r1, g1, b1) = when {
        hPrime < 1.0 -> Triple(chroma, x, zero)
        hPrime < 2.0 -> Triple(x, chroma, zero)
        hPrime < 3.0 -> Triple(zero, chroma, x)
        hPrime < 4.0 -> Triple(zero, x, chroma)
        hPrime < 5.0 -> Triple(x, zero, chroma)
        else -> Triple(chroma, zero, x)
    }

    // m lifts all channels back to the target brightness; toInt truncates toward zero, and
    // coerceIn keeps each channel in 0..255 when amount pushes brightness out of range.
    val finalR = ((r1 + m) * 255.0).toInt().coerceIn(0, 255)
    val finalG = ((g1 + m) * 255.0).toInt().coerceIn(0, 255)
    val finalB = ((b1 + m) * 255.0).toInt().coerceIn(0, 255)

    return ZDColor(
        finalR,
        finalG,
        finalB,
        hsv.alpha
    )
}

/**
 * Missing string fields become "" and a missing description becomes null. jsonPrimitive and
 * jsonObject throw IllegalArgumentException when a field has the wrong JSON kind, and a JSON null
 * reads as the text "null".
 */
internal fun parseVisual(json: JsonObject, vSubType: String): ZiaWidgetData {
    val visualType = json["visualType"]?.jsonPrimitive?.content ?: ""
    val visualSubType = json["visualSubType"]?.jsonPrimitive?.content ?:""
    val description = json["description"]?.jsonPrimitive?.content ?: null
    // toBooleanStrictOrNull accepts only exact "true" or "false"; anything else, such as "True",
    // becomes false.
    val titleWidget = json["titlewidget"]?.jsonPrimitive?.content
        ?.let { it.toBooleanStrictOrNull() } ?: false

    val primaryJson = json["primaryValue"]?.jsonObject
    val primaryValue = primaryJson?.let {
        val d = it["data"]?.jsonObject
        val l = it["label"]?.jsonObject
        // KPI info is parsed before the label so parseTokens can use its direction for date
        // highlights.
        val kpi = it["kpi"]?.jsonObject?.let { k ->
            KpiInfo(
                kpidirection = k["kpidirection"]?.jsonPrimitive?.content ?: null,
                showKpi = k["showKpi"]?.jsonPrimitive?.content
                    ?.let { v -> v.toBooleanStrictOrNull() } ?: false
            )
        }

        WidgetPrimaryValue(
            data = parseValueFormat(d),
            kpiInfo = kpi,
            label = parseTokens(l, kpi)
        )
    }

    val secondaryJson = json["secondaryValue"]?.jsonObject
    val secondaryValue = secondaryJson?.let {
        val d = it["data"]?.jsonObject
        val l = it["label"]?.jsonObject

        // Secondary labels get no KPI, so their date highlights keep their own token type.
        WidgetSecondaryValue(
            data = parseValueFormat(d),
            label = parseTokens(l, null)
        )
    }

    // The widget type comes from the vSubType argument, while the JSON "visualSubType" field goes to
    // visualSubType.
    return ZiaWidgetData(
        widgetType = vSubType,
        visualType = visualType,
        visualSubType = visualSubType,
        description = description,
        isTitleWidget = titleWidget,
        primaryValue = primaryValue,
        secondaryValue = secondaryValue
    )
}

/**
 * Null in gives null out; a missing value becomes "" while a missing prefix or suffix stays null.
 */
fun parseValueFormat(json: JsonObject?): WidgetData3? {
    return json?.let {
        WidgetData3(
            prefix = it["prefix"]?.jsonPrimitive?.content ?: null,
            suffix = it["suffix"]?.jsonPrimitive?.content ?: null,
            value = it["value"]?.jsonPrimitive?.content ?: ""
        )
    }
}

/**
 * Returns null for a null label, a missing "value", or a value that is a JSON object. An array
 * gives one token per element, each of which must be an object; a primitive gives a single token,
 * e.g. {"value":"Revenue"} yields one token "Revenue", with its type and alternate token left at
 * the DateToken defaults.
 */
fun parseTokens(label: JsonObject?, kpi: KpiInfo?): WidgetLabel? {
    if (label == null) return null

    val value: JsonElement = label["value"] ?: return null

    val tokens = when (value) {
        is JsonArray -> value.map {
            val m = it.jsonObject
            DateToken().apply {
                token = m["token"]?.jsonPrimitive?.content ?: ""
                // Without KPI info a "DATE_HIGHLIGHT" type is kept as it is.
                val type = m["token-type"]?.jsonPrimitive?.content
                // Date highlights take their type from the KPI direction.
                if (type == "DATE_HIGHLIGHT" && kpi != null) {
                    tokenType = kpi.kpidirection ?: ""
                } else {
                    tokenType = type ?: ""
                }

                altToken = m["alt-token"]?.jsonPrimitive?.content ?: null
            }
        }

        is JsonPrimitive -> listOf(
            DateToken().apply {
                token = value.content
            }
        )

        else -> return null
    }

    return WidgetLabel(tokens)
}

/**
 * Builds every view of the gallery in one pass. Search results are empty unless searching; a blank
 * query while searching returns all items, otherwise filterBySearch matches the trimmed query
 * against titles.
 */
internal fun groupItems(
    items: List<ZDGallerySample>,
    selectedCategory: String?,
    searchQuery: String,
    isSearching: Boolean
): GroupedItems {
    val searchResults = if (!isSearching) emptyList()
    else if (searchQuery.isBlank()) {
        items
    } else {
        filterBySearch(
            searchQuery.trim(),
            items
        ) { item ->
            item.title
        }
    }

    // groupBy keeps categories in order of first appearance and items in input order, so counts
    // and sections built from it line up index for index. Example: A(x), B(y), C(x) give counts
    // [x: 2, y: 1] and sections x: [A, C], y: [B].
    val categorized = items.groupBy { it.category }

    val categories = categorized.map { (category, groupedItems) ->
        CategoryCount(category, groupedItems.size)
    }

    val grouped = categorized.map { (category, itemsList) ->
        GallerySearchSection(GallerySearchSection.Header(category), itemsList)
    }

    // No selected category gives an empty list rather than all items; selecting y in the example
    // above gives [B].
    val filtered = selectedCategory?.let { category ->
        items.filter { it.category == category }
    } ?: emptyList()

    return GroupedItems(
        categoryCounts = categories,
        categoryGroups = grouped,
        filteredItems = filtered,
        searchResults = searchResults
    )
}
