/*
 * Collects shared helpers for a Compose UI. It has JSON readers and token parsers that build
 * styled text from server JSON, filters that walk folder trees over workspace items, input-field
 * composables, and settings rows for sparklines and option lists. It also has suspend helpers that
 * merge sync rows and write them through Room. The input fields are layered from the outside in:
 * SingleLineInputField and MultiLineInputField own the focus flag and read a hoisted
 * TextFieldState, BorderedInputField draws the shape and border from those flags, InputFieldCore
 * hosts the BasicTextField and reports focus back up, and InputFieldWithLabels adds the
 * placeholder and trailing content. All text goes through resolveTextStyle, which maps a
 * ZDTypography value to sizes and bundled fonts.
 */
@file:JvmName("ComposeUtilsKt")

package unnamed


import unnamed.ZdTextFieldState as TextFieldState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import com.zoho.zadashboards.R
import androidx.compose.foundation.layout.ColumnScope
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDPivotVisualizationOptions
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDSelectionListState
import com.zoho.dashboards.zdfeature.reports.theme.rememberReportCellTypography
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps
import com.zoho.dashboards.zdfeature.reports.utils.border
import com.zoho.dashboards.zdfeature.reports.utils.zdClickable
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDListItemWithSwitch
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDSegmentedOption
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDSegmentedSelection
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualCellHeight
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualColorItem
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualSegmentedOption
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualSettingsViewModel
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualTitle
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import unnamed.NotificationText as ResourceString
import com.zoho.zdcore.share.datamodals.ZDContactsList
import com.zoho.zdcore.share.datamodals.ZDShareSearchItem
import com.zoho.zdcore.zdcommon.libs.ZDUtils

/**
 * Returns null both when the key is missing and when its value is not an object, such as a string
 * or an array.
 */
fun getJsonObject(json: JsonObject, key: String): JsonObject? = json[key] as? JsonObject

/**
 * Reads a value as text and unwraps one level of object wrapping. For {"a": {"val": "x"}},
 * getJsonString(json, "a") gives "x", and "value" is only tried when "val" yields null. Values
 * that cannot be read as a primitive, such as arrays, land in the catch and give null.
 */
fun getJsonString(json: JsonObject, key: String): String? {
    return try {
        json[key]?.let { element ->
            if (element is JsonObject) {
                getJsonString(element, "val") ?: getJsonString(element, "value")
            } else {
                element.jsonPrimitive.content
            }
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Missing keys, non-primitive values and any text other than a case-insensitive "true" all give
 * false, so a caller cannot tell "absent" from "false".
 */
fun getJsonBoolean(json: JsonObject, key: String): Boolean {
    return try {
        json[key]?.jsonPrimitive?.content?.toBoolean() ?: false
    } catch (e: Exception) { false }
}

/**
 * Sorts by the key as a string, not as a number. The keys "1", "10", "2" come out in that order,
 * so numeric keys of different lengths do not sort numerically.
 */
fun getSortedJsonValues(json: JsonObject): List<JsonElement> {
    return json.entries
        .sortedBy { it.key }
        .map { it.value }
}

/**
 * The initial text is used only on the first composition. Later changes to initial are ignored,
 * because remember has no keys.
 */
@Composable
fun rememberTextFieldState(initial: String = ""): TextFieldState {
    return remember { TextFieldState(initial) }
}

/**
 * Narrows items to one workspace (id) and one kind, and optionally to a folder. With parentId
 * null, dashboards and reports from every folder of the workspace are returned. With a parentId,
 * the folder's whole subtree is searched. Folders, and every other kind, match only direct
 * children through matchesKey.
 */
fun filterByTypeAndId(
    items: List<ItemRef>,
    id: Long,
    kind: AccessFilter,
    parentId: Long?
): List<ItemRef> {
    return when (kind) {
        AccessFilter.DASHBOARDS, AccessFilter.REPORTS -> {
            // Without a folder there is no hierarchy to walk, so only the type and the workspace
            // id are checked.
            if (parentId == null) {
                when (kind) {
                    AccessFilter.DASHBOARDS -> items.filterIsInstance<DashboardMeta>().filter { it.wid == id }
                    AccessFilter.REPORTS -> items.filterIsInstance<ReportItemMeta>().filter { it.wid == id }
                    else -> emptyList()
                }
            } else {
                // Items in the given folder or any of its sub-folders
                val folderIds = collectDescendantIds(items, id, parentId)
                // A dashboard or report whose folderId is 0 maps to null and never matches here,
                // because the descendant set holds only real ids.
                items.filter { item ->
                    when (item) {
                        is DashboardMeta -> item.wid == id && toNullableId(item.folderId) in folderIds
                        is ReportItemMeta -> item.wid == id && toNullableId(item.folderId) in folderIds
                        is FolderMeta, is WorkspaceMeta -> false
                    }
                }
            }
        }
        // Folders are direct children only: a folder two levels down is not returned, unlike the
        // recursive dashboard and report case.
        AccessFilter.FOLDERS -> filterByIdAndKey(items, id, parentId).filterIsInstance<FolderMeta>()
        else -> filterByIdAndKey(items, id, parentId)
    }
}

/**
 * Direct-child match only. For example, key 5 returns items whose own folder or parent is exactly
 * 5, not items deeper in the tree.
 */
fun filterByIdAndKey(items: List<ItemRef>, id: Long, key: Long?): List<ItemRef> {
    return items.filter { matchesKey(it, id, key) }
}

/**
 * A null key selects top-level entries: folders with no parent, and dashboards or reports whose
 * folderId is 0. Workspaces never match, whatever the id.
 */
fun matchesKey(item: ItemRef, id: Long, key: Long?): Boolean {
    return when (item) {
        is FolderMeta -> item.wid == id && item.parentFolderId == key
        is DashboardMeta -> item.wid == id && toNullableId(item.folderId) == key
        is ReportItemMeta -> item.wid == id && toNullableId(item.folderId) == key
        is WorkspaceMeta -> false
    }
}

/**
 * Treats 0 as "no folder" so that folder ids can be compared with nullable parent keys. For
 * example, 0 gives null and 7 gives 7.
 */
fun toNullableId(value: Long): Long? = if (value != 0L) value else null

/**
 * Breadth-first walk down the folder tree of workspace id, starting at root. The result always
 * contains root itself, even when root is not a known folder. For example, folders 2 (parent 1)
 * and 3 (parent 2) with root 1 give {1, 2, 3}.
 */
fun collectDescendantIds(items: List<ItemRef>, id: Long, root: Long): Set<Long> {
    val allFolders = items.filterIsInstance<FolderMeta>().filter { it.wid == id }
    // Groups folders by parent so that each step looks up children directly instead of scanning
    // all folders again.
    val childMap = allFolders.groupBy { it.parentFolderId }
    // Seeding with root and adding each id only once stops the walk on cycles and on folders
    // reached twice.
    val visited = mutableSetOf(root)
    val queue = ArrayDeque<Long>().apply { addLast(root) }
    while (queue.isNotEmpty()) {
        val parent = queue.removeFirst()
        (childMap[parent] ?: emptyList())
            .forEach { child ->
                if (visited.add(child.id)) queue.addLast(child.id)
            }
    }
    // The set is returned as it stands, so callers use it only for membership checks and not for
    // ordering.
    return visited
}

/**
 * Collects every folder on the path above each favourite dashboard or report of workspace id. This
 * lets a tree show the folders that lead to favourites. The LinkedHashSet keeps the order of first
 * discovery: nearest folder first, per item, in item order.
 */
fun collectAncestorIds(items: List<ItemRef>, id: Long): LinkedHashSet<Long> {
    val allFolders = items.filterIsInstance<FolderMeta>().filter { it.wid == id }
    val folderMap = allFolders.associate { it.id to it.parentFolderId }
    val ancestors = LinkedHashSet<Long>()
    for (item in items) {
        // Items that are not favourites, belong to other workspaces, or sit at the top level
        // (folderId 0) start with null and add nothing.
        var current: Long? = when (item) {
            is DashboardMeta -> item.takeIf { it.wid == id && it.isFavorite }?.let { toNullableId(it.folderId) }
            is ReportItemMeta -> item.takeIf { it.wid == id && it.isFavorite }?.let { toNullableId(it.folderId) }
            is FolderMeta, is WorkspaceMeta -> null
        }
        // Walk up the parent chain; the visited set stops on cycles
        val visited = LinkedHashSet<Long>()
        // The walk stops when it reaches a parent id that is not a folder of this workspace, such
        // as a null parent. For example, a favourite in folder 5, where 5's parent is 2 and 2 has
        // no parent, adds 5 and then 2.
        while (current != null && folderMap.containsKey(current) && visited.add(current)) {
            ancestors.add(current)
            // A folder with a null parent ends the loop on the next check.
            current = folderMap[current]
        }
    }
    return ancestors
}

/**
 * Matches only the exact spellings listed. "Folder" has a capitalised form only, and any unlisted
 * or differently cased type, such as "TABLE", falls back to the workspace icon.
 */
fun getIconForType(type: String): Int {
    return when (type) {
        "Table", "table" -> R.drawable.zd_table_icon
        "Pivot", "pivot" -> R.drawable.zd_pivot_icon
        "report", "Report" -> R.drawable.zd_tabular_icon
        "analysisview", "AnalysisView" -> R.drawable.zd_report_icon
        "querytable", "QueryTable" -> R.drawable.zd_query_icon
        "Folder" -> R.drawable.zd_folder_icon
        "dashboard", "Dashboard" -> R.drawable.zd_dashboard_icon
        "summaryview", "SummaryView" -> R.drawable.zd_summary_icon
        else -> R.drawable.zd_workspace_icon
    }
}

/**
 * Clear ("x") control used inside input fields. When enabled is false the box stays visible but
 * ignores taps.
 */
@Composable
internal fun ClearInputButton(enabled: Boolean, onClick: () -> Unit) {
    // The description is set on the clickable box, so the icon below passes null and screen
    // readers announce the button once.
    val description = stringResource(R.string.zd_input_field_clear)
    val tint = LocalZDColors.current.iconColor
    Box(
        modifier = Modifier
            .size(16.dp)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .semantics { contentDescription = description },
        contentAlignment = Alignment.Center
    ) {
        ZDIcon(icon = InputClearIcon, contentDescription = null, size = IconSize.Small, tint = tint)
    }
}

/**
 * Decoration drawn around the BasicTextField: a weighted text area followed by optional trailing
 * content. The placeholder and innerTextField share one Box, with the placeholder composed first
 * so the editable text draws over it.
 */
@Composable
internal fun InputFieldWithLabels(
    value: String,
    placeholder: String,
    singleLine: Boolean,
    clearEnabled: Boolean,
    colors: ZDInputFieldColors,
    showClearButton: Boolean,
    onClear: () -> Unit,
    trailingIcon: (@Composable () -> Unit)?,
    textStyle: ZDTypography,
    innerTextField: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (singleLine) Modifier.fillMaxHeight() else Modifier),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = if (singleLine) Alignment.CenterVertically else Alignment.Top
    ) {
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = if (singleLine) Alignment.CenterStart else Alignment.TopStart
        ) {
            // The placeholder shows only while the value is empty and the placeholder has visible
            // characters. For example, with a placeholder of "  " nothing is drawn.
            if (value.isEmpty() && !placeholder.isBlank()) {
                ZDText(
                    text = placeholder,
                    style = textStyle,
                    color = Color(colors.hintColor.toULong()),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (singleLine) 1 else Int.MAX_VALUE
                )
            }
            innerTextField()
        }
        // A supplied trailing icon takes precedence, so the clear button appears only when no
        // trailing icon is passed.
        if (trailingIcon != null) {
            trailingIcon()
        } else if (showClearButton) {
            ClearInputButton(clearEnabled, onClear)
        }
    }
}

/**
 * Title row above a field. It has a minimum height of 32dp and shows one ellipsised line in the
 * title colour.
 */
@Composable
internal fun SmallLabel(text: String, colors: ZDInputFieldColors) {
    Box(
        modifier = Modifier.fillMaxWidth().heightIn(min = 32.dp).padding(horizontal = 8.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        ZDText(
            text = text,
            style = ZDTypography.FieldTitle,
            color = Color(colors.titleColor.toULong()),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Error row whose optional leading content, such as an icon, is hidden from accessibility
 * services, so only the message text is announced.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun LabelWithAction(text: String, colors: ZDInputFieldColors, actionContent: (@Composable () -> Unit)?) {
    Box(
        modifier = Modifier.fillMaxWidth().heightIn(min = 32.dp).padding(8.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        if (actionContent != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.semantics { invisibleToUser() }) {
                    actionContent()
                }
                ErrorText(text, colors)
            }
        } else {
            ErrorText(text, colors)
        }
    }
}

/**
 * Description text under a field, in the description colour. It wraps without a line limit.
 */
@Composable
internal fun HelperText(text: String, colors: ZDInputFieldColors) {
    Box(
        modifier = Modifier.fillMaxWidth().heightIn(min = 32.dp).padding(8.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        ZDText(
            text = text,
            style = ZDTypography.CaptionRegular,
            color = Color(colors.descriptionColor.toULong()),
            overflow = TextOverflow.Ellipsis,
            maxLines = Int.MAX_VALUE
        )
    }
}

/**
 * Error message text in the error colour. It is used by LabelWithAction both with and without
 * leading content.
 */
@Composable
internal fun ErrorText(text: String, colors: ZDInputFieldColors) {
    ZDText(
        text = text,
        style = ZDTypography.CaptionRegular,
        color = Color(colors.errorColor.toULong()),
        overflow = TextOverflow.Ellipsis,
        maxLines = Int.MAX_VALUE
    )
}

/**
 * Draws the rounded container and border state around InputFieldCore. Single-line fields get a
 * fixed height of minHeight, and multi-line fields grow from minHeight as the text needs.
 */
@Composable
fun BorderedInputField(
    modifier: Modifier,
    testTag: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    enabled: Boolean,
    colors: ZDInputFieldColors,
    singleLine: Boolean,
    minHeight: Dp,
    isError: Boolean,
    isFocused: Boolean,
    onFocusChanged: (Boolean) -> Unit,
    showClearButton: Boolean,
    onClear: () -> Unit,
    maxLines: Int = Int.MAX_VALUE,
    readOnly: Boolean,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = if (singleLine) ImeAction.Done else ImeAction.Default),
    trailingIcon: (@Composable () -> Unit)?,
    textStyle: ZDTypography,
) {
    val shape = RoundedCornerShape(8.dp)
    // The error border wins over the focus border. An errored field keeps the error colour even
    // while focused, and an unfocused field without an error has no border.
    val borderModifier = if (isError) {
        Modifier.border(1.dp, Color(colors.errorColor.toULong()), shape)
    } else if (isFocused) {
        Modifier.border(1.dp, Color(colors.focusBorderColor.toULong()), shape)
    } else {
        Modifier
    }
    val sizeModifier = if (singleLine) Modifier.height(minHeight) else Modifier.heightIn(min = minHeight)
    // clip comes before background, so the rectangular background is cut to the rounded shape. The
    // border, applied last, is drawn along that same shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .then(sizeModifier)
            .clip(shape)
            .background(Color(colors.containerColor.toULong()), RectangleShape)
            .then(borderModifier),
        contentAlignment = Alignment.TopStart
    ) {
        InputFieldCore(
            testTag = testTag,
            value = value,
            onValueChange = onValueChange,
            placeholder = placeholder,
            enabled = enabled,
            singleLine = singleLine,
            maxLines = maxLines,
            colors = colors,
            onFocusChanged = onFocusChanged,
            showClearButton = showClearButton,
            onClear = onClear,
            readOnly = readOnly,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            trailingIcon = trailingIcon,
            textStyle = textStyle,
        )
    }
}

/**
 * Hosts the BasicTextField and passes focus changes up through onFocusChanged. The caller stores
 * the flag and sends it back as isFocused to choose the border and the clear button. The field is
 * controlled: it shows value and relies on onValueChange to update it.
 */
@Composable
fun InputFieldCore(
    testTag: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    enabled: Boolean,
    singleLine: Boolean,
    maxLines: Int,
    colors: ZDInputFieldColors,
    onFocusChanged: (Boolean) -> Unit,
    showClearButton: Boolean,
    onClear: () -> Unit,
    readOnly: Boolean,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    trailingIcon: (@Composable () -> Unit)?,
    textStyle: ZDTypography,
) {
    // Keyed on the selection colour, so a new TextSelectionColors is built only when that colour
    // changes. The handle colour is transparent and only the selected-text background is tinted.
    val selectionColors = remember(colors.selectionBackgroundColor) {
        TextSelectionColors(Color.Transparent, Color(colors.selectionBackgroundColor.toULong()))
    }
    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(testTag)
                .onFocusChanged { onFocusChanged(it.isFocused) },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = resolveTextStyle(textStyle),
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            decorationBox = { innerTextField ->
                InputFieldWithLabels(
                    value = value,
                    placeholder = placeholder,
                    singleLine = singleLine,
                    clearEnabled = enabled,
                    colors = colors,
                    showClearButton = showClearButton,
                    onClear = onClear,
                    trailingIcon = trailingIcon,
                    textStyle = textStyle,
                    innerTextField = innerTextField,
                )
            }
        )
    }
}

/**
 * Wraps ScreenContent in ZDTheme, so the screen reads the theme's composition locals, such as
 * LocalZDColors.
 */
@Composable
fun ThemedScreen(model: BaseRootViewState, actions: @Composable () -> Unit) { // ScreenContent's two parameter types
    ZDTheme {
        ScreenContent(model, actions)
    }
}

/**
 * Multi-line variant. It has a fixed 128dp minimum height, a grey-free container and no clear
 * button (showClearButton is false). Error state and message come from the hoisted TextFieldState,
 * and typing reaches the screen only if onValueChange writes it back into state.
 */
@Composable
fun MultiLineInputField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    onValueChange: (String) -> Unit,
    title: String? = null,
    placeholder: String = "",
    description: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    trailingIcon: (@Composable () -> Unit)? = null,
    errorIcon: (@Composable () -> Unit)? = null,
    textStyle: ZDTypography = ZDTypography.BodyLargeRegular,
    colors: ZDInputFieldColors = inputFieldColors(),
) {
    // Focus is kept locally and is not part of TextFieldState. It therefore survives recomposition
    // but not leaving the composition.
    val isFocused = remember { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth()) {
        if (!title.isNullOrBlank()) {
            SmallLabel(title, colors)
        }
        // Remembered without keys: the lambda writes to the same remembered state holder, so it
        // never needs rebuilding.
        val onFocusChanged = remember { { focused: Boolean -> isFocused.value = focused } }
        // Keyed on onValueChange, so clearing always calls the current callback with an empty
        // string.
        val onClear = remember(onValueChange) { { onValueChange("") } }
        BorderedInputField(
            modifier = Modifier.testTag("zd_multi_line_input_field"),
            testTag = "zd_multi_line_input_field_input",
            value = state.text,
            onValueChange = onValueChange,
            placeholder = placeholder,
            enabled = enabled,
            colors = colors,
            singleLine = false,
            minHeight = 128.dp,
            isError = state.isError.value,
            isFocused = isFocused.value,
            onFocusChanged = onFocusChanged,
            showClearButton = false,
            onClear = onClear,
            maxLines = maxLines,
            readOnly = readOnly,
            trailingIcon = trailingIcon,
            textStyle = textStyle,
        )
        if (!description.isNullOrBlank()) {
            HelperText(description, colors)
        }
        // The error row appears only for a non-blank message. isError alone changes just the
        // border colour.
        val error = state.errorMessage.value
        if (!error.isNullOrBlank()) {
            LabelWithAction(error, colors, errorIcon)
        }
    }
}

// The compiled form of the pivot's ZDPivotSparkLineSettings; its names are the tree's (ZDVisualSettingsViewModel,
// SparklineStyle, SparkLine, ZDListItemWithSwitch, ZDVisualCellHeight: error text, sparkline flag, height callback, height).
@Composable
fun ColumnScope.SparklineSettingsSection(
    viewModel: ZDVisualSettingsViewModel,
    settings: SparklineStyle,
    items: List<SparkLine>,
    onTitleChange: (Int) -> Unit,
) {
    // Switch for the sparkline "with data" option, then the shared cell-height row, then one
    // settings block per sparkline item, all placed in the caller's Column.
    val context = LocalContext.current
    val title = context.getString(R.string.zd_pivot_visuals_sparkline_with_data)
    // Toggling builds a new SparklineStyle from the checked flag and selects the matching
    // visualization option through the view model's selection state. The switch shows
    // settings.withData, so it moves only after the new settings flow back in.
    val onCheckedChange = remember(viewModel, settings) {
        { checked: Boolean -> viewModel.state.onSelect(selectedItem = ZDPivotVisualizationOptions.computeValueFor(visualOption = SparklineStyle(checked))) }
    }
    ZDListItemWithSwitch(
        modifier = Modifier.fillMaxWidth(),
        title = title,
        checked = settings.withData,
        onCheckedChange = onCheckedChange
    )
    ZDDivider(Modifier.padding(horizontal = 16.dp))
    // Passes the view model's height value and height error message, and forwards edits through
    // onTitleChange.
    ZDVisualCellHeight(true, viewModel.height, viewModel.heightErrorMessage, onTitleChange)
    for (item in items) {
        SparklineItemSettings(viewModel, item)
    }
}

// The compiled form of the report selection list's ZDSelectionRadioItem; names are the tree's (zdClickable, border/BorderProps,
// ReportCellTypography, SelectionRadioButton, LocalIsDarkTheme).
@Composable
fun SelectableOptionRow(labelRes: Int, selected: Boolean, onClick: () -> Unit) {
    // The row draws a label and a non-clickable radio button. The whole 48dp row takes the tap, so
    // the radio cannot fire a second click.
    val onRowClick = remember(onClick) { { onClick() } }
    // The separator colour is one of two fixed literals, chosen by the dark-theme flag.
    val separatorColor = Color(if (LocalIsDarkTheme.current) 0xFF3A3A3C else 0xFFE5E5EA)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .zdClickable(onClick = onRowClick)
            .padding(horizontal = 16.dp)
            .border(bottom = BorderProps(1.dp, separatorColor)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // labelRes is a string resource id, here taken from an option's displayName.
        val label = LocalContext.current.getString(labelRes)
        Text(text = label, style = rememberReportCellTypography().getRegular(14.sp, Color.Unspecified))
        SelectionRadioButton(selected = selected, clickable = false)
    }
}

// ZDSelectionViewList's compiled form (ZDSelectionListState; options are ZDPivotVisualizationOptions).
@Composable
fun OptionSelectionList(modifier: Modifier, state: ZDSelectionListState) {
    // The selected row is the option equal to state.selectedItem. If no option equals it, no radio
    // is shown as selected.
    Column(modifier = modifier) {
        for (option in state.options) {
            if (option is ZDPivotVisualizationOptions) {
                // Keyed on state and option, so each row's click lambda survives recomposition
                // while the list stays the same.
                val onClick = remember(state, option) { { state.onSelect(option) } }
                SelectableOptionRow(option.displayName, state.selectedItem == option, onClick)
            } else {
                // Every option must be a ZDPivotVisualizationOptions; any other type throws during composition.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}

/**
 * Single-line variant with a fixed 40dp height and Done as the default IME action. There is no
 * trailing icon, which leaves room for the clear button.
 */
@Composable
fun SingleLineInputField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    onValueChange: (String) -> Unit,
    title: String? = null,
    placeholder: String = "",
    description: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    errorIcon: (@Composable () -> Unit)? = null,
    textStyle: ZDTypography = ZDTypography.BodyLargeRegular,
    colors: ZDInputFieldColors = inputFieldColors(),
) {
    val isFocused = remember { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth()) {
        if (!title.isNullOrBlank()) {
            SmallLabel(title, colors)
        }
        // The clear button needs an editable, focused, non-empty field. For example, an unfocused
        // field holding "abc" shows no button until it gains focus.
        val showClearButton = !readOnly && isFocused.value && state.text.isNotEmpty()
        val onFocusChanged = remember { { focused: Boolean -> isFocused.value = focused } }
        // Clearing sends "" through onValueChange. The field empties only when the caller writes
        // that value into state.
        val onClear = remember(onValueChange) { { onValueChange("") } }
        BorderedInputField(
            modifier = Modifier.testTag("zd_single_line_input_field"),
            testTag = "zd_single_line_input_field_input",
            value = state.text,
            onValueChange = onValueChange,
            placeholder = placeholder,
            enabled = enabled,
            colors = colors,
            singleLine = true,
            minHeight = 40.dp,
            isError = state.isError.value,
            isFocused = isFocused.value,
            onFocusChanged = onFocusChanged,
            showClearButton = showClearButton,
            onClear = onClear,
            readOnly = readOnly,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            trailingIcon = null,
            textStyle = textStyle,
        )
        if (!description.isNullOrBlank()) {
            HelperText(description, colors)
        }
        val error = state.errorMessage.value
        if (!error.isNullOrBlank()) {
            LabelWithAction(error, colors, errorIcon)
        }
    }
}

/**
 * Per-sparkline block: a title, a segmented chart-type choice, a divider and a colour picker. Both
 * choices report back through updateAdditionalSettings with this item.
 */
@Composable
fun SparklineItemSettings(viewModel: ZDVisualSettingsViewModel, item: SparkLine) { // ZDSparkLineAdditionalSettings' compiled form
    val context = LocalContext.current
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        ZDVisualTitle(title = item.title)
        // Offers every SparklineChartType entry. The current one is marked by wrapping item.type
        // the same way, which relies on equality between the wrapped options.
        val options = SparklineChartType.entries.map { ZDVisualSegmentedOption.Sparkline(it) }
        // Keyed on viewModel and item, so the callback always updates the item it was built for.
        val onTypeSelected = remember(viewModel, item) {
            { option: ZDSegmentedOption<*> -> viewModel.updateAdditionalSettings(additionalSetting = item, zdSegmentedSelection = option) }
        }
        ZDSegmentedSelection(
            options,
            ZDVisualSegmentedOption.Sparkline(item.type),
            onTypeSelected,
            Modifier.padding(vertical = 8.dp).fillMaxWidth(),
        )
        ZDDivider()
        val colorTitle = context.getString(R.string.zd_pivot_visuals_color)
        val onColorSelected = remember(viewModel, item) {
            { color: com.zoho.zdcore.zdcommon.libs.ZDColor -> viewModel.updateAdditionalSettings(additionalSetting = item, color = color) }
        }
        ZDVisualColorItem(colorTitle, item.sparkLineZDColor, onColorSelected)
    }
}

/**
 * Text wrapper that resolves a ZDTypography value into a TextStyle. By default it uses the theme's
 * primary text colour and lets the text wrap without a line limit.
 */
@Composable
fun ZDText(
    modifier: Modifier = Modifier,
    text: String,
    style: ZDTypography = ZDTypography.BodyLargeRegular,
    color: Color = LocalZDColors.current.textPrimary,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) {
    val textStyle = resolveTextStyle(style)
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
        style = textStyle
    )
}

/**
 * Turns parsed tokens into styled text, one appended piece per token. tokenType and sentiment are
 * compared in upper case under the root locale, so "positive_number" and "POSITIVE_NUMBER" behave
 * the same. applyEmphasis bolds only NUMBER and KEY_TEXT_VALUE tokens.
 */
fun buildTokenMatchers(
    tokenList: List<TokenItem>,
    sentiment: String? = null,
    applyEmphasis: Boolean = false,
): AnnotatedTextSource {
    val builder = ItemList(1)
    for (token in tokenList) {
        // The alt-token holds a JSON object with alternative values shown as a tooltip
        val tooltipData = try {
            // A blank or missing alt-token means no tooltip. So does any JSON that fails to parse
            // or is not an object, because the outer catch turns errors into null.
            val altToken = token.altToken?.takeIf { !it.isBlank() }
            if (altToken != null) {
                val obj = Json.parseToJsonElement(altToken) as? JsonObject
                if (obj != null) {
                    // Non-primitive array entries are skipped rather than failing the whole
                    // tooltip. A missing or non-array ALT_TOKEN_VALUES gives an empty list.
                    val altValues = (obj["ALT_TOKEN_VALUES"] as? JsonArray)?.mapNotNull { element ->
                        try {
                            element.jsonPrimitive.content
                        } catch (e: Exception) {
                            null
                        }
                    } ?: emptyList()
                    // Falls back to "NONE" both when ALT_TOKEN_STYLE is absent and when its value
                    // is not a primitive.
                    val altStyle = obj["ALT_TOKEN_STYLE"]?.let { element ->
                        (try {
                            element.jsonPrimitive.content
                        } catch (e: Exception) {
                            null
                        }) ?: "NONE"
                    } ?: "NONE"
                    TooltipData(altStyle, altValues)
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        // The action id is "tooltip_" plus the token text. For example, the token "42%" gives
        // "tooltip_42%", so repeated identical tokens share one id.
        val tooltip = tooltipData?.let { ClickAction("tooltip_" + token.token, mapOf("tooltipData" to it)) }
        val text = token.token
        // Only the emphasis, positive, negative and DATE_HIGHLIGHT-with-sentiment branches attach
        // the tooltip. Plain and unknown token types are appended without it.
        when (token.tokenType?.uppercase(Locale.ROOT)) {
            "NUMBER", "KEY_TEXT_VALUE" ->
                builder.appendItem(text, if (applyEmphasis) listOf(BoldSpanStyle) else emptyList(), tooltip)
            "POSITIVE_NUMBER", "POSITIVE" -> builder.addSuccessMessage(text, tooltip)
            "NEGATIVE_NUMBER", "NEGATIVE" -> builder.addErrorMessage(text, tooltip)
            "DATE_HIGHLIGHT" -> when (sentiment?.uppercase(Locale.ROOT)) {
                "POSITIVE" -> builder.addSuccessMessage(text, tooltip)
                "NEGATIVE" -> builder.addErrorMessage(text, tooltip)
                else -> builder.appendItem(text)
            }
            else -> builder.appendItem(text)
        }
    }
    return builder.toItemList()
}

/**
 * Keeps everything else from baseStyle and replaces size, weight and line height, both in sp.
 * Letter spacing is forced to 0.
 */
fun withFontSize(baseStyle: TextStyle, fontSize: Int, lineHeight: Int, fontWeight: FontWeight): TextStyle {
    return baseStyle.copy(
        fontSize = fontSize.sp,
        fontWeight = fontWeight,
        letterSpacing = 0.sp,
        lineHeight = lineHeight.sp
    )
}

@Composable
fun resolveTextStyle(style: ZDTypography): TextStyle {
    // Looks up the bundled font family by resource name at runtime, once per context. If the
    // regular face is missing, the system default font is used. The medium, semibold and bold
    // faces are each added only when present.
    val context = LocalContext.current
    // Uses the bundled font files when present, otherwise the system default
    val fontFamily = remember(context) {
        val resources = context.resources
        val packageName = context.packageName
        val regularId = resources.getIdentifier("zoho_puvi_regular", "font", packageName)
        // getIdentifier returns 0 when no resource has that name, which is why 0 stands for "not
        // bundled" here.
        if (regularId == 0) {
            FontFamily.Default
        } else {
            FontFamily(
                buildList {
                    add(Font(regularId, FontWeight.Normal))
                    val mediumId = resources.getIdentifier("zoho_puvi_medium", "font", packageName)
                    if (mediumId != 0) {
                        add(Font(mediumId, FontWeight.Medium))
                    }
                    val semiBoldId = resources.getIdentifier("zoho_puvi_semibold", "font", packageName)
                    if (semiBoldId != 0) {
                        add(Font(semiBoldId, FontWeight.SemiBold))
                    }
                    val boldId = resources.getIdentifier("zoho_puvi_bold", "font", packageName)
                    if (boldId != 0) {
                        add(Font(boldId, FontWeight.Bold))
                    }
                }
            )
        }
    }
    // Several styles resolve to identical values. FieldTitle and SubtitleSemiBold are both 17sp
    // size, 22sp line height and SemiBold, so changing one does not change the other.
    val base = when (style) {
        ZDTypography.TitleSemiBold -> withFontSize(BaseTextStyles.titleMedium, 20, 25, FontWeight.SemiBold)
        ZDTypography.TitleRegular -> withFontSize(BaseTextStyles.titleMedium, 20, 25, FontWeight.Normal)
        ZDTypography.SubtitleSemiBold -> withFontSize(BaseTextStyles.titleSmall, 17, 22, FontWeight.SemiBold)
        ZDTypography.FieldTitle -> withFontSize(BaseTextStyles.titleSmall, 17, 22, FontWeight.SemiBold)
        ZDTypography.BodyLargeSemiBold -> withFontSize(BaseTextStyles.bodyLarge, 17, 22, FontWeight.SemiBold)
        ZDTypography.BodyLargeRegular -> withFontSize(BaseTextStyles.bodyLarge, 17, 22, FontWeight.Normal)
        ZDTypography.BodySemiBold -> withFontSize(BaseTextStyles.bodyMedium, 16, 21, FontWeight.SemiBold)
        ZDTypography.BodyRegular -> withFontSize(BaseTextStyles.bodyMedium, 16, 21, FontWeight.Normal)
        ZDTypography.BodySmallSemiBold -> withFontSize(BaseTextStyles.bodySmall, 15, 20, FontWeight.SemiBold)
        ZDTypography.BodySmallRegular -> withFontSize(BaseTextStyles.bodySmall, 15, 20, FontWeight.Normal)
        ZDTypography.CaptionSemiBold -> withFontSize(BaseTextStyles.labelLarge, 13, 18, FontWeight.SemiBold)
        ZDTypography.CaptionRegular -> withFontSize(BaseTextStyles.labelLarge, 13, 18, FontWeight.Normal)
        ZDTypography.LabelSemiBold -> withFontSize(BaseTextStyles.labelMedium, 12, 16, FontWeight.SemiBold)
        ZDTypography.LabelRegular -> withFontSize(BaseTextStyles.labelMedium, 12, 16, FontWeight.Normal)
        ZDTypography.TinySemiBold -> withFontSize(BaseTextStyles.labelSmall, 11, 13, FontWeight.SemiBold)
        ZDTypography.TinyRegular -> withFontSize(BaseTextStyles.labelSmall, 11, 13, FontWeight.Normal)
        // Returns early with the system sans-serif font, so this style never uses the bundled
        // family applied below.
        ZDTypography.SystemSmall -> return TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            lineHeight = 16.sp
        )
    }
    // The bundled or default family replaces the base style's font family for every style except
    // SystemSmall.
    return base.copy(fontFamily = fontFamily)
}

/**
 * Builds a two-part message. The title is the string behind iconRes.resId, resolved through the
 * application context. The message is responseContent in bold.
 */
fun buildPairedOptions(
    iconRes: ResourceString,
    responseContent: String,
): TitleMessage {
    val text = AppContextHolder.applicationContext.getString(iconRes.resId)
    // Starts from the segments of a default-constructed AnnotatedTextSource and appends one
    // segment to them.
    val titleSegments = AnnotatedTextSource().segments.toMutableList()
    titleSegments.add(RichTextSegment(text))
    val title = AnnotatedTextSource(titleSegments.toList())

    val messageSegments = AnnotatedTextSource().segments.toMutableList()
    messageSegments.add(RichTextSegment(responseContent, listOf(BoldSpanStyle), null))
    val message = AnnotatedTextSource(messageSegments.toList())

    return TitleMessage(title, message)
}

/**
 * Accepts either a token array or a bare value. For an array, non-object entries are dropped and a
 * missing "token" becomes "". A primitive becomes one untyped token, and null or an object gives
 * an empty list.
 */
fun parseTokenList(element: JsonElement?): List<TokenItem> {
    return when (element) {
        is JsonArray -> element.filterIsInstance<JsonObject>().map { obj ->
            TokenItem(
                token = getJsonString(obj, "token") ?: "",
                tokenType = getJsonString(obj, "token-type"),
                altToken = getJsonString(obj, "alt-token")
            )
        }
        is JsonPrimitive -> listOf(TokenItem(element.content, null, null))
        else -> emptyList()
    }
}

/**
 * The three outcomes map to a list. On success, data must be a List, or the cast throws. A failure
 * falls back to cached data when that is a list. The unit result is empty.
 */
fun getListOrEmpty(result: ApiResult): List<*> = when (result) {
    is ApiSuccess -> {
        result.data as List<*>
    }
    is ApiFailure -> {
        (result.cachedData as? List<*>) ?: emptyList<Any>()
    }
    ApiUnit -> emptyList<Any>()
}

/**
 * Joins prefix, value and suffix with no separator, skipping parts that are null, blank or "NONE".
 * For example, "$", "12" and "NONE" give "$12". The result is null when every part is skipped.
 */
fun buildSuffixedLabel(
    sentiment: String?,
    json: JsonObject,
    bold: Boolean,
): AnnotatedTextSource? {
    val displayed = listOf(getJsonString(json, "prefix"), getJsonString(json, "value"), getJsonString(json, "suffix"))
        .filter { !it.isNullOrBlank() && it != "NONE" }

    if (displayed.isEmpty()) return null

    val builder = ItemList(1)
    val label = displayed.joinToString(separator = "")
    if (bold) {
        builder.appendItem(label, listOf(BoldSpanStyle))
    } else {
        builder.appendItem(label)
    }
    // Adds an up arrow styled as success for positive sentiment and a down arrow styled as error
    // for negative sentiment, compared case-insensitively. Any other sentiment adds nothing.
    when (sentiment?.uppercase(Locale.ROOT)) {
        "POSITIVE" -> builder.addSuccessMessage(" \u2191")
        "NEGATIVE" -> builder.addErrorMessage(" \u2193")
    }
    return builder.toItemList()
}

/**
 * Reads tokens from an array under keyName. A missing key or a non-array value gives an empty
 * list, and non-object entries are dropped.
 */
fun getTokenList(json: JsonObject, keyName: String): List<TokenItem> {
    val array = json[keyName] as? JsonArray ?: return emptyList()
    return array.filterIsInstance<JsonObject>().map { obj ->
        TokenItem(
            token = getJsonString(obj, "token") ?: "",
            tokenType = getJsonString(obj, "token-type"),
            altToken = getJsonString(obj, "alt-token")
        )
    }
}

/**
 * Inserts entity while keeping remote data already stored for the same id. The stored row is read
 * only when the incoming entity lacks a remote key or has lastModified of 0 or less. The later of
 * the two lastModified values wins.
 */
suspend fun upsertKeepingRemoteKey(dao: SyncDao, entity: SyncEntity): Any? {
    // Only look up the stored row when the incoming one lacks remote data
    val existing = if (entity.remoteKey != null && entity.lastModified > 0L) {
        null
    } else {
        dao.getById(entity.id)
    }
    // Copies the remote key and version only when the stored row has a key and the incoming one
    // has none. An incoming key is never overwritten.
    val withRemote = if (existing?.remoteKey != null && entity.remoteKey == null) {
        entity.copy(remoteKey = existing.remoteKey, remoteVersion = existing.remoteVersion)
    } else {
        entity
    }
    // For example, incoming (key null, modified 0) over stored (key "k", version 3, modified 500)
    // is written as key "k", version 3, modified 500.
    val lastModified = listOfNotNull(entity.lastModified, existing?.lastModified).maxOrNull()
    val merged = withRemote.copy(lastModified = lastModified ?: 0L)
    return performSuspending(dao.db, false, true) { connection ->
        dao.insertEntity(connection, merged)
    }
}

/**
 * Updates the remote key and version of the row matching both id and ownerId. If no row matched,
 * it inserts the whole entity instead. A null remoteKey throws before any database work.
 */
suspend fun updateRemoteKeyOrInsert(dao: SyncDao, entity: SyncEntity) {
    val id = entity.id
    val ownerId = entity.ownerId
    val remoteKey = requireNotNull(entity.remoteKey)
    val remoteVersion = entity.remoteVersion
    val updated = performSuspending(dao.db, false, true) { connection ->
        dao.updateRemoteKey(connection, remoteKey, remoteVersion, id, ownerId)
    }
    // The update and the fallback insert are separate performSuspending calls.
    if (updated == 0) {
        performSuspending(dao.db, false, true) { connection ->
            dao.insertEntity(connection, entity)
        }
    }
}

/**
 * Updates the row identified by the remote key with the entity's details. If no row matched, it
 * inserts the entity. As in updateRemoteKeyOrInsert, the entity must carry a remote key.
 */
suspend fun updateDetailsOrInsert(dao: SyncDao, entity: SyncEntity) {
    val remoteKey = requireNotNull(entity.remoteKey)
    val updated = performSuspending(dao.db, false, true) { connection ->
        dao.updateDetails(connection, remoteKey, entity)
    }
    if (updated == 0) {
        performSuspending(dao.db, false, true) { connection ->
            dao.insertEntity(connection, entity)
        }
    }
}

/**
 * Renders bytes as an escaped string literal. Common control characters and quotes get backslash
 * escapes, printable ASCII is copied, and every other byte becomes a three-digit octal escape.
 */
fun escapeBytes(data: androidx.datastore.preferences.protobuf.ByteString) = buildString(data.size()) {
    for (i in 0 until data.size()) {
        val b = data.byteAt(i)
        // byteAt returns a signed byte, so bytes 0x80 to 0xFF arrive as negative ints. They fall
        // through to the octal branch.
        when (val c = b.toInt()) {
            '\\'.code -> append("\\\\")
            '\''.code -> append("\\'")
            '"'.code -> append("\\\"")
            '\n'.code -> append("\\n")
            '\r'.code -> append("\\r")
            '\t'.code -> append("\\t")
            '\b'.code -> append("\\b")
            '\u000C'.code -> append("\\f")
            0x0B         -> append("\\v")
            0x07         -> append("\\a")
            in 32..126   -> append(c.toChar())
            else -> {
                // Octal escape of the byte
                append('\\')
                // The masks keep only the low 8 bits, so negative values still give correct
                // digits. For example, byte 0xC8 (c = -56) gives \310, because 3·64 + 1·8 + 0 =
                // 200.
                append((((c ushr 6) and 0x3) + '0'.code).toChar())
                append((((c ushr 3) and 0x7) + '0'.code).toChar())
                append(((c and 0x7) + '0'.code).toChar())
            }
        }
    }
}

/**
 * Each entity gets its own transaction. A failure part-way through keeps the entities already
 * written before it.
 */
suspend fun upsertAll(dao: SyncDao, entities: List<SyncEntity>) {
    for (entity in entities) {
        performInTransactionSuspending(dao.db) {
            upsertKeepingRemoteKey(dao, entity)
        }
    }
}

/**
 * Returns the first argument that is 0 or more. For example, (-1, 3, 0) gives 3, and all-negative
 * or empty input gives -1.
 */
fun firstNonNegative(vararg values: Int): Int {
    return values.firstOrNull { it >= 0 } ?: -1
}

/**
 * Builds one search list: groups first, then contacts from the six sources in the order listed.
 * Entries are de-duplicated by id across all of them, and the first occurrence wins.
 */
fun buildUniqueColumns(data: ZDContactsList): ArrayList<ZDShareSearchItem> { // zdcore ZDContactsList.getContacts in R8 form
    val columns = ArrayList<ZDShareSearchItem>()
    val seen = ArrayList<String>()
    for (column in data.groups) {
        val id = column.id
        // Groups skip the email check that contacts must pass, so any group id is accepted.
        val option = ZDShareSearchItem(name = column.name, id = id, isGroup = true, zuid = column.zuid)
        if (!seen.contains(id)) {
            columns.add(option)
            seen.add(id)
        }
    }
    val groups = listOf(
        data.sharedContacts,
        data.zohoContacts,
        data.googleContacts,
        data.onpremiseContacts,
        data.office365Contacts,
        data.office365Users
    )
    for (group in groups) {
        for (column in group) {
            val id = column.id
            // Contacts whose id is not a valid email are dropped. For example, a phone-style id
            // never appears, even if it is unique.
            if (ZDUtils.isValidEmail(id)) {
                val option = ZDShareSearchItem(name = column.name, id = column.id, isGroup = false, zuid = column.zuid)
                // A contact whose id equals an earlier group or contact id is skipped. For
                // example, the same address in shared and Google contacts appears once, taken from
                // the shared list.
                if (!seen.contains(id)) {
                    columns.add(option)
                    seen.add(id)
                }
            }
        }
    }
    return columns
}
