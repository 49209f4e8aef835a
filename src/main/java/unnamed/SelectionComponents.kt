/*
 * Draws a one-line bar: a title with an optional leading item and a trailing row of entries, which
 * can be swapped for a search field. tabContent and styledTabContent wrap tabRow, which measures
 * the leading item and the trailing row with onSizeChanged and pads the title by those widths,
 * shrinking its font while it still overflows. Each item is drawn by tabItem or the similar
 * tabButton, as a text button for SelectedTabItem and as a clickable icon otherwise. Each item
 * stores its root position during layout and hands it to onClick, so a click handler learns where
 * the item sits on screen.
 */
package unnamed

import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.askZia.ZDSearchBar
import com.zoho.dashboards.askZia.ZDSearchState
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Draws one item as a Material button: a SelectedTabItem becomes a TextButton with its label, and
 * any other item becomes an IconButton whose content comes from tabButtonIcon. Pop-over icons get
 * a 32.dp corner shape here, while tabItem uses a fully rounded shape.
 */
@Composable
fun tabButton(modifier: Modifier, item: FolderEntry2) {
    // When isDisabled is true, the item is drawn at half opacity and the icon variants ignore
    // clicks.
    val alpha = if (item.isDisabled) 0.5f else 1.0f
    // The item's own color wins, and when it is null the theme text color tints both the label and
    // the icon.
    val tint = item.color ?: LocalThemeColors.current.textColor
    // This is remembered across recompositions. The click lambdas read it when
    // clicked, so they get the last root position written by a layout callback.
    var position by remember { mutableStateOf(Offset.Zero) }
    if (item is SelectedTabItem) {
        // A text tab accepts clicks only while it is neither loading nor disabled.
        val enabled = !item.isLoading && !item.isDisabled
        TextButton(
            onClick = { item.onClick(position) },
            modifier = modifier
                .padding(start = 10.dp)
                .alpha(alpha)
                .onGloballyPositioned { position = it.positionInRoot() },
            enabled = enabled
        ) {
            tabButtonLabel(item, tint)
        }
    } else {
        // Only an ActionIcon with isPopOverIcon gets a fixed size from buttonSize and a background
        // whose color depends on the theme's isDark flag; other items keep the caller's modifier
        // with alpha alone.
        val buttonModifier = if (item is ActionIcon && item.isPopOverIcon) {
            val size = item.buttonSize
            modifier
                .width(size.width)
                .height(size.height)
                .background(
                    Color(if (LocalThemeColors.current.isDark) 4281084974L else 4293256682L),
                    RoundedCornerShape(32.dp)
                )
                .alpha(alpha)
        } else {
            modifier.alpha(alpha)
        }
        // Here enabled depends only on isDisabled, unlike the text branch, which also checks
        // isLoading.
        IconButton(
            onClick = { item.onClick(position) },
            modifier = buttonModifier.onGloballyPositioned { position = it.positionInRoot() },
            enabled = !item.isDisabled,
            colors = IconButtonDefaults.iconButtonColors()
        ) {
            // The lambda lets the icon content overwrite position, so onClick may receive the
            // icon's root offset rather than the button's.
            tabButtonIcon(item, alpha, tint) { position = it }
        }
    }
}

/**
 * Stacks the title, the leading item at the start and the entries at the end in one Box, so they
 * overlap; the measured widths of the two sides become the title's padding, which keeps the text
 * from drawing under them.
 */
@Composable
fun tabRow(
    text: String,
    textAlign: TextAlign,
    style: TextStyle,
    item: FolderEntry2?,
    entries: List<TabEntry>,
    annotatedText: AnnotatedString?
) {
    // Widths of the leading item and the trailing row, used to keep the title clear of them
    var widthPx by remember { mutableStateOf(0) }
    var widthPx1 by remember { mutableStateOf(0) }
    // Density converts the measured pixel widths into dp for the padding.
    val density = LocalDensity.current
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Kept as state so that a shrink written in onTextLayout triggers a recomposition with the
        // smaller font.
        val textStyle = remember(style, text) { mutableStateOf(style) }
        // Centered text gets the larger width on both sides so its center stays at the bar's
        // center, e.g. a 48px leading item and a 120px trailing row give 120px padding on each
        // side. Other alignments pad each side by its own width.
        val textModifier = if (textAlign == TextAlign.Center) {
            Modifier.fillMaxWidth().padding(horizontal = with(density) { Math.max(widthPx, widthPx1).toDp() })
        } else {
            Modifier.fillMaxWidth().padding(
                start = with(density) { widthPx.toDp() },
                end = with(density) { widthPx1.toDp() }
            )
        }
        // annotatedText, when given, replaces the plain text; tabContent always passes null, so
        // only styledTabContent can supply it.
        Text(
            text = annotatedText ?: AnnotatedString(text),
            modifier = textModifier,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            onTextLayout = { result ->
                if (result.didOverflowWidth) {
                    // Each overflow shrinks the font by 10% and re-lays out the text until one
                    // line fits, e.g. 20sp, then 18sp, then 16.2sp. The shrink persists until
                    // style or text changes, since the state is remembered with those as keys.
                    textStyle.value = textStyle.value.copy(fontSize = textStyle.value.fontSize * 0.9f)
                }
            },
            style = textStyle.value
        )
        // widthPx is written only while a leading item is shown, and it starts at 0.
        if (item != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .onSizeChanged { widthPx = it.width }
            ) {
                tabItem(item = item)
            }
        }
        // With an empty entries list the row has no children, so no end padding comes from it.
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .onSizeChanged { widthPx1 = it.width },
            verticalAlignment = Alignment.CenterVertically
        ) {
            entries.forEachIndexed { index, entry ->
                val entryItem = entry.item
                // The last entry gets no end padding; earlier pop-over icons get 8.dp and other
                // entries 4.dp, e.g. three plain icons get 4, 4 and 0.
                val itemModifier = if (entries.size - 1 == index) {
                    Modifier
                } else if (entryItem is ActionIcon && entryItem.isPopOverIcon) {
                    Modifier.padding(end = 8.dp)
                } else {
                    Modifier.padding(end = 4.dp)
                }
                tabItem(itemModifier, entryItem)
            }
        }
    }
}

/**
 * Shows either the title row or the search field in the same Box. Search replaces the row only
 * when searchActive is true and a searchState is given; otherwise the row stays. Both transitions
 * are None, so the swap is immediate.
 */
@Composable
fun tabContent(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Center,
    style: TextStyle = ColorScheme7.textStyle.copy(color = LocalThemeColors.current.textColor),
    item: FolderEntry2?,
    entries: List<TabEntry> = emptyList(),
    searchActive: Boolean = false,
    searchState: ZDSearchState? = null
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AnimatedVisibility(
            visible = !(searchActive && searchState != null),
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            tabRow(text, textAlign, style, item, entries, null)
        }
        AnimatedVisibility(
            visible = searchActive && searchState != null,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            // searchState is non-null whenever this branch is visible, and tabSearchField checks
            // it again because it takes a nullable value.
            tabSearchField(searchState, item)
        }
    }
}

/**
 * The bar's search layout, as the explorer bar draws it while searching (ZDTopAppBarWithSearch's searchActiveContent):
 * the leading [item], then the search bar bound to [searchState].
 */
@Composable
fun tabSearchField(searchState: ZDSearchState?, item: FolderEntry2?) {
    // The search bar gets all the width left after the leading item through weight(1f).
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        if (item != null) {
            tabItem(item = item)
        }
        if (searchState != null) {
            ZDSearchBar(Modifier.weight(1f), searchState)
        }
    }
}

/**
 * Follows the same split as tabButton, but a non-text item is a plain clickable Box, pop-over
 * icons get a fully rounded background, and the Box itself draws a spinner while isLoading is
 * true.
 */
@Composable
fun tabItem(modifier: Modifier = Modifier, item: FolderEntry2) {
    val alpha = if (item.isDisabled) 0.5f else 1.0f
    val tint = item.color ?: LocalThemeColors.current.textColor
    var position by remember { mutableStateOf(Offset.Zero) }
    if (item is SelectedTabItem) {
        val enabled = !(item.isLoading || item.isDisabled)
        TextButton(
            onClick = { item.onClick(position) },
            modifier = modifier
                .padding(start = 10.dp)
                .alpha(alpha)
                .onGloballyPositioned { position = it.positionInRoot() },
            enabled = enabled
        ) {
            tabButtonLabel(item, tint)
        }
    } else {
        val itemModifier = if (item is ActionIcon && item.isPopOverIcon) {
            val size = item.buttonSize
            modifier
                .width(size.width)
                .height(size.height)
                .background(
                    Color(if (LocalThemeColors.current.isDark) 4281084974L else 4293256682L),
                    RoundedCornerShape(50)
                )
                .alpha(alpha)
        } else {
            modifier.alpha(alpha)
        }
        // A click passes the latest stored root offset. Clicks are blocked only by isDisabled, so
        // the box still reacts while the spinner is showing.
        Box(
            modifier = itemModifier
                .onGloballyPositioned { position = it.positionInRoot() }
                .clickable(enabled = !item.isDisabled) { item.onClick(position) },
            contentAlignment = Alignment.Center
        ) {
            // Loading takes priority over the icon; an item that is neither ImageTabItem nor
            // ActionIcon draws an empty box.
            if (item.isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(19.dp), strokeWidth = 2.5.dp)
            } else if (item is ImageTabItem) {
                // The image also writes position, so onClick may get the image's offset instead of
                // the Box's.
                Image(
                    painter = painterResource(item.iconRes),
                    contentDescription = "This is " + item.name,
                    modifier = Modifier
                        .testTag(item.tag)
                        .onGloballyPositioned { position = it.positionInRoot() },
                    alpha = alpha
                )
            } else if (item is ActionIcon) {
                // As with the image, the icon records its own root offset and tags itself with
                // item.tag for tests.
                Icon(
                    painter = painterResource(item.icon),
                    contentDescription = "This is " + item.description,
                    modifier = Modifier
                        .testTag(item.tag)
                        .onGloballyPositioned { position = it.positionInRoot() },
                    tint = tint
                )
            }
        }
    }
}

/**
 * Uses the same layout as tabContent but has no search state: the title row is always visible,
 * with annotatedText passed through, and the search branch is never visible.
 */
@Composable
fun styledTabContent(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Center,
    style: TextStyle = ColorScheme7.textStyle.copy(color = LocalThemeColors.current.textColor),
    item: FolderEntry2? = null,
    entries: List<TabEntry>,
    annotatedText: AnnotatedString? = null
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AnimatedVisibility(
            visible = true,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            tabRow(text, textAlign, style, item, entries, annotatedText)
        }
        AnimatedVisibility(
            visible = false,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            tabSearchField(null, item)
        }
    }
}
