/*
 * Provides the shared Compose pieces for pivot and table reports, plus plain helpers for rows,
 * colours, search and index checks. The two scroll-button groups read their colours from
 * LocalScrollViewColors. They hand each tap to a listener, and the can-scroll flags only change
 * icon alpha. ToggleBar wraps the vertical group in an animated overlay driven by a
 * MutableTransitionState. ImageContent sends data-image strings to Base64Image and all other links
 * to Coil's AsyncImage. The non-Compose helpers keep no state and can be called in any order.
 */
@file:JvmName("PivotComponentsKt")

package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor as RgbaColor
import android.graphics.BitmapFactory
import coil.compose.AsyncImage
import android.util.Base64
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.zoho.zadashboards.R
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import android.graphics.Color as AndroidColor
import androidx.compose.ui.window.Popup
// The theme state these views read is FR's report theme colours (ZDThemeColors: accent, isDark, dividerColor).
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun HorizontalScrollButtons(
    canScrollForward: Boolean,
    canScrollBackward: Boolean,
    onHorizontalScrollEventListener: com.zoho.dashboards.components.zdGlobalMore.TableScrollAction?
){
    // The colours come from a composition local, so this composable must run under a provider of
    // LocalScrollViewColors.
    val scrollButtonColor = com.zoho.dashboards.zdfeature.reports.pivot.LocalScrollViewColors.current

    val prModifier = Modifier
    // Padding comes before width and height, so the 75x29 dp box sits inside the end and bottom
    // padding. The whole element therefore takes 79x39 dp.
    val lwModifier = prModifier
        .padding(end = 4.dp, bottom = 10.dp)
        .width(75.dp)
        .height(29.dp)

    // Background and border are added after the size, so they draw over the 75x29 dp box only, not
    // over the outer padding.
    val lwModifier2 = lwModifier
        .background(scrollButtonColor.tableScrollButtonBackgroundColor, RoundedCornerShape(8.dp))
        .border(BorderStroke(1.dp, scrollButtonColor.tableScrollButtonOutlineColor), RoundedCornerShape(8.dp))

    Row(
        modifier = lwModifier2,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ){

        Icon(
            painter = painterResource(R.drawable.zd_table_scroll_left),
            contentDescription = "Table scroll to left button",
            modifier = ClickableModifiers.clickableToggle(
                modifier = prModifier,
                onClick = remember(onHorizontalScrollEventListener) {
                    { onHorizontalScrollEventListener?.leftScrollSelection(); Unit }
                },
            ),
            tint = scrollButtonColor.tableScrollIconTintColor.copy(
                alpha = if (canScrollBackward) 1f else 0.25f
            )
        )

        Spacer(modifier = prModifier.width(12.5.dp))

        // The divider sits between two 12.5 dp spacers, giving 26 dp from the edge of one icon to
        // the other.
        VerticalDivider(thickness = 1.dp, color = scrollButtonColor.tableScrollButtonOutlineColor)

        Spacer(modifier = prModifier.width(12.5.dp))

        Icon(
            painter = painterResource(R.drawable.zd_table_scroll_right),
            contentDescription = "Table scroll to right button",
            modifier = ClickableModifiers.clickableToggle(
                modifier = prModifier,
                onClick = remember(onHorizontalScrollEventListener) {
                    { onHorizontalScrollEventListener?.rightScrollSelection(); Unit }
                },
            ),
            tint = scrollButtonColor.tableScrollIconTintColor.copy(
                alpha = if (canScrollForward) 1f else 0.25f
            )
        )
    }

}

@Composable
internal fun VerticalScrollButtons(
    canScrollBackward: Boolean,
    canScrollForward: Boolean,
    onScrollListener: ScrollSelectionListener,
){
    val scrollButtonColor = com.zoho.dashboards.zdfeature.reports.pivot.LocalScrollViewColors.current

    val prModifier = Modifier
    val lwModifier = prModifier.padding(end = 8.dp, bottom = 10.dp)
    val lwModifier2 = lwModifier
        .width(28.dp)
        .height(75.dp)
    // This padding comes after the border, so the 7 dp top and bottom inset applies to the icons
    // inside the 28x75 dp outlined box.
    val lwModifier3 = lwModifier2
        .background(scrollButtonColor.tableScrollButtonBackgroundColor, RoundedCornerShape(8.dp))
        .border(BorderStroke(1.dp, scrollButtonColor.tableScrollButtonOutlineColor), RoundedCornerShape(8.dp))
        .padding(vertical = 7.dp)

    Column(
        modifier = lwModifier3,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        Icon(
            painter = painterResource(R.drawable.zd_table_scroll_top),
            contentDescription = "Table scroll to top button",
            modifier = ClickableModifiers.clickableToggle(
                modifier = prModifier,
                onClick = remember(onScrollListener) {
                    { onScrollListener.topScrollSelection() }
                },
            ),
            tint = scrollButtonColor.tableScrollIconTintColor.copy(
                alpha = if (canScrollBackward) 1f else 0.25f
            )
        )

        Spacer(modifier = prModifier.height(12.5.dp))

        HorizontalDivider(
            modifier = prModifier.width(28.dp),
            thickness = 1.dp,
            color = scrollButtonColor.tableScrollButtonOutlineColor
        )

        Spacer(modifier = prModifier.height(12.5.dp))

        Icon(
            painter = painterResource(R.drawable.zd_table_scroll_bottom),
            contentDescription = "Table scroll to bottom button",
            modifier = ClickableModifiers.clickableToggle(
                modifier = prModifier,
                onClick = remember(onScrollListener) {
                    { onScrollListener.bottomScrollSelection() }
                },
            ),
            tint = scrollButtonColor.tableScrollIconTintColor.copy(
                alpha = if (canScrollForward) 1f else 0.25f
            )
        )
    }
}

@Composable
internal fun Base64Image(
    modifier: Modifier,
    base64: String
){
    // Decoding happens once per distinct string and is cached across recompositions.
    // substringAfter drops a data-URL header up to the first comma. A string with no comma is
    // decoded whole.
    val bitmap = remember(base64) {
        val bytes = Base64.decode(base64.substringAfter(","), Base64.DEFAULT)
        // decodeByteArray returns null when the bytes are not an image it can read, and the let
        // below then draws nothing. Android's Base64.decode throws IllegalArgumentException on
        // malformed input.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    bitmap?.let{
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = null,
            modifier = modifier
        )
    }
}

@Composable
fun ClickableText(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    iconSource: IconSource,
    text: String,
    fontWeight: FontWeight? = FontWeight.Medium,
    textColor: Color = LocalAppColors.current.accent,
    shape: Shape = RoundedCornerShape(50),
    toneColor: Color = Color.Unspecified,
    onClickLabel: String? = null,
    contentDescription: String? = null,
){
    // Color.Unspecified means no background at all, not a transparent fill.
    val backgroundModifier = if (toneColor != Color.Unspecified) Modifier.background(toneColor) else Modifier

    // A description is set only when one is given. mergeDescendants makes the Box one
    // accessibility node that also covers the inner text.
    val semanticsModifier = if (contentDescription != null) {
        Modifier.semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
    } else {
        Modifier
    }

    // Clipping comes before background and clickable, so the tone fill and the press ripple both
    // follow the shape. With the default RoundedCornerShape(50) that gives pill ends. The test tag
    // is the visible text, so tests find the button by its label.
    Box(
        modifier = modifier
            .clip(shape)
            .then(backgroundModifier)
            .clickable(onClickLabel = onClickLabel, role = Role.Button, onClick = onClick)
            .then(semanticsModifier)
            .testTag(text),
        contentAlignment = Alignment.Center,
    ){
        // The inner content gets no description of its own, which leaves the Box's merged
        // semantics as the only description.
        IconSourceText(
            iconSource = iconSource,
            contentDescription = null,
            fontWeight = fontWeight,
            color = textColor,
        )
    }
}

@Composable
internal fun ImageContent(modifier: Modifier,
                          hint: Any?,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    filterQuality: FilterQuality = FilterQuality.Low,
){
    // hint.toString() turns a null hint into the text "null". The raw hint, not the string, is
    // still what AsyncImage receives as its model.
    val source = detectUrlType(hint.toString())
    when (source){
        LinkType.DATA_IMAGE -> Base64Image(modifier, hint.toString())

        LinkType.NORMAL_URL, LinkType.UNKNOWN -> {
            // In Coil, placeholder shows while loading, error on failure and fallback when the
            // model is null. Because fallback defaults to error, a null model shows the error
            // painter unless a separate fallback is passed.
            AsyncImage(
                modifier = modifier,
                contentDescription = null,
                model = hint,
                placeholder = placeholder,
                error = error,
                fallback = fallback,
                onLoading = null,
                onSuccess = null,
                onError = null,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = null,
                filterQuality = filterQuality
            )
        }
    }

}

@Composable
internal fun RadioButton(
    modifier: Modifier = Modifier,
    selectedColor: Color = LocalThemeColors.current.accent,
    unselectedColor: Color = Color(if (LocalThemeColors.current.isDark) 0xFF636366 else 0xFFC7C7CC),
    isSelected: Boolean
){
    val lwModifier2 = modifier

    // Selection swaps both the drawable and the tint, so the unselected tint never applies to the
    // selected drawable.
    Icon(
        painter = painterResource(
            if (isSelected) R.drawable.zd_radio_button_selected
            else R.drawable.zd_radio_button_unselected
        ),
        contentDescription = "Radio Button",
        modifier = lwModifier2,
        tint = if (isSelected) selectedColor else unselectedColor
    )
}

@Composable
fun ToggleBar(
    holder: MutableTransitionState<Boolean>,
    canScrollForward: Boolean,
    canScrollBackward: Boolean,
    onHorizontalScrollEventListener: ScrollSelectionListener
){
    // Changing holder.targetState runs the enter or exit animation. zIndex(1f) draws the buttons
    // above siblings with the default z-index, and wrapContentSize(BottomEnd) keeps them at the
    // bottom-end corner.
    AnimatedVisibility(
        visibleState = holder,
        modifier = Modifier
            .zIndex(1f)
            .wrapContentSize(Alignment.BottomEnd),
        content = {
            VerticalScrollButtons(canScrollBackward, canScrollForward, onHorizontalScrollEventListener)
        }
    )
}

@Composable
internal fun defaultChartColors(
    base: Color = LocalAppColors.current.accent,
    accent: Color = LocalAppColors.current.topBar,
): ChartColorSet{
   // The base parameter becomes surface and the accent parameter becomes topBar. The other fields
   // come straight from LocalAppColors, so callers can override only those two.
   return ChartColorSet(
       background = LocalAppColors.current.background,
       surface = base,
       primaryText = LocalAppColors.current.textPrimary,
        secondaryText = LocalAppColors.current.textPrimary,
    divider = LocalAppColors.current.textPrimary,
       accent = LocalAppColors.current.accent,
       topBar = accent,
        tileBg = LocalAppColors.current.tileBackground,
       chartOutline = LocalAppColors.current.outline,
       tooltipBg = LocalAppColors.current.tooltipBackground,
   )
}

/**
 * toList makes a new list, so adding or removing cells on the copy leaves the source row's list
 * alone. The cell objects themselves are shared by both rows.
 */
fun deepCopy(row: DataRow): DataRow {
    val cells = row.cells
    return row.copy(cells = cells.toList())
}

/**
 * The ArrayList is presized to rows.size. Row order is kept, and an empty input gives an empty
 * list.
 */
fun deepCopyAll(rows: List<DataRow>): ArrayList<DataRow> {
    val copies = ArrayList<DataRow>(rows.size)
    for (row in rows) {
        copies.add(deepCopy(row))
    }
    return copies
}

/**
 * Alpha is a fraction scaled to 0..255 and rounded. For example, alpha 0.5 gives 127.5, which
 * rounds to 128, and argb packs that with the three channels into one Int.
 */
fun RgbaColor.toArgbInt(): Int =
    AndroidColor.argb((255.0 * alpha).roundToInt(), red, green, blue)

/**
 * The result is the same as toChartColor: Compose's integer Color constructor with the same
 * rounded alpha.
 */
fun RgbaColor.toComposeColor(): Color =
    Color(red, green, blue, (255.0 * alpha).roundToInt())

fun RgbaColor.toChartColor(): Color =
    Color(red, green, blue, (255.0 * alpha).roundToInt())

fun <T> searchItems(query: String, items: List<T>, keywordsOf: (T) -> List<String>): List<T> {
    val trimmedQuery = query.trim()
    // A blank or all-space query returns the input list itself, unfiltered and in its original
    // order.
    if (trimmedQuery.isEmpty()) {
        return items
    }
    // Rank per item: exact match 0, prefix 1, substring 2, shifted by 3 for every earlier keyword
    val itemsByRank = LinkedHashMap<Int, MutableList<T>>()
    for (item in items) {
        var rank: Int? = null
        // Only the first matching keyword sets the rank, and later keywords are never tried.
        // Example with query "sal": keywords [Revenue, Sales] give rank 1 + 1*3 = 4, while [Sal]
        // gives rank 0. A substring hit on keyword 0 (rank 2) therefore beats an exact hit on
        // keyword 1 (rank 3).
        for ((index, keyword) in keywordsOf(item).withIndex()) {
            val matchType = when {
                keyword.equals(trimmedQuery, ignoreCase = true) -> 0
                keyword.startsWith(trimmedQuery, ignoreCase = true) -> 1
                keyword.contains(trimmedQuery, ignoreCase = true) -> 2
                else -> null
            } ?: continue
            rank = matchType + index * 3
            break
        }
        // Items with no matching keyword are left out of the result.
        if (rank != null) {
            itemsByRank.getOrPut(rank) { ArrayList() }.add(item)
        }
    }
    val result = ArrayList<T>()
    // Buckets are read in ascending rank. Inside a bucket the items keep their input order, so
    // ties follow the original list.
    for (rank in itemsByRank.keys.sorted()) {
        result.addAll(itemsByRank.getValue(rank))
    }
    return result
}

fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    // A negative index always gives the "must not be negative" message, whatever the size. An
    // index at or past the end with a negative size throws IllegalArgumentException instead. The
    // message is built by passing the template and values to formatMessage.
    val message = if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        formatMessage("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        formatMessage("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // The range is valid when 0 <= start <= end <= size. An empty range with start equal to end
    // passes, even at size.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    formatMessage("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionIndex(end, size, "end index")
                }
            } else {
                badPositionIndex(start, size, "start index")
            }
        )
    }
}

/**
 * Returns the message text rather than throwing it, so callers choose the exception. A negative
 * index is reported before any size check.
 */
fun badPositionIndex(index: Int, size: Int, description: String): String {
    if (index < 0) {
        return formatMessage("%s (%s) must not be negative", description, index)
    }
    if (size >= 0) {
        return formatMessage("%s (%s) must not be greater than size (%s)", description, index, size)
    }
    // For a negative size this throws IllegalArgumentException while the message is being built,
    // so the caller's IndexOutOfBoundsException is never created.
    throw IllegalArgumentException("negative size: $size")
}
