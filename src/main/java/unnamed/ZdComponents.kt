/*
 * Shared Compose building blocks for chips, shimmer placeholders, search fields, sort arrows,
 * empty states and dividers, plus a few plain helpers for string formatting, block-type mapping
 * and request headers. SearchBarWithCancel is the main composite: it keeps focus, activity and
 * keyboard flags in remembered state and feeds them into SearchBar, which draws nothing and only
 * runs keyboard and back-press effects, and into SearchField. SearchField wraps SearchInputField,
 * whose decoration box uses SectionHeader to show a hint under the text. ChipGroup lays out
 * ChipLabel items and at most one OverflowChip. The header builders merge maps in a fixed order,
 * so later entries replace earlier ones with the same key.
 */
package unnamed

import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.zdcore.zdcommon.ZDKMPServiceProtocol
import com.zoho.dashboards.dataModals.FilterType
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.zadashboards.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import androidx.compose.ui.text.TextStyle

/**
 * remember has no keys, so initialText is read only on the first composition; later values passed
 * here are ignored and the same SearchTextState instance is returned on every recomposition.
 */
@Composable
fun rememberTextState(initialText: String = ""): SearchTextState = remember { SearchTextState(initialText) }

/**
 * Builds a failure value that wraps an IllegalStateException, for a filter call whose result is
 * neither a success nor an error.
 */
fun filterApiError(): ApiFailure = ApiFailure(IllegalStateException("Filter API must return Success or Error"))

/** Lenient `%s` formatting: arguments whose `toString()` throws are rendered as a marker instead. */
fun lenientFormat(template: String, vararg args: Any?): String {
    // A vararg parameter is typed Array<out Any?>, so the arguments are copied into a new
    // Array<Any?> that the rendered strings are written into before formatting.
    @Suppress("UNCHECKED_CAST")
    val values = arrayOf<Any?>(*args)
    // Each argument is replaced in place by its rendered string, so the formatting loop below only
    // appends strings and never calls toString() on caller objects again.
    for (index in values.indices) {
        val arg = values[index]
        values[index] =
            if (arg == null) {
                "null"
            } else {
                // A throwing toString() must not abort formatting, so the exception is caught,
                // logged at WARNING level under a fixed logger name, and turned into a marker
                // string.
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // The marker uses the class name plus the identity hash in hex, because that
                    // needs no call into the failing object's own toString().
                    val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for " + objectToString,
                            e,
                        )
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
    }
    // The capacity is only an initial size estimate: the template length plus 16 characters per
    // argument. The builder still grows if the rendered arguments are longer.
    val builder = StringBuilder(template.length + values.size * 16)
    var templateStart = 0
    var argIndex = 0
    // Each pass consumes one argument and one "%s". The loop ends when the arguments run out or no
    // "%s" is left after templateStart. Extra placeholders then stay in the output as literal
    // "%s".
    while (argIndex < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        // This copies the literal text between the previous placeholder and this one, then the
        // argument. templateStart skips the two characters of "%s".
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[argIndex])
        argIndex++
        templateStart = placeholderStart + 2
    }
    // This appends the rest of the template after the last placeholder used. With no arguments,
    // the whole template is copied unchanged.
    builder.append(template, templateStart, template.length)
    // Arguments without a placeholder are appended in brackets rather than dropped. For example,
    // "x=%s" with 1, 2, 3 gives "x=1 [2, 3]", and "a %s b %s" with 1 gives "a 1 b %s".
    if (argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex])
        for (rest in argIndex + 1 until values.size) {
            builder.append(", ")
            builder.append(values[rest])
        }
        builder.append(']')
    }
    return builder.toString()
}

@Composable
fun ChipLabel(
    text: String,
    style: ChipColors,
) {
    // The chip is clipped to a 24dp rounded shape before the background is drawn, so the
    // rectangular background takes the pill outline. The text is one line and is cut with an
    // ellipsis when too long.
    Box(
        modifier =
            Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(style.containerColor, RectangleShape)
                .padding(horizontal = 8.dp, vertical = 2.dp)
                .testTag("zd_chip_group_chip"),
    ) {
        Text(
            text = text,
            style = ChipTextStyle,
            color = style.contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
fun LoadingIndicator(modifier: Modifier) {
    // The transition lives as long as this composable stays in the composition. It drives
    // translate from 0 to 1000 over 1200 ms, then back again, for as long as it runs.
    val transition = rememberInfiniteTransition()
    val translate by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec =
            infiniteRepeatable(
                animation = tween(durationMillis = 1200, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse,
            ),
    )

    // The gradient starts at a fixed point (10, 10) and ends at (translate, translate). As
    // translate sweeps, the end point slides along the diagonal and the colors appear to move
    // across the area.
    ShowIndicator(
        loading =
            Brush.linearGradient(
                colors = ShimmerColors,
                start = Offset(10f, 10f),
                end = Offset(translate, translate),
            ),
        modifier = modifier,
    )
}

@Composable
fun ShowIndicator(
    loading: Brush,
    modifier: Modifier,
) {
    // The Spacer has no size of its own, so the caller's modifier must give it width and height,
    // or the brush is drawn on a zero-sized area.
    Spacer(modifier = modifier.background(loading))
}

@Composable
fun OverflowChip(
    count: Int,
    onClick: (() -> Unit)?,
    style: ChipColors,
) {
    // The chip only becomes clickable, and only gets the minimum interactive size, when onClick is
    // non-null. Without a callback it is a plain label.
    val clickModifier = if (onClick != null) Modifier.clickable(role = Role.Button, onClick = onClick) else Modifier
    // clickable comes after clip and background but before padding, so the touch area is the whole
    // rounded chip, padding included.
    Box(
        modifier =
            (if (onClick != null) Modifier.minimumInteractiveComponentSize() else Modifier)
                .clip(RoundedCornerShape(24.dp))
                .background(style.containerColor, RectangleShape)
                .then(clickModifier)
                .padding(horizontal = 8.dp, vertical = 2.dp)
                .testTag("zd_chip_group_overflow"),
    ) {
        // The count is passed as a format argument to the overflow string resource. ChipGroup
        // passes the number of hidden items here.
        Text(
            text = stringResource(R.string.zd_chip_group_overflow_label, count),
            style = ChipTextStyle,
            color = style.contentColor,
            maxLines = 1,
        )
    }
}

/**
 * Cancel button for search: a circular icon inside a 48dp tap target that fires `onCancel`
 * while enabled.
 */
@Composable
fun SearchCancelButton(
    isSearchMode: Boolean,
    colors: SearchFieldColors,
    onCancel: () -> Unit,
) {
    // The icon tint falls back to the theme's disabled content color when isSearchMode is false.
    // The same flag disables clicks further down.
    val tint = if (isSearchMode) colors.cancelIconColor else LocalColors.current.contentDisabled
    val cancelLabel = stringResource(R.string.zd_search_field_cancel)
    // The outer box gives a tap target of at least 48dp around the 40dp circle. Merged semantics
    // put the cancel label on this box, which is why the inner icon has a null content
    // description.
    Box(
        modifier =
            Modifier
                .widthIn(min = 48.dp)
                .heightIn(min = 48.dp)
                .clickable(enabled = isSearchMode, role = Role.Button, onClick = onCancel)
                .semantics(mergeDescendants = true) { contentDescription = cancelLabel }
                .testTag("zd_search_field_cancel"),
        contentAlignment = Alignment.Center,
    ) {
        // The inner 40dp circle carries the cancel background color. It is drawn as a rectangle
        // clipped to CircleShape.
        Box(
            modifier =
                Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(colors.cancelBackgroundColor, RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            ZDIcon(
                icon = SearchCloseIcon,
                contentDescription = null,
                size = IconSize.Small,
                tint = tint,
            )
        }
    }
}

/**
 * Clear (X) button for the search field; fires `onClear` while enabled.
 */
@Composable
fun SearchClearButton(
    isVisible: Boolean,
    colors: SearchFieldColors,
    onClear: () -> Unit,
) {
    // isVisible only changes the tint and whether clicks are accepted. The button is still laid
    // out and takes its 40dp either way.
    val tint = if (isVisible) colors.clearIconColor else LocalColors.current.contentDisabled
    val clearLabel = stringResource(R.string.zd_search_field_clear)
    // The 40dp box is both the touch area and the semantics node. Its merged content description
    // comes from the clear string resource, not from the icon.
    Box(
        modifier =
            Modifier
                .size(40.dp)
                .clickable(enabled = isVisible, role = Role.Button, onClick = onClear)
                .semantics(mergeDescendants = true) { contentDescription = clearLabel }
                .testTag("zd_search_field_clear"),
        contentAlignment = Alignment.Center,
    ) {
        ZDIcon(
            icon = SearchClearIcon,
            contentDescription = null,
            size = IconSize.Small,
            tint = tint,
        )
    }
}

@Composable
fun SectionHeader(
    title: String,
    subtitle: String,
    headerColor: Color,
    subtitleContent: @Composable () -> Unit,
) {
    // The Box stacks its children, so subtitleContent is drawn over the subtitle text. In the
    // search field the subtitle serves as a hint under the editable text.
    Box(contentAlignment = Alignment.CenterStart) {
        // The subtitle is shown only while the title is empty.
        if (title.isEmpty() && subtitle.isNotBlank()) {
            Text(
                text = subtitle,
                style = BodyTextStyle,
                color = headerColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // subtitleContent is always composed, whether or not the subtitle text is shown. In
        // SearchInputField this is the inner text field, so it must never be skipped.
        subtitleContent()
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchBar(
    isExiting: Boolean,
    isSearchMode: Boolean,
    enableBackNavigation: Boolean,
    showCancelOnlyInSearchMode: Boolean,
    onSearchModeChange: (Boolean) -> Unit,
    onQueryChange: (Boolean) -> Unit,
    onClear: () -> Unit,
) {
    // SearchBar emits no UI. It only watches the keyboard (IME) insets and installs effects and a
    // back handler that report changes through its callbacks.
    val focusManager = LocalFocusManager.current
    val isImeVisible = WindowInsets.isImeVisible
    // Remembers that the keyboard appeared during search, so the LaunchedEffect below can react
    // when it later hides.
    val imeWasShown = remember { mutableStateOf(false) }
    val currentOnClear = rememberUpdatedState(onClear)

    // SideEffect runs after every successful composition. When the keyboard is up in search mode
    // and showCancelOnlyInSearchMode is still false, it flags imeWasShown and reports true. In
    // SearchBarWithCancel that report sets the flag that stops this branch from repeating.
    SideEffect {
        if (isExiting && isSearchMode && isImeVisible && !showCancelOnlyInSearchMode) {
            imeWasShown.value = true
            onQueryChange(true)
        }
    }

    // Restarts whenever any key changes. When the keyboard closes after being seen (imeWasShown
    // true, isImeVisible false) during search, it clears focus, leaves search mode and resets
    // imeWasShown for the next cycle.
    LaunchedEffect(isExiting, isImeVisible, isSearchMode, imeWasShown.value, showCancelOnlyInSearchMode) {
        if (isExiting && isSearchMode && showCancelOnlyInSearchMode && imeWasShown.value && !isImeVisible) {
            focusManager.clearFocus()
            onSearchModeChange(false)
            imeWasShown.value = false
        }
    }

    // BackHandler needs an OnBackPressedDispatcherOwner in the composition, so it is only
    // installed when one is present.
    if (LocalOnBackPressedDispatcherOwner.current != null) {
        // Back presses are only taken while the keyboard is hidden. With the keyboard up, back
        // goes to closing the keyboard first. currentOnClear always holds the newest onClear, so a
        // recomposed callback is never missed.
        BackHandler(enabled = isExiting && !isImeVisible && (enableBackNavigation || isSearchMode)) {
            onSearchModeChange(false)
            focusManager.clearFocus()
            currentOnClear.value()
        }
    }
}

@Composable
fun SearchInputField(
    modifier: Modifier,
    placeholder: String,
    onQueryChange: (String) -> Unit,
    defaultText: String,
    isExiting: Boolean,
    isSearchMode: Boolean,
    textColor: Color,
    placeholderColor: Color,
    cursorColor: Color,
    onSearchModeChange: (Boolean) -> Unit,
) {
    // The focus requester is remembered so that the same instance stays attached to the text field
    // across recompositions.
    val focusRequester = remember { FocusRequester() }

    // This runs when isSearchMode changes and only asks for focus on the switch to true. Losing
    // search mode does not clear focus here.
    LaunchedEffect(isSearchMode) {
        if (isSearchMode) {
            focusRequester.requestFocus()
        }
    }

    // The field shows the placeholder parameter as its value and reports edits through
    // onQueryChange; SearchField passes the current query text in that parameter. Focus changes
    // are reported through onSearchModeChange. When isExiting is false the field is disabled and
    // the cursor is transparent. The decoration box puts defaultText behind the inner field while
    // the value is empty.
    BasicTextField(
        value = placeholder,
        onValueChange = onQueryChange,
        modifier =
            modifier
                .focusRequester(focusRequester)
                .onFocusChanged { onSearchModeChange(it.isFocused) }
                .heightIn(min = 40.dp)
                .testTag("zd_search_field_input"),
        enabled = isExiting,
        textStyle = resolveTextStyle(ZDTypography.BodyRegular).copy(color = textColor),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(),
        singleLine = true,
        cursorBrush = SolidColor(if (isExiting) cursorColor else Color.Transparent),
        decorationBox = { innerTextField ->
            SectionHeader(placeholder, defaultText, placeholderColor, innerTextField)
        },
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchField(
    modifier: Modifier,
    placeholder: String,
    onQueryChange: (String) -> Unit,
    defaultText: String,
    isExiting: Boolean,
    isSearchMode: Boolean,
    searchColor: SearchFieldColors,
    onSearchModeChange: (Boolean) -> Unit,
) {
    // All three colors switch to the theme's disabled content color when isExiting is false. This
    // mirrors the disabled state of the input field.
    val defaultColors = LocalColors.current
    val textColor = if (isExiting) searchColor.textColor else defaultColors.contentDisabled
    val placeholderColor = if (isExiting) searchColor.placeholderColor else defaultColors.contentDisabled
    val iconColor = if (isExiting) searchColor.searchIconColor else defaultColors.contentDisabled

    Box(
        modifier =
            modifier
                .heightIn(min = 40.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(searchColor.containerColor, RectangleShape),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The search icon is marked invisible to accessibility services, so screen readers
            // skip this decorative glyph.
            Box(
                modifier = Modifier.size(32.dp).semantics(mergeDescendants = false) { invisibleToUser() },
                contentAlignment = Alignment.Center,
            ) {
                ZDIcon(
                    icon = SearchIcon,
                    contentDescription = null,
                    size = IconSize.Large,
                    tint = iconColor,
                )
            }
            // The weight of 1 lets the input take all the row width left after the icon and the
            // clear button.
            SearchInputField(
                modifier = Modifier.weight(1f),
                placeholder = placeholder,
                onQueryChange = onQueryChange,
                defaultText = defaultText,
                isExiting = isExiting,
                isSearchMode = isSearchMode,
                textColor = textColor,
                placeholderColor = placeholderColor,
                cursorColor = searchColor.cursorColor,
                onSearchModeChange = onSearchModeChange,
            )
            // The clear button is composed only while the query is non-empty. Tapping it sends an
            // empty string through the same onQueryChange path as typing.
            if (placeholder.isNotEmpty()) {
                SearchClearButton(isExiting, searchColor) { onQueryChange("") }
            }
        }
    }
}

@Composable
fun SortButton(
    viewModel: Modifier = Modifier,
    isSelected: (Boolean) -> Unit,
) {
    // The pill background is a hard-coded dark or light gray, picked from the theme's isDark flag,
    // not taken from the shared color set.
    val theme = LocalThemeColors.current

    // The parameter named viewModel is the caller's Modifier. The fixed 48x20dp size is applied
    // after it, and the two arrow images are placed inside that area.
    Box(
        modifier =
            viewModel
                .size(48.dp, 20.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color(if (theme.isDark) 0xFF242426 else 0xFFE5E5EA), RectangleShape),
    ) {
        // 1dp vertical separator between the two arrows.
        Canvas(modifier = Modifier.fillMaxHeight().width(1.dp).align(Alignment.Center)) {
            // The separator color also follows isDark: gray on dark themes and light gray on light
            // ones.
            drawRect(color = if (theme.isDark) Color.Gray else Color.LightGray)
        }
        // The down arrow sits 9dp in from the start edge and reports false through isSelected.
        Image(
            painter = painterResource(R.drawable.zd_arrow_down),
            contentDescription = null,
            modifier =
                Modifier
                    .clickable { isSelected(false) }
                    .size(8.dp, 12.dp)
                    .align(Alignment.CenterStart)
                    .offset(x = 9.dp),
            contentScale = androidx.compose.ui.layout.ContentScale.Fit,
        )
        // The up arrow sits 9dp in from the end edge and reports true. SectionTitle reads true as
        // ascending.
        Image(
            painter = painterResource(R.drawable.zd_arrow_up),
            contentDescription = null,
            modifier =
                Modifier
                    .clickable { isSelected(true) }
                    .size(8.dp, 12.dp)
                    .align(Alignment.CenterEnd)
                    .offset(x = (-9).dp),
            contentScale = androidx.compose.ui.layout.ContentScale.Fit,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipGroup(
    modifier: Modifier = Modifier,
    items: ArrayList<String>,
    selectedIndex: Int,
    onSelectionChange: () -> Unit,
    style: ChipColors =
        ChipColors(
            LocalColors.current.chipContainerColor,
            LocalColors.current.chipContentColor,
        ),
) {
    // selectedIndex is used as the maximum number of visible chips, with values below 1 clamped to
    // 1. For example, 0 and -3 both give 1, so the require check below passes.
    val count = if (selectedIndex < 1) 1 else selectedIndex
    require(count > 0) { "maxVisible must be positive, was $count" }

    // Overflow of one or less shows every item, since one more chip takes no more room than a "+1"
    // chip. With 5 items and selectedIndex 3, overflow is 2: three chips plus an overflow chip
    // showing 2. With 4 items, overflow is 1 and all four chips are shown.
    val overflow = items.size - count
    val visible = if (overflow <= 1) items else items.take(count)
    val extra = if (overflow <= 1) null else overflow

    FlowRow(
        modifier = modifier.testTag("zd_chip_group"),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The overflow chip always gets onSelectionChange, so it is always clickable when it is
        // shown.
        visible.forEach { item -> ChipLabel(item, style) }
        if (extra != null) {
            OverflowChip(extra, onSelectionChange, style)
        }
    }
}

/**
 * Empty state: optional icon, centered message and an optional action.
 */
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    message: String,
    messageStyle: TextStyle = MessageTextStyle,
    iconContent: (@Composable () -> Unit)? = null,
    action: EmptyStateAction? = null,
    actionTextColor: Color = LocalColors.current.textSecondary,
) {
    // The column fills the width and adds 24dp of padding on every side, then centers its contents
    // horizontally. The test tag is applied after the padding.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(24.dp)
                .testTag("zd_empty_state"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 16dp spacer after the icon is only added together with the icon, so a message
        // without an icon has no gap above it.
        if (iconContent != null) {
            iconContent()
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The message color comes from the actionTextColor parameter, so this one value colors the
        // message text, not the action button.
        Text(
            text = message,
            style = messageStyle,
            color = actionTextColor,
            textAlign = TextAlign.Center,
        )
        if (action != null) {
            Spacer(modifier = Modifier.height(16.dp))
            // The wrapping box merges its semantics and reports the Button role. Its test tag is
            // the fixed string "zd_notification_pref_refresh", whatever the action is.
            Box(
                modifier =
                    Modifier
                        .testTag("zd_notification_pref_refresh")
                        .semantics(mergeDescendants = true) { role = Role.Button },
            ) {
                TextButton(onClick = action.onClick) {
                    Text(action.label)
                }
            }
        }
    }
}

/**
 * Horizontal divider whose thickness and color follow the divider style unless given explicitly.
 */
@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    color: DividerStyle = StandardDivider,
    backgroundColor: Color? = null,
    thickness: Dp? = null,
) {
    val colors = LocalColors.current
    // An explicit thickness always wins. Otherwise ThickDivider gives 5dp, and LightDivider and
    // StandardDivider give 1dp. The when has no else branch, so the compiler needs these three
    // cases to cover every value of the style type.
    val dimen =
        thickness ?: when (color) {
            ThickDivider -> 5.dp
            LightDivider, StandardDivider -> 1.dp
        }
    // An explicit backgroundColor always wins. Otherwise each style takes its own divider color
    // from the current color set.
    val bgColor =
        backgroundColor ?: when (color) {
            LightDivider -> colors.lightDividerColor
            ThickDivider -> colors.thickDividerColor
            StandardDivider -> colors.divider
        }
    // The fully qualified Material 3 Divider is called because this function's own name,
    // HorizontalDivider, would otherwise be resolved first.
    androidx.compose.material3.Divider(
        modifier = modifier.testTag("zd_horizontal_divider"),
        thickness = dimen,
        color = bgColor,
    )
}

@Composable
fun SearchBarWithCancel(
    viewModel: Modifier,
    text: SearchTextState,
    onQueryChange: (String) -> Unit,
    placeholder: String = stringResource(R.string.zd_search_field_placeholder),
    isSearchMode: Boolean = true,
    isExiting: Boolean = true,
    onSearchModeChange: () -> Unit = remember { {} },
    enableBackNavigation: Boolean = true,
    colors: SearchFieldColors = searchFieldColors(),
) {
    // Three remembered flags connect the children. isFocused comes from the text field's focus
    // callbacks. isActive and keyboardShown are written by SearchBar's callbacks and reset by the
    // cancel button.
    val focusManager = LocalFocusManager.current
    val isFocused = remember { mutableStateOf(false) }
    val isActive = remember { mutableStateOf(false) }
    val keyboardShown = remember { mutableStateOf(false) }

    // The wiring maps this function's isSearchMode to SearchBar's isExiting, and isFocused to its
    // isSearchMode. isActive maps to enableBackNavigation and keyboardShown to
    // showCancelOnlyInSearchMode. Back presses end in the caller's onSearchModeChange.
    SearchBar(
        isExiting = isSearchMode,
        isSearchMode = isFocused.value,
        enableBackNavigation = isActive.value,
        showCancelOnlyInSearchMode = keyboardShown.value,
        onSearchModeChange = { isActive.value = it },
        onQueryChange = { keyboardShown.value = it },
        onClear = onSearchModeChange,
    )

    Row(
        modifier = viewModel.fillMaxWidth().testTag("zd_search_field"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // SearchField gets the live query as its placeholder and the hint string as defaultText.
        // isSearchMode enables the field, and enableBackNavigation drives the auto-focus request.
        // Focus changes land in isFocused, which feeds SearchBar on the next composition.
        SearchField(
            modifier = Modifier.weight(1f),
            placeholder = text.text,
            onQueryChange = onQueryChange,
            defaultText = placeholder,
            isExiting = isSearchMode,
            isSearchMode = enableBackNavigation,
            searchColor = colors,
            onSearchModeChange = { isFocused.value = it },
        )
        // isExiting only controls whether the cancel button is composed. isSearchMode controls
        // whether it is enabled.
        if (isExiting) {
            // Cancel clears the query and the focus, resets both flags owned by SearchBar so its
            // keyboard logic starts fresh, and then notifies the caller.
            SearchCancelButton(isSearchMode, colors) {
                onQueryChange("")
                focusManager.clearFocus()
                isActive.value = false
                keyboardShown.value = false
                onSearchModeChange()
            }
        }
    }
}

@Composable
fun SectionTitle(
    text: String,
    onSortChange: (Boolean) -> Unit,
) {
    // The row is a fixed 48dp high with 6dp vertical padding, leaving 36dp for the title and the
    // 20dp-high sort button.
    Row(
        modifier =
            Modifier
                .height(48.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 0.6 weight lets the title grow only into the space left after the fixed-size sort
        // button. Longer titles are cut at one line.
        Text(
            text = text,
            modifier = Modifier.weight(0.6f),
            maxLines = 1,
            style = ItemTextStyle.copy(fontSize = 14.sp),
        )
        // The sort button's Boolean is passed straight through: true from the up arrow, false from
        // the down arrow.
        SortButton(isSelected = { ascending -> onSortChange(ascending) })
    }
}

/**
 * Icon + label row (48dp high, 16dp horizontal and 6dp vertical padding).
 */
@Composable
fun IconTextItem(
    text: String,
    icon: Int? = null,
    onClick: () -> Unit,
) {
    // clickable is placed before padding, so the whole 48dp row, padding included, responds to
    // taps.
    Row(
        modifier =
            Modifier
                .height(48.dp)
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is a drawable resource id. With null, no icon is drawn and the text starts at
        // the padded edge with no gap.
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
            )
        }
        Text(
            text = text,
            modifier = Modifier,
            style = ItemTextStyle.copy(fontSize = 14.sp),
        )
    }
}

/**
 * Maps the block's type string to a BlockType by exact, case-sensitive match. Any other value,
 * such as "html" or "", gives null, so callers must handle unknown types.
 */
fun blockTypeOf(block: com.zoho.zdcore.dashboards.modals.ZDDashWebLayoutItemInfo): BlockType? =
    when (block.type) {
        "DELETED" -> BlockType.Deleted
        "HTML" -> BlockType.Html
        "PARA" -> BlockType.Paragraph
        "EMBED" -> BlockType.Embed
        "IMAGE" -> BlockType.Image
        "TITLE" -> BlockType.Title
        else -> null
    }

/**
 * A LinkedHashMap keeps insertion order, so the fixed entries come first and the caller's extras
 * after them.
 */
fun buildCommonHeaders(extraHeaders: Map<String, String>): LinkedHashMap<String, String> {
    val headers = LinkedHashMap<String, String>()
    headers["version"] = "1.0.6"
    // The value joins "Android " with the SDK level number, for example "Android 34" when SDK_INT
    // is 34.
    headers["platformOS"] = "Android " + Build.VERSION.SDK_INT
    // The extras are added last, so an extra with the key "version" or "platformOS" replaces the
    // built-in value.
    headers.putAll(extraHeaders)
    return headers
}

/**
 * Merge order sets precedence. The auth header comes first, the service's common headers replace
 * any matching keys, and the MDM header map is added last and wins any remaining duplicates.
 */
suspend fun buildRequestHeaders(
    service: ZDKMPServiceProtocol,
    extraHeaders: Map<String, String>,
): Map<Any, Any> {
    val headers = service.authProvider.getAuthHeader().toMutableMap()
    headers.putAll(service.getCommonHeaders(extraHeaders))
    // The continuation is resumed immediately inside the block, so the function returns the merged
    // map without actually suspending at this point.
    return suspendCoroutine { continuation ->
        continuation.resume(headers + service.authProvider.getMDMHeader())
    }
}

/**
 * This is true only when the string has at least one non-whitespace character. For example, "" and
 * "   " give false, and " a " gives true.
 */
fun hasText(text: String): Boolean = !text.isBlank() && text.length > 0

/**
 * Base type for badge sources. The one shared check looks at a count only when the runtime object
 * is a CountBadgeSource.
 */
abstract class BadgeSource {
    /**
     * This returns false for any source that is not a CountBadgeSource, for a null count, and for
     * a count of zero or less. Only a count whose toInt() is at least 1 gives true.
     */
    fun hasPositiveValue(): Boolean {
        val countSource = this as? CountBadgeSource
        if (countSource != null) {
            val count = countSource.count
            if (count != null && count.toInt() > 0) {
                return true
            }
        }
        return false
    }
}
