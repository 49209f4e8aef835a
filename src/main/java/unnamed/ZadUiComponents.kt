@file:JvmName("ZadUiComponents")
package unnamed

import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.zdfeature.reports.utils.composeColor
import unnamed.TextAlignment4 as CellAlignment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.ui.draw.alpha
import androidx.compose.material3.Switch
import androidx.compose.material3.Surface
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.runtime.remember
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.DropdownMenuItem
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.intOrNull
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.text.style.TextOverflow

import com.zoho.zadashboards.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import unnamed.ComposeUtils.PlainText
import java.util.logging.Level
import java.util.logging.Logger

/** Copies the entry together with its nested list (the query token with its options, as copyAllWithItems copies it). */
fun Recipient.copyWithList(): Recipient =
    copy(options = options?.let { it.toList() })

fun List<Recipient>.copyEachWithList(): ArrayList<Recipient> {
    // The result is presized to the input size, and every entry goes through copyWithList.
    val copies = ArrayList<Recipient>(size)
    for (entry in this) {
        copies.add(entry.copyWithList())
    }
    return copies
}

@Composable
fun buildSupportingText(item: ZDMenuItem): (@Composable () -> Unit)? {
    // Returning null, not an empty lambda, leaves the menu item without a leading slot.
    if (item.leadingSelection == null && item.leadingIcon == null) {
        return null
    }
    return {
        val checkbox = item.leadingSelection
        // A checkbox takes precedence over a leading icon when both are set.
        if (checkbox != null) {
            renderCheckRow(checkbox, item.enabled)
        } else {
            item.leadingIcon?.let {
                it()
            }
        }
    }
}

/**
 * Items are processed in list order, each in its own runInTransaction call, so the list is not
 * applied as a single unit.
 */
suspend fun JobAwaiter.dispatchAll(items: List<RecordEntry>) {
    for (item in items) {
        androidx.room.util.performInTransactionSuspending(client) { updateAfterDelay(item) }
    }
}

/**
 * The stored entry's fields are merged with the incoming ones. previous is null when no entry
 * exists for the id yet.
 */
suspend fun JobAwaiter.updateAfterDelay(slot: RecordEntry): Any? {
    val previous: RecordEntry? = findEntry(slot.id)
    val merged = slot.copy(fields = mergeFields(slot.fields, previous?.fields))
    return androidx.room.util.performSuspending(client, false, true) { connection -> storeEntry(connection, merged) }
}

/**
 * All entries are cleared first. A value of 0 skips the single-entry removal.
 */
suspend fun JobAwaiter.delayThenRun(d: Long) {
    androidx.room.util.performSuspending(client, false, true) { connection -> clearEntries(connection) }
    if (d != 0L) {
        androidx.room.util.performSuspending(client, false, true) { connection -> removeEntry(connection, d) }
    }
}

/**
 * A null stream from the resolver becomes an IllegalStateException. The stream is closed even if
 * reading fails, and the whole content is held in memory.
 */
fun UriReadRequest.readUriBytes(): ByteArray {
    val stream = contentResolver.openInputStream(uri)
        ?: throw IllegalStateException("Couldn't open inputStream $uri")
    return stream.use { it.readBytes() }
}

fun formatTemplate(template: String, vararg args: Any?): String {
    var templateStart = 0
    var i = 0

    // Arguments whose toString() throws are replaced by a description of the failure.
    @Suppress("NAME_SHADOWING") val args = Array(args.size) { index ->
        val arg = args[index]
        if (arg == null) {
            "null"
        } else {
            // A throwing toString() must not abort the whole message, so the failure is logged and
            // its description takes the argument's place.
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectName = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $objectName", e
                    )
                "<" + objectName + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // The initial capacity guesses 16 characters per argument. Longer values only make the builder
    // grow.
    val builder = StringBuilder(template.length + 16 * args.size)
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i++])
        // Skip the two characters of "%s" so the next search starts after this placeholder.
        templateStart = placeholderStart + 2
    }
    // The remaining template text is appended whether the loop ran out of arguments or out of
    // placeholders.
    builder.append(template, templateStart, template.length)

    // Arguments left over after the last placeholder are kept rather than dropped, listed as " [a,
    // b]".
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }

    return builder.toString()
}

@Composable
fun renderLabel(text: String?, colors: MenuColors, isSelected: Boolean) {
    if (text != null) {
        Text(
            text = text,
            style = LabelTextStyle,
            color = if (isSelected) colors.labelColor else colors.disabledColor,
            overflow = TextOverflow.Visible,
        )
    }
}

@Composable
fun renderItemCard(
    interactionModifier: Modifier,
    item: ZDMenuItem,
    colors: MenuColors
) {
    // The trailing slot is used when the item has a description or any trailing other than
    // TrailingNone.
    val checkForMenuItem = !(item.description == null && item.trailing is TrailingNone)
    val onClick = item.onClick
    // The position callback is attached only when set. It is remembered per item so the modifier
    // stays stable across recompositions.
    val callbackModifier = if (item.onRowPositioned != null) {
        Modifier.onGloballyPositioned(remember(item) { { coordinates -> item.onRowPositioned?.invoke(coordinates.boundsInWindow()) } })
    } else {
        Modifier
    }
    val withCallback = interactionModifier.then(callbackModifier)
    // The checkbox state is exposed on the row's semantics. The check row itself is hidden from
    // accessibility, so this is where the state is reported.
    val checkboxModifier = if (item.leadingSelection != null) {
        val checkboxSemantics: SemanticsScope.() -> Unit =
            remember(item) { { selected = item.leadingSelection?.selected == true } }
        Modifier.semantics(true, checkboxSemantics)
    } else {
        Modifier
    }
    val itemModifier = withCallback.then(checkboxModifier)
    val leadingContent = buildSupportingText(item)
    val trailingContent: (@Composable () -> Unit)? = if (checkForMenuItem) {
        { CellContent(item.trailing, colors, item.enabled) }
    } else {
        null
    }
    val itemColors = MenuDefaults.itemColors(
        textColor = colors.titleColor,
        leadingIconColor = colors.titleColor,
        trailingIconColor = colors.iconColor,
    )
    DropdownMenuItem(
        text = { renderLabel(item.label, colors, item.enabled) },
        onClick = onClick,
        modifier = itemModifier,
        leadingIcon = leadingContent,
        trailingIcon = trailingContent,
        enabled = item.enabled,
        colors = itemColors,
        contentPadding = PaddingValues(horizontal = 16.dp),
    )
}

@Composable
fun renderStyledText(
    modifier: Modifier,
    text: TextContent,
    cellInfo: CellInfo?,
    alignment: CellAlignment,
    wrapText: Boolean
) {
    val textAlign = textAlignOf(alignment)
    val fontFamily = LocalFontSettings.current.fontFamily
    val fontSize = LocalFontSize.current.value
    val builder = androidx.compose.ui.text.AnnotatedString.Builder()
    builder.pushStyle(
        SpanStyle(
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            fontStyle = androidx.compose.ui.text.font.FontStyle.Normal,
            fontFamily = fontFamily,
        )
    )
    builder.append(text.value())
    val styledText = builder.toAnnotatedString()
    // Falls back to the ambient content color when there is no cell info or it has no text color.
    val textColor = cellInfo?.textColor?.composeColor ?: LocalContentColor.current
    Text(
        text = styledText,
        modifier = modifier,
        color = textColor,
        textAlign = textAlign,
        overflow = TextOverflow.Clip,
        softWrap = wrapText,
        maxLines = if (wrapText) Int.MAX_VALUE else 1,
    )
}

@Composable
fun Cancellable(variant: MenuLeadingSelection, isSelected: Boolean) {
    Switch(
        modifier = Modifier.size(ZSize.Small.iconSize()),
        checked = variant.selected,
        onCheckedChange = null,
        enabled = isSelected,
    )
}

@Composable
fun renderCheckRow(content: MenuLeadingSelection, isSelected: Boolean) {
    // Hidden from accessibility because the enclosing item reports the checked state.
    val hideSemantics: SemanticsScope.() -> Unit = remember { { hideFromAccessibility() } }
    Box(
        modifier = Modifier.size(32.dp).semantics(false, hideSemantics),
        contentAlignment = Alignment.Center,
    ) {
        Cancellable(content, isSelected)
    }
}

@Composable
fun renderToggle(
    variant: TrailingToggle,
    colors: MenuColors,
    isSelected: Boolean
) {
    Switch(
        modifier = Modifier.size(32.dp),
        checked = variant.checked,
        onCheckedChange = null,
        enabled = isSelected,
        colors = SwitchDefaults.colors(checkedTrackColor = colors.accentColor, uncheckedThumbColor = colors.iconColor),
    )
}

@Composable
fun renderSeparator(colors: MenuColors) {
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        thickness = DividerDefaults.Thickness,
        color = colors.dividerColor,
    )
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
fun renderSortButton(
    modifier: Modifier,
    selected: Boolean,
    config: TableColumnHeader?,
    isSelected: (Any?, Any?) -> Unit,
    onSortClicked: () -> Unit,
) {
    // Nothing is drawn unless the column is selected and has a header config.
    if (selected && config != null) {
        // The sort direction is read from index 14 of the header values. A missing or non-integer
        // entry becomes -1.
        val sortElement = config.colHeadArray.getOrNull(14)
        val direction = sortElement?.let { it.jsonPrimitive.intOrNull } ?: -1
        // Only a direction of 1 shows the down arrow. Every other value, including the -1
        // fallback, shows the up arrow.
        val icon = if (direction == 1) {
            R.drawable.zd_table_down_arrow_dark
        } else {
            R.drawable.zd_table_up_arrow_dark
        }
        // The handlers are remembered per callback, so the gesture modifier is rebuilt only when a
        // callback changes.
        val tapHandler = remember(onSortClicked) { { _: Any?, _: Any? -> onSortClicked() } }
        val pressHandler = remember(isSelected) { { first: Any?, second: Any? -> isSelected(first, second) } }
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = modifier.tapGestures(false, tapHandler, pressHandler),
        )
    }
}

@Composable
fun renderTextField(
    variant: SwitchTrailing,
    colors: MenuColors,
    isSelected: Boolean
) {
    val themeColors = LocalThemeColors.current
    Checkbox(
        checked = variant.checked,
        onCheckedChange = null,
        enabled = isSelected,
        colors = CheckboxDefaults.colors(
            themeColors.primaryTextColor,
            colors.dividerColor,
            themeColors.uncheckedBorderColor,
        ),
    )
}

@Composable
fun renderTagChip(
    tag: ZDTag,
    isEnabled: Boolean,
    tagUiConfig: TagColors,
    onRemove: () -> Unit,
) {
    val tagChipLabel = stringResource(R.string.zd_tag_field_remove_tag, tag.text)
    val chipShape = RoundedCornerShape(24.dp)
    // An unselected tag draws its dot, border, text and close icon in the disabled color. The chip
    // background is the same either way.
    val dotColor = if (tag.selected) tagUiConfig.dotColor else tagUiConfig.disabledColor
    val borderColor = if (!tag.selected) tagUiConfig.disabledColor else tagUiConfig.chipBorderColor
    val textColor = if (tag.selected) tagUiConfig.chipTextColor else tagUiConfig.disabledColor
    val iconTint = if (tag.selected) tagUiConfig.closeIconColor else tagUiConfig.disabledColor

    Row(
        modifier = Modifier
            .height(20.dp)
            .clip(chipShape)
            .background(tagUiConfig.chipBackgroundColor, RectangleShape)
            .border(TagFieldDefaults.chipBorderWidth, borderColor, chipShape)
            .padding(start = 4.dp, top = 2.dp, end = TagFieldDefaults.chipSpacing, bottom = 2.dp)
            .testTag("zd_tag_chip_" + tag.text),
        horizontalArrangement = Arrangement.spacedBy(TagFieldDefaults.chipSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val hideSemantics: SemanticsScope.() -> Unit = remember { { hideFromAccessibility() } }
        Box(
            modifier = Modifier
                .size(12.dp)
                .clip(CircleShape)
                .background(dotColor, RectangleShape)
                .semantics(false, hideSemantics)
        )
        Text(
            text = tag.text,
            style = ChipTextStyle,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        val removeSemantics: SemanticsScope.() -> Unit =
            remember(tagChipLabel) { { contentDescription = tagChipLabel } }
        Box(
            modifier = Modifier
                .size(TagFieldDefaults.closeButtonSize)
                .clickable(enabled = isEnabled, role = Role.Button, onClick = onRemove)
                .semantics(false, removeSemantics),
            contentAlignment = Alignment.Center,
        ) {
            ZDIcon(
                icon = CloseBoldIcon,
                contentDescription = null,
                size = TagFieldDefaults.closeIconSize,
                tint = iconTint,
            )
        }
    }
}

@Composable
internal fun renderTagField(
    inputState: RecentSearches,
    placeholder: String,
    isEnabled: Boolean,
    currentTagCount: Int,
    maxTags: Int,
    tagUiConfig: TagColors,
) {
    val fieldShape = RoundedCornerShape(8.dp)
    // The selection colors are rebuilt only when the cursor or selection background color changes.
    val selectionColors = remember(tagUiConfig.cursorColor, tagUiConfig.selectionBackgroundColor) {
        TextSelectionColors(tagUiConfig.cursorColor, tagUiConfig.selectionBackgroundColor)
    }
    val groupSemantics: SemanticsScope.() -> Unit = remember { { isTraversalGroup = true } }
    Box(
        modifier = Modifier
            .testTag("zd_tag_field")
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .clip(fieldShape)
            .background(tagUiConfig.fieldBackgroundColor, RectangleShape)
            .then(Modifier)
            .padding(8.dp)
            .semantics(false, groupSemantics),
        contentAlignment = Alignment.TopStart,
    ) {
        CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
            renderTagInput(inputState, placeholder, isEnabled, currentTagCount, maxTags, tagUiConfig)
        }
    }
}

@Composable
fun CopyTagsLabel(label: String, tagUiConfig: TagColors) {
    stringResource(R.string.zd_tag_field_copy_tags)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = TagFieldDefaults.labelMinHeight)
            .padding(horizontal = TagFieldDefaults.labelHorizontalPadding)
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f, true),
            text = label,
            style = CaptionTextStyle,
            color = tagUiConfig.labelColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
internal fun renderTagInput(
    inputState: RecentSearches,
    placeholder: String,
    isEnabled: Boolean,
    currentTagCount: Int,
    maxTags: Int,
    tagUiConfig: TagColors,
) {
    val hasFocus = remember { mutableStateOf(false) }
    // Input is disabled once the tag count reaches maxTags. With the default of Int.MAX_VALUE, the
    // count never reaches the limit.
    val shouldResetField = isEnabled && inputState.lazyState.value.size < maxTags
    val value = inputState.queryText.value
    val fieldModifier = Modifier
        .testTag("zd_tag_field_input")
        .sizeIn(minWidth = TagFieldDefaults.inputMinWidth)
        .onFocusChanged(remember { { focusState -> hasFocus.value = focusState.isFocused } })
    val textStyle = LabelTextStyle.copy(color = tagUiConfig.inputTextColor)
    val cursorBrush = SolidColor(tagUiConfig.cursorColor)
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
    val onDone = remember(inputState) { { _: Any? -> commitTag(inputState) } }
    val keyboardActions = KeyboardActions(onDone = onDone)
    // Keyed on currentTagCount so the change handler sees the current count, not the one from the
    // first composition.
    val onValueChange = remember(inputState, currentTagCount) {
        { newValue: String -> updateTagText(inputState, newValue, currentTagCount) }
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        enabled = shouldResetField,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            SectionLabel(
                inputState.queryText.value,
                placeholder,
                hasFocus.value,
                inputState.lazyState.value.isNotEmpty(),
                tagUiConfig,
                innerTextField,
            )
        },
    )
}

@Composable
fun SectionLabel(
    label: String,
    description: String,
    isSelected: Boolean,
    supportingText: Boolean,
    colors: TagColors,
    onClick: @Composable () -> Unit,
) {
    Box(contentAlignment = Alignment.CenterStart) {
        // The placeholder shows only when the text is empty, the field is unfocused, no tags exist
        // and the placeholder is not blank.
        if (label.length == 0 && !isSelected && !supportingText && !description.isBlank()) {
            Text(
                text = description,
                style = LabelTextStyle,
                color = colors.placeholderColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The inner field is drawn after the placeholder, so it sits on top of it in the Box.
        onClick()
    }
}

@Composable
fun SectionDescription(label: String, colors: MenuColors) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(
            text = label,
            style = HeaderTextStyle,
            color = colors.subtitleColor,
            overflow = TextOverflow.Visible,
        )
    }
}

@Composable
fun CellContent(
    trailing: Trailing,
    colors: MenuColors,
    isSelected: Boolean
) {
    // Disabled items tint the arrow with the disabled color.
    val tint = if (isSelected) colors.iconColor else colors.disabledColor
    val hideSemantics: SemanticsScope.() -> Unit = remember { { hideFromAccessibility() } }
    val arrowModifier = Modifier.semantics(false, hideSemantics)
    when (trailing) {
        is TrailingArrow -> ZDIcon(
            modifier = arrowModifier,
            icon = SubViewArrowIcon,
            contentDescription = null,
            size = ZSize.Large,
            tint = tint,
        )

        is TrailingToggle -> renderToggle(trailing, colors, isSelected)

        is SwitchTrailing -> renderTextField(trailing, colors, isSelected)

        is TrailingCheck -> Box(
            modifier = Modifier.alpha(if (isSelected) 1f else colors.disabledColor.alpha),
            contentAlignment = Alignment.TopStart,
        ) {
            trailing.content()
        }

        is TrailingNone -> Unit
    }
}

@Composable
fun renderContextMenu(
    modifier: Modifier = Modifier,
    box: Boolean,
    expanded: () -> Unit,
    onAddressClick: List<ZDMenuItem>,
    onNotificationClick: MenuColors = defaultMenuColors(),
    testTag: String = "zd_context_menu",
) {
    DropdownMenu(
        expanded = box,
        onDismissRequest = expanded,
        modifier = modifier.width(250.dp).testTag(testTag).menuContainer(),
        shape = RoundedCornerShape(26.dp),
        containerColor = onNotificationClick.containerColor,
    ) {
        // Items are drawn in list order. An empty list gives an empty menu.
        for (item in onAddressClick) {
            renderItemCard(Modifier, item, onNotificationClick)
        }
    }
}

@Composable
fun renderDateField(
    modifier: Modifier = Modifier,
    item: Long?,
    onDateSelected: () -> Unit,
    displayFormatPattern: String = stringResource(R.string.zd_date_input_field_placeholder),
    outDay: Boolean = true,
) {
    // Remembered without keys, so the locale is captured once per composition. The UTC zone makes
    // the shown day the UTC day of the millisecond value, whatever the device zone.
    val format = remember {
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
    DateField(
        modifier = modifier,
        value = item?.let { format.format(it) },
        placeholder = displayFormatPattern,
        onClick = onDateSelected,
        enabled = outDay,
    )
}

@Composable
fun renderNavItem(
    navItem: ListItemData,
    accountAdded: Modifier,
    onAccountSelected: (ListItemData) -> Unit,
) {
    // Neither kind of item draws any content here.
}

@Composable
fun renderTextFieldLayout(
    interactionModifier: Modifier = Modifier,
    item: ZDMenuItem,
    colors: MenuColors = defaultMenuColors(),
) {
    val tagModifier = item.testTag?.let { Modifier.testTag(it) } ?: Modifier
    val rowModifier = tagModifier.then(interactionModifier)
    val supportingContent = buildSupportingText(item)
    val trailingSpec = when (val trailing = item.trailing) {
        is TrailingArrow -> RowTrailingArrow
        is TrailingToggle -> RowTrailingToggle(trailing.checked)
        is SwitchTrailing -> RowSwitchTrailing(trailing.checked)
        is TrailingCheck -> RowTrailingCheck(trailing.content)
        is TrailingNone -> RowTrailingNone
    }
    // The checked state comes from the checkbox first, then from a TrailingToggle. Other trailing
    // kinds leave it null.
    val checked: Boolean? = item.leadingSelection?.selected ?: (item.trailing as? TrailingToggle)?.checked
    val themeColors = LocalThemeColors.current
    ListItemRow(
        rowModifier,
        item.title,
        item.subtitle,
        item.description,
        supportingContent,
        trailingSpec,
        item.selected,
        item.highlighted,
        item.enabled,
        checked,
        ListItemVariant(
            colors.titleColor,
            colors.subtitleColor,
            colors.labelColor,
            colors.iconColor,
            colors.dividerColor,
            colors.descriptionColor,
            colors.accentColor,
            colors.containerColor,
            themeColors.primaryTextColor,
            themeColors.secondaryTextColor,
            colors.disabledColor,
        ),
        item.onClick,
    )
}

@Composable
fun renderPopupContent(
    modifier: Modifier,
    content: PivotItem,
    textAlign: Int,
    isSelected: CellInfo?,
    textContent: List<ItemData>,
    isEnabled: CellAlignment?,
    onClick: (Any?, Any?) -> Unit,
    onDismissRequest: () -> Unit,
    cellEdges: CellEdges,
    nestedCellStyle: CellStyle,
    charactersVisible: Boolean
) {
    val cell = content as? PivotItemCell
    // Items that are not cells use the textAlign argument, and their line count defaults to 1.
    val contentAlignment = cell?.alignment ?: textAlign
    val lineCount = (content as? PivotItemCell)?.format?.lineCount() ?: 1
    // The background falls back to the surface color. The content color falls back to
    // contentColorFor that background so text keeps contrast.
    val textColorCode = isSelected?.backgroundColor?.composeColor
        ?: MaterialTheme.colorScheme.surface
    val emptyMessagePaddingDp = isSelected?.textColor?.composeColor
        ?: contentColorFor(textColorCode)

    Surface(
        modifier = modifier,
        color = textColorCode,
        contentColor = emptyMessagePaddingDp,
    ) {
        renderPivotCellBody(
            lineCount,
            cellEdges,
            nestedCellStyle,
            content,
            textContent,
            contentAlignment,
            textAlign,
            charactersVisible,
            onClick,
            onDismissRequest,
            isSelected,
            isEnabled,
        )
    }
}

@Composable
fun ActionButton(
    label: Boolean,
    count: () -> Unit,
    isEnabled: Modifier = Modifier,
    isSelected: Boolean = true,
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
) {
    RadioButton(
        selected = label,
        onClick = count,
        modifier = isEnabled,
        enabled = isSelected,
        colors = colors,
    )
}

@Composable
fun renderSectionHeader(
    title: String,
    color: Color = LocalThemeColors.current.secondaryContentColor,
    sourceContainer: Modifier = Modifier,
) {
    Row(
        modifier = sourceContainer
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .padding(horizontal = 16.dp)
            .testTag("zd_section_header"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f, true),
            text = title,
            style = SectionTextStyle,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
internal fun renderTagFieldRow(
    modifier: Modifier = Modifier,
    inputState: RecentSearches,
    label: String?,
    placeholder: String = "",
    isEnabled: Boolean = true,
    currentTagCount: Int = Int.MAX_VALUE,
    maxTags: Int = Int.MAX_VALUE,
    tagUiConfig: TagColors = LocalThemeColors.current.let {
        TagColors(
            it.fieldBackgroundColor,
            it.contentColor,
            it.placeholderColor,
            it.secondaryContentColor,
            it.secondaryContentColor,
            it.disabledColor,
            it.chipBackgroundColor,
            it.chipBorderColor,
            it.contentColor,
            it.chipDotColor,
            it.secondaryContentColor,
            it.contentColor,
            it.selectionBackgroundColor,
        )
    },
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A blank label is treated like a missing one, so no label row is drawn.
        val visibleLabel = if (label != null && !label.isBlank()) label else null
        if (visibleLabel != null) {
            CopyTagsLabel(visibleLabel, tagUiConfig)
        }
        renderTagField(inputState, placeholder, isEnabled, currentTagCount, maxTags, tagUiConfig)
    }
}

@Composable
fun renderInfoRow(text: String, color: ColorValue, onTitleLongClick: (Any?) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.height(48.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PlainText(
            text = text,
            style = BodyTextStyle.copy(fontSize = 14.sp, color = Color.Unspecified),
        )
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .clickableArea(false, remember { { expanded.value = true } }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(20.dp)
                    .background(Color(color.color.toArgb()), RoundedCornerShape(4.dp))
            )
        }
    }
    HorizontalDivider()
}
