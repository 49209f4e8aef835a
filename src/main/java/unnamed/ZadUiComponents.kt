/*
 * Compose helpers that draw dropdown-menu rows, tag chips, labels, headers, a date field and a
 * radio button, plus three non-UI helpers: copying recipient lists, reading all bytes behind a
 * content URI and lenient "%s" formatting. A menu row flows through renderItemCard, which chains
 * the caller's modifier with an optional position callback and merged selection semantics. It then
 * takes the leading slot from buildSupportingText, which picks renderCheckRow and its Switch or
 * the item's icon. The trailing slot comes from CellContent, which dispatches on the Trailing
 * subtype to an arrow, a Switch, a Checkbox or custom content. None of the Switch, Checkbox or
 * RadioButton controls here get their own change handler except through the callback passed to
 * ActionButton, so taps on menu rows reach only the row's onClick.
 */
@file:JvmName("ZadUiComponents")
package unnamed

import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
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
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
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
import java.util.logging.Level
import java.util.logging.Logger

/** Copies the entry together with its nested list (the query token with its options, as copyAllWithItems copies it). */
fun Recipient.copyWithList(): Recipient =
    copy(options = options?.let { it.toList() })

/**
 * Presizes the result to the source size and copies each entry with copyWithList, so every copy
 * gets a fresh options list while the option elements themselves stay shared; an empty source
 * gives an empty list.
 */
fun List<Recipient>.copyEachWithList(): ArrayList<Recipient> {
    val copies = ArrayList<Recipient>(size)
    for (entry in this) {
        copies.add(entry.copyWithList())
    }
    return copies
}

/**
 * Returns null when the item has neither a leading selection nor a leading icon, so
 * DropdownMenuItem gets no leading slot; otherwise the lambda draws the selection control and
 * ignores the icon when both are set.
 */
@Composable
fun buildSupportingText(item: ZDMenuItem): (@Composable () -> Unit)? {
    if (item.leadingSelection == null && item.leadingIcon == null) {
        return null
    }
    return {
        val checkbox = item.leadingSelection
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
 * A null stream from the content resolver becomes an IllegalStateException naming the URI; use
 * closes the stream even if reading throws, and the whole content is held in memory.
 */
fun UriReadRequest.readUriBytes(): ByteArray {
    val stream = contentResolver.openInputStream(uri)
        ?: throw IllegalStateException("Couldn't open inputStream $uri")
    return stream.use { it.readBytes() }
}

/**
 * Fills each "%s" in order with the next argument, leaving any other specifier as literal text;
 * for example ("a=%s b=%s", 1) gives "a=1 b=%s", and ("x=%s", 1, 2, 3) gives "x=1 [2, 3]" because
 * extra arguments are appended in brackets.
 */
fun formatTemplate(template: String, vararg args: Any?): String {
    var templateStart = 0
    var i = 0

    // Arguments whose toString() throws are replaced by a description of the failure.
    @Suppress("NAME_SHADOWING") val args = Array(args.size) { index ->
        val arg = args[index]
        // A null argument becomes the text "null" instead of failing.
        if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // Builds the name from the class name and the identity hash in hex, so the failing
                // toString is not called again; only Exception is caught, so an Error thrown by
                // toString still propagates.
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

    // Sixteen characters per argument is only the starting capacity; the builder grows past it as
    // needed.
    val builder = StringBuilder(template.length + 16 * args.size)
    while (i < args.size) {
        // The search runs on the template from templateStart, so a "%s" inside an inserted
        // argument value is never treated as a placeholder.
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i++])
        templateStart = placeholderStart + 2
    }
    // Copies the text after the last filled placeholder, or the whole template when no placeholder
    // was found or there were no arguments.
    builder.append(template, templateStart, template.length)

    // Arguments left over after the placeholders ran out are listed in brackets, separated by ",
    // ".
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

/**
 * A null label draws nothing. The flag picks the label colour or the disabled colour, and
 * renderItemCard passes item.enabled for it; Visible overflow lets long labels run past their
 * bounds instead of being cut.
 */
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
    // The trailing slot is dropped only when the description is null and the trailing is
    // TrailingNone. An item with a description but TrailingNone still gets a trailing lambda,
    // which draws nothing.
    val checkForMenuItem = !(item.description == null && item.trailing is TrailingNone)
    val onClick = item.onClick
    // The position modifier is added only when a callback exists. Its lambda is remembered per
    // item and reports the row's bounds in window coordinates each time layout places it.
    val callbackModifier = if (item.onRowPositioned != null) {
        Modifier.onGloballyPositioned(remember(item) { { coordinates -> item.onRowPositioned?.invoke(coordinates.boundsInWindow()) } })
    } else {
        Modifier
    }
    val withCallback = interactionModifier.then(callbackModifier)
    // The leading selection's state is merged into the row's semantics as selected, and a null
    // selected value counts as false. The selection control itself is hidden from accessibility in
    // renderCheckRow.
    val checkboxModifier = if (item.leadingSelection != null) {
        val checkboxSemantics: SemanticsPropertyReceiver.() -> Unit =
            remember(item) { { selected = item.leadingSelection?.selected == true } }
        Modifier.semantics(true, checkboxSemantics)
    } else {
        Modifier
    }
    // The caller's interaction modifier comes first, then the position callback, then the
    // semantics.
    val itemModifier = withCallback.then(checkboxModifier)
    val leadingContent = buildSupportingText(item)
    val trailingContent: (@Composable () -> Unit)? = if (checkForMenuItem) {
        { CellContent(item.trailing, colors, item.enabled) }
    } else {
        null
    }
    // Leading icons share the title colour, while trailing icons use the menu's icon colour.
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

/**
 * Draws a small Switch showing variant.selected with no change handler, so taps fall through to
 * the row; the flag only sets enabled.
 */
@Composable
fun Cancellable(variant: MenuLeadingSelection, isSelected: Boolean) {
    Switch(
        modifier = Modifier.size(IconSize.Small.iconSize()),
        checked = variant.selected,
        onCheckedChange = null,
        enabled = isSelected,
    )
}

@Composable
fun renderCheckRow(content: MenuLeadingSelection, isSelected: Boolean) {
    // The box is hidden from accessibility because renderItemCard already exposes the selected
    // state on the merged row.
    val hideSemantics: SemanticsPropertyReceiver.() -> Unit = remember { { hideFromAccessibility() } }
    Box(
        modifier = Modifier.size(32.dp).semantics(false, hideSemantics),
        contentAlignment = Alignment.Center,
    ) {
        Cancellable(content, isSelected)
    }
}

/**
 * Draws a read-only 32dp Switch showing variant.checked, with the accent colour on the checked
 * track and the icon colour on the unchecked thumb.
 */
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
    // The divider is inset 16dp on both sides, and an 8dp spacer follows below it.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        thickness = DividerDefaults.Thickness,
        color = colors.dividerColor,
    )
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
fun renderTextField(
    variant: SwitchTrailing,
    colors: MenuColors,
    isSelected: Boolean
) {
    // Draws a read-only Checkbox showing variant.checked. The three colours are passed by
    // position, so in Material 3's parameter order they become the checked, unchecked and
    // checkmark colours, mixing theme colours with menu colours.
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
    // The remove-button description is formatted with the tag text.
    val tagChipLabel = stringResource(R.string.zd_tag_field_remove_tag, tag.text)
    val chipShape = RoundedCornerShape(24.dp)
    // An unselected tag switches dot, border, text and close icon to the disabled colour, while
    // the background stays the same. isEnabled, not tag.selected, decides whether removal is
    // clickable.
    val dotColor = if (tag.selected) tagUiConfig.dotColor else tagUiConfig.disabledColor
    val borderColor = if (!tag.selected) tagUiConfig.disabledColor else tagUiConfig.chipBorderColor
    val textColor = if (tag.selected) tagUiConfig.chipTextColor else tagUiConfig.disabledColor
    val iconTint = if (tag.selected) tagUiConfig.closeIconColor else tagUiConfig.disabledColor

    // Clipping comes before the background so the fill follows the rounded shape. The test tag is
    // built from the tag text, so two tags with equal text share a tag.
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
        val hideSemantics: SemanticsPropertyReceiver.() -> Unit = remember { { hideFromAccessibility() } }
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
        // Keyed on the label so the description updates when the tag text changes. The icon below
        // has a null description because this box carries it.
        val removeSemantics: SemanticsPropertyReceiver.() -> Unit =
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
fun CopyTagsLabel(label: String, tagUiConfig: TagColors) {
    stringResource(R.string.zd_tag_field_copy_tags)
    // Draws a single-line caption across the full width, ellipsized at the end.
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
fun SectionLabel(
    label: String,
    description: String,
    isSelected: Boolean,
    supportingText: Boolean,
    colors: TagColors,
    onClick: @Composable () -> Unit,
) {
    // The description appears only as placeholder text: when the label is empty, neither flag is
    // set and the description is not blank. The onClick slot is composable content drawn after it
    // in the same box, so it stacks on top.
    Box(contentAlignment = Alignment.CenterStart) {
        if (label.length == 0 && !isSelected && !supportingText && !description.isBlank()) {
            Text(
                text = description,
                style = LabelTextStyle,
                color = colors.placeholderColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        onClick()
    }
}

@Composable
fun SectionDescription(label: String, colors: MenuColors) {
    // Draws a header with at least 48dp of height in the subtitle colour; the text is never
    // ellipsized.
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
    // The tint applies only to the arrow. Custom content is dimmed instead by the alpha of the
    // disabled colour when isSelected is false.
    val tint = if (isSelected) colors.iconColor else colors.disabledColor
    val hideSemantics: SemanticsPropertyReceiver.() -> Unit = remember { { hideFromAccessibility() } }
    val arrowModifier = Modifier.semantics(false, hideSemantics)
    when (trailing) {
        is TrailingArrow -> ZDIcon(
            modifier = arrowModifier,
            icon = SubViewArrowIcon,
            contentDescription = null,
            size = IconSize.Large,
            tint = tint,
        )

        is TrailingToggle -> renderToggle(trailing, colors, isSelected)

        is SwitchTrailing -> renderTextField(trailing, colors, isSelected)

        is CustomTrailingContent -> Box(
            modifier = Modifier.alpha(if (isSelected) 1f else colors.disabledColor.alpha),
            contentAlignment = Alignment.TopStart,
        ) {
            trailing.content()
        }

        is TrailingNone -> Unit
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
    // Remembered without a key, so the default locale is read once per composition. The UTC zone
    // makes an epoch value show its UTC day regardless of device zone; for example 0 shows as "01
    // Jan 1970" in an English locale.
    val format = remember {
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
    // A null value leaves the field showing the placeholder, and outDay becomes the enabled flag.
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
fun ActionButton(
    label: Boolean,
    count: () -> Unit,
    isEnabled: Modifier = Modifier,
    isSelected: Boolean = true,
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
) {
    // label sets selected, count is the click handler, isEnabled is the modifier and isSelected
    // sets enabled.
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
    // The caller's modifier is applied before the fixed width, height and padding, so its effects
    // wrap them. The colour default is read from the theme at call time, and the weighted text
    // keeps the title to one ellipsized line.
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
