/*
 * Builds the Compose UI for a pop-up option menu, an info bottom sheet and two table scroll-button
 * pills, all driven by one shared ZDGlobalMoreViewState. ZDGlobalPopUpContainer is the entry
 * point: it composes ZDInfoContainer and ZDMoreViewContainer, and their visibility tests keep them
 * apart, because the menu needs isVisible with isInfoVisible false while the sheet needs
 * isInfoVisible. The menu (ZDGlobalMoreView) walks state.optionList, picks a row composable for
 * each option subtype, and sends taps to ZDGlobalMoreViewActions before usually hiding the state.
 * Each row is placed by a ConstraintSet whose references are matched to children through layoutId
 * strings, so those strings must stay identical in both places.
 */
@file:JvmName("ZDGlobalMoreViewKt")

package com.zoho.dashboards.components.zdGlobalMore

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.components.Border
import com.zoho.dashboards.components.ZDDropDownMenu
import com.zoho.dashboards.components.border
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterView
import com.zoho.dashboards.dataModals.DeviceType
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.getBlurColor
import com.zoho.dashboards.ui.theme.getCommentURLColor
import com.zoho.dashboards.ui.theme.getInfoSectionTextColor
import com.zoho.dashboards.ui.theme.getInfoViewDividerLineColor
import com.zoho.dashboards.ui.theme.getInfoViewTextColor
import com.zoho.dashboards.ui.theme.getMoreOptionBlurColor
import com.zoho.dashboards.ui.theme.getMoreOptionColor
import com.zoho.dashboards.ui.theme.getTableScrollButtonBackgroundColor
import com.zoho.dashboards.ui.theme.getTableScrollButtonDividerColor
import com.zoho.dashboards.ui.theme.getTableScrollIconTintColor
import com.zoho.dashboards.ui.theme.getTextColor
import timber.log.Timber
import com.zoho.dashboards.zdfeature.reports.theme.LocalAppNightMode
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular

/**
 * Draws a plain option row that is clickable only when option.isOptionEnable. A disabled row dims
 * its icon and text to alpha 0.38. The row's size comes from the caller's modifier, which
 * ZDGlobalMoreView sets to full width by 56dp.
 */
@Composable
private fun DefaultItemView(
    modifier: Modifier = Modifier,
    option: ZDGlobalMoreViewOption,
    onItemSelection: (ZDGlobalMoreViewOption) -> Unit
){
    // The set is rebuilt on every recomposition, and its references "defaultIcon" and "optionName"
    // must match the layoutId values used below.
    val constraintSet = ConstraintSet { defaultItemConstraints() }
    Surface(
        modifier = modifier.clickable(enabled = option.isOptionEnable) { onItemSelection(option) },
        color = getMoreOptionColor()
    ) {
        ConstraintLayout(constraintSet) {
            // A tinted Icon is used only when neither image flag is set. Otherwise an Image keeps
            // the picture's own colours, taken from a Drawable via getInsightsImage when
            // shouldRenderDrawable is true, else from the icon resource.
            if (!option.shouldShowImage && !option.shouldRenderDrawable) {
                Icon(
                    painter = painterResource(option.icon),
                    contentDescription = "More option icon",
                    modifier = Modifier.layoutId("defaultIcon").alpha(if (!option.isOptionEnable) 0.38f else 1f)
                )
            } else {
                val painter = if (option.shouldRenderDrawable) {
                    rememberDrawablePainter(ContextCompat.getDrawable(LocalContext.current, option.getInsightsImage()))
                } else {
                    painterResource(option.icon)
                }
                Image(
                    painter = painter,
                    contentDescription = "More option icon",
                    modifier = Modifier.layoutId("defaultIcon").alpha(if (!option.isOptionEnable) 0.38f else 1f)
                )
            }
            // The label comes from getDisplayText with the current context, not straight from
            // optionName as in the switch and sort rows.
            Text(
                text = option.getDisplayText(LocalContext.current),
                modifier = Modifier.layoutId("optionName").alpha(if (!option.isOptionEnable) 0.38f else 1f),
                style = TextStyle.getRegular(16.sp, getTextColor())
            )
        }
    }
}

/** The ConstraintSet of DefaultItemView (SwitchFunction2 kind 21 calls it too). */
fun ConstraintSetScope.defaultItemConstraints() {
    // The icon is a fixed 26 by 26dp box placed 20dp from the start, and the name starts 10dp
    // after it, so text begins 20 + 26 + 10 = 56dp into the row.
    val defaultIcon = createRefFor("defaultIcon")
    val optionName = createRefFor("optionName")
    // Linking both top and bottom to the parent centres each child vertically in the row height.
    constrain(optionName) {
        start.linkTo(defaultIcon.end, 10.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
    constrain(defaultIcon) {
        start.linkTo(parent.start, 20.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        width = Dimension.value(26.dp)
        height = Dimension.value(26.dp)
    }
}

@Composable
private fun MoreTitleView(
    modifier: Modifier = Modifier,
    title: String,
    image: Int,
){
    DashboardsTheme {
        Surface(modifier = modifier) {
            val constraintSet = ConstraintSet { moreTitleConstraints() }
            ConstraintLayout(constraintSet) {
                Image(
                    painter = painterResource(image),
                    contentDescription = "More view title icon",
                    modifier = Modifier.layoutId("titleIcon")
                )
                Text(
                    text = title,
                    modifier = Modifier.layoutId("title"),
                    color = getInfoSectionTextColor(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = TextStyle.getRegular(14.sp, Color.Unspecified)
                )
            }
        }
    }
}

/** The ConstraintSet of MoreTitleView (SwitchFunction2 kind 24 calls it too). */
fun ConstraintSetScope.moreTitleConstraints() {
    // The icon is centred horizontally by linking both sides to the parent, with its top 9dp below
    // the parent's top.
    val titleIcon = createRefFor("titleIcon")
    constrain(titleIcon) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top, 9.dp)
    }
    // The title is inset 23dp on each side and sits between the icon's bottom and the parent's
    // bottom.
    constrain(createRefFor("title")) {
        start.linkTo(parent.start, 23.dp)
        end.linkTo(parent.end, 23.dp)
        top.linkTo(titleIcon.bottom)
        bottom.linkTo(parent.bottom)
    }
}

/**
 * Draws the header of the info sheet: an icon and the fixed info string, cut to one line with an
 * ellipsis. ZDInfoView gives it a 32dp height and full width.
 */
@Composable
private fun InfoTitleView(modifier: Modifier = Modifier, iconId: Int){
    DashboardsTheme {
        Surface(modifier = modifier) {
            val constraintSet = ConstraintSet { infoTitleConstraints() }
            ConstraintLayout(constraintSet) {
                Image(
                    painter = painterResource(iconId),
                    contentDescription = "Info icon",
                    modifier = Modifier.layoutId("infoIcon")
                )
                Text(
                    text = stringResource(R.string.zd_info_option),
                    modifier = Modifier.layoutId("view name"),
                    color = getTextColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle.getRegular(14.sp, Color.Unspecified)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/** The ConstraintSet of InfoTitleView (SwitchFunction2 kind 25 calls it too). */
fun ConstraintSetScope.infoTitleConstraints() {
    // The icon sits 10dp from the start. Both children take a 6dp top offset and link to the
    // parent bottom, so they centre in the height that remains below that offset.
    val infoIcon = createRefFor("infoIcon")
    constrain(infoIcon) {
        start.linkTo(parent.start, 10.dp)
        top.linkTo(parent.top, 6.dp)
        bottom.linkTo(parent.bottom)
    }
    // The reference name contains a space and must match the Text's layoutId exactly. The text
    // starts right at the icon's end, with no gap.
    constrain(createRefFor("view name")) {
        start.linkTo(infoIcon.end)
        top.linkTo(parent.top, 6.dp)
        bottom.linkTo(parent.bottom)
    }
}

/**
 * Draws a row with a trailing Switch. The option must be a ZDGlobalMoreViewOption.Switch, or the
 * cast below throws; ZDGlobalMoreView only calls this from its Switch branch.
 */
@Composable
private fun SwitchItemView(
    modifier: Modifier = Modifier,
    option: ZDGlobalMoreViewOption,
    onItemSelection: (ZDGlobalMoreViewOption) -> Unit
){
    val constraintSet = ConstraintSet { switchItemConstraints() }
    Surface(
        modifier = modifier.clickable(enabled = option.isOptionEnable) { onItemSelection(option) },
        color = getMoreOptionColor()
    ){
        // The checked state is seeded once from isSwitchEnable, because remember has no key. Later
        // changes to the option do not reach the switch while this row stays composed.
        val switchEnable = remember { mutableStateOf((option as ZDGlobalMoreViewOption.Switch).isSwitchEnable) }
        ConstraintLayout(constraintSet) {
            // The icon rule is the reverse of the default row: an Image when shouldShowImage is
            // set, otherwise a tinted Icon. shouldRenderDrawable is not consulted here.
            if (option.shouldShowImage) {
                Image(
                    painter = painterResource(option.icon),
                    contentDescription = "More option icon",
                    modifier = Modifier.layoutId("switchIcon").alpha(if (!option.isOptionEnable) 0.38f else 1f)
                )
            } else {
                Icon(
                    painter = painterResource(option.icon),
                    contentDescription = "More option icon",
                    modifier = Modifier.layoutId("switchIcon").alpha(if (!option.isOptionEnable) 0.38f else 1f)
                )
            }
            Text(
                text = LocalContext.current.getString(option.optionName),
                modifier = Modifier.layoutId("optionName").alpha(if (!option.isOptionEnable) 0.38f else 1f),
                style = TextStyle.getRegular(16.sp, getTextColor())
            )
            // A toggle flips the local state first, so the switch moves at once, and then reports
            // the same option to onItemSelection.
            Switch(
                checked = switchEnable.value,
                onCheckedChange = {
                    switchEnable.value = it
                    onItemSelection(option)
                },
                modifier = Modifier.size(44.dp, 24.dp).layoutId("switch"),
                enabled = option.isOptionEnable
            )
        }
    }
}

/** The ConstraintSet of SwitchItemView (SwitchFunction2 kind 22 calls it too). */
fun ConstraintSetScope.switchItemConstraints() {
    // Uses the same 20dp, 26dp and 10dp layout as the default row, plus the switch pinned 20dp
    // from the end and centred vertically.
    val switchIcon = createRefFor("switchIcon")
    constrain(createRefFor("optionName")) {
        start.linkTo(switchIcon.end, 10.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
    constrain(switchIcon) {
        start.linkTo(parent.start, 20.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        width = Dimension.value(26.dp)
        height = Dimension.value(26.dp)
    }
    constrain(createRefFor("switch")) {
        end.linkTo(parent.end, 20.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}

/**
 * Draws one sort choice. The selected choice disables the row click and shows the sort icon
 * instead. The icon has its own clickable, so the selected choice can still reach onItemSelection
 * through the icon.
 */
@Composable
private fun SortItemView(
    modifier: Modifier = Modifier,
    option: ZDGlobalMoreViewOption,
    isSortOptionSelected: Boolean,
    onItemSelection: (ZDGlobalMoreViewOption) -> Unit
){
    val constraintSet = ConstraintSet { sortItemConstraints() }
    Surface(
        modifier = modifier.clickable(enabled = !isSortOptionSelected) { onItemSelection(option) },
        color = getMoreOptionColor()
    ){
        ConstraintLayout(constraintSet) {
            if (isSortOptionSelected) {
                Image(
                    painter = painterResource(option.icon),
                    contentDescription = "sort image",
                    modifier = Modifier.layoutId("sortIcon").clickable { onItemSelection(option) }
                )
            }
            Text(
                text = LocalContext.current.getString(option.optionName),
                modifier = Modifier.layoutId("optionName"),
                style = TextStyle.getRegular(16.sp, getTextColor())
            )
        }
    }
}

/** The ConstraintSet of SortItemView (SwitchFunction2 kind 20 calls it too). */
fun ConstraintSetScope.sortItemConstraints() {
    // With no leading icon, the name starts straight at 20dp from the start.
    constrain(createRefFor("optionName")) {
        start.linkTo(parent.start, 20.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
    // The 58 by 26dp icon slot sits 11dp from the end and only has a child when the row is
    // selected.
    constrain(createRefFor("sortIcon")) {
        end.linkTo(parent.end, 11.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        width = Dimension.value(58.dp)
        height = Dimension.value(26.dp)
    }
}

/**
 * Draws a row with a leading icon and a trailing selection control. The icon and label rules match
 * DefaultItemView.
 */
@Composable
private fun SelectionFilterItemView(
    modifier: Modifier = Modifier,
    filter: ZDGlobalMoreViewOption.SelectionFilter,
    onItemSelection: (ZDGlobalMoreViewOption) -> Unit
){
    val constraintSet = ConstraintSet { selectionFilterConstraints() }
    Surface(
        modifier = modifier.clickable(enabled = filter.isOptionEnable) { onItemSelection(filter) },
        color = getMoreOptionColor()
    ){
        ConstraintLayout(constraintSet) {
            if (!filter.shouldShowImage && !filter.shouldRenderDrawable) {
                Icon(
                    painter = painterResource(filter.icon),
                    contentDescription = "More option icon",
                    modifier = Modifier.layoutId("SelectionFilterItemIcon").alpha(if (!filter.isOptionEnable) 0.38f else 1f)
                )
            } else {
                val painter = if (filter.shouldRenderDrawable) {
                    rememberDrawablePainter(ContextCompat.getDrawable(LocalContext.current, filter.getInsightsImage()))
                } else {
                    painterResource(filter.icon)
                }
                Image(
                    painter = painter,
                    contentDescription = "More option icon",
                    modifier = Modifier.layoutId("SelectionFilterItemIcon").alpha(if (!filter.isOptionEnable) 0.38f else 1f)
                )
            }
            Text(
                text = filter.getDisplayText(LocalContext.current),
                modifier = Modifier.layoutId("optionName").alpha(if (!filter.isOptionEnable) 0.38f else 1f),
                style = TextStyle.getRegular(16.sp, getTextColor())
            )
            // The control is a fixed 120 by 32dp. Choosing the already-selected type is ignored.
            // Any other choice passes the result of filter.setSelected to onItemSelection, not the
            // original filter.
            ZDSelectionFilterView(
                modifier = Modifier.layoutId("selectionFilter").height(32.dp).width(120.dp),
                items = filter.options,
                selectedType = filter.selectedFilterType,
                onSelect = {
                    if (it != filter.selectedFilterType) {
                        onItemSelection(filter.setSelected(it))
                    }
                },
            )
        }
    }
}

/** The ConstraintSet of SelectionFilterItemView (SwitchFunction2 kind 23 calls it too). */
fun ConstraintSetScope.selectionFilterConstraints() {
    // The layout matches the default row, with the selection control pinned 20dp from the end and
    // centred vertically.
    val filterIcon = createRefFor("SelectionFilterItemIcon")
    constrain(createRefFor("optionName")) {
        start.linkTo(filterIcon.end, 10.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
    constrain(filterIcon) {
        start.linkTo(parent.start, 20.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        width = Dimension.value(26.dp)
        height = Dimension.value(26.dp)
    }
    constrain(createRefFor("selectionFilter")) {
        end.linkTo(parent.end, 20.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}

/**
 * Draws a vertical 28 by 75dp pill whose top arrow calls topScrollSelection and bottom arrow calls
 * bottomScrollSelection.
 */
@Composable
fun TableTopAndBottomScrollButton(
    action: TableScrollAction
){
    // The background is applied before the padding, so the colour fills the whole 28 by 75dp. The
    // 7dp vertical padding then leaves 75 - 14 = 61dp, which SpaceBetween spreads across the two
    // icons and the divider.
    val mod = Modifier
        .width(28.dp)
        .height(75.dp)
        .background(getTableScrollButtonBackgroundColor(), RoundedCornerShape(10.dp))
    Column (
        modifier = mod.padding(vertical = 7.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        val color = getTableScrollIconTintColor()
        Icon(
            painter = painterResource(R.drawable.zd_table_scroll_top),
            contentDescription = "Table scroll to top button",
            modifier = Modifier.clickable {
                action.topScrollSelection()
            },
            tint = color,
        )
        HorizontalDivider(
            modifier = Modifier
                .width(28.dp)
                .height(1.dp)
                .background(getTableScrollButtonDividerColor(), RoundedCornerShape(10.dp))
        )
        Icon(
            painter = painterResource(R.drawable.zd_table_scroll_bottom),
            contentDescription = "Table scroll to bottom button",
            modifier = Modifier.clickable {
                action.bottomScrollSelection()
            },
            tint = getTableScrollIconTintColor()
        )
    }
}

/**
 * Draws the horizontal 75 by 28dp pill. The left arrow calls leftScrollSelection and the right
 * arrow calls rightScrollSelection.
 */
@Composable
fun TableRightAndLeftScrollButton(
    action: TableScrollAction
){
    val mod = Modifier
        .width(75.dp)
        .height(28.dp)
        .background(getTableScrollButtonBackgroundColor(), RoundedCornerShape(10.dp))
    // The 7dp vertical padding inside the 28dp height leaves 14dp of content height. The icons,
    // two 5dp spacers and the divider are centred as a group.
    Row (
        modifier = mod.padding(vertical = 7.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ){
        val color = getTableScrollIconTintColor()
        Icon(
            painter = painterResource(R.drawable.zd_table_scroll_left),
            contentDescription = "Table scroll to left button",
            modifier = Modifier.clickable {
                action.leftScrollSelection()
            },
            tint = color
        )
        Spacer(modifier = Modifier.width(5.dp))
        // rotate only changes drawing, so the divider looks vertical but still takes 28 by 1dp in
        // the Row's layout.
        HorizontalDivider(
            modifier = Modifier
                .width(28.dp)
                .height(1.dp)
                .background(getTableScrollButtonDividerColor(), RoundedCornerShape(10.dp))
                .rotate(90f)
        )
        Spacer(modifier = Modifier.width(5.dp))
        Icon(
            painter = painterResource(R.drawable.zd_table_scroll_right),
            contentDescription = "Table scroll to right button",
            modifier = Modifier.clickable {
                action.rightScrollSelection()
            },
            tint = getTableScrollIconTintColor()
        )
    }
}

/**
 * Builds the menu body: one row per entry in state.optionList, chosen by the entry's subtype, with
 * dividers between rows. Each tap goes to actions and then, except for sort rows, closes or swaps
 * the pop-up through state.
 */
@Composable
fun ZDGlobalMoreView(
    state: ZDGlobalMoreViewState,
    actions: ZDGlobalMoreViewActions,
    content: @Composable () -> Unit
){
    // Every row shares this full-width, 56dp-high modifier.
    val optionModifier = Modifier.fillMaxWidth().height(56.dp)
    // The context is captured during composition because the tap lambdas run outside it, where
    // LocalContext cannot be read, and actions.onClick needs a context.
    val drawContext = LocalContext.current
    val mod = Modifier.clickable(enabled = false) {}
    Surface(
        modifier = mod,
        color = getMoreOptionColor(),
        contentColor = getTextColor()
    ) {
        Column {
            // The index is kept only to skip the divider after the last row. With three options,
            // dividers follow indices 0 and 1.
            state.optionList.forEachIndexed { index, viewOption ->
                when (viewOption) {
                    is ZDGlobalMoreViewOption.Default -> {
                        // A default tap calls onClick with state.listDataModal and then
                        // onTrashOptionClick with state.trashDataModal, in that order, for every
                        // default option.
                        DefaultItemView(optionModifier, viewOption) { item ->
                            actions.onClick(state.listDataModal, item, drawContext)
                            actions.onTrashOptionClick(state.trashDataModal)
                            // The info option swaps the menu for the info sheet instead of closing everything
                            if (viewOption == ZDGlobalMoreViewOption.InfoSection) {
                                // isInfoVisible is set before hideMore. ZDMoreViewContainer
                                // already fades out once it is true, and ZDInfoContainer opens if
                                // state.icon and state.infoList are also present.
                                state.isInfoVisible = true
                                state.hideMore()
                            } else {
                                state.hide()
                            }
                        }
                    }

                    is ZDGlobalMoreViewOption.Switch -> {
                        // A switch change, unlike a default tap, does not call onTrashOptionClick
                        // before hiding.
                        SwitchItemView(optionModifier, viewOption) { item ->
                            actions.onClick(state.listDataModal, item, drawContext)
                            state.hide()
                        }
                    }

                    is ZDGlobalMoreViewOption.Sort -> {
                        // When any Sort option is listed, currentSortOption must hold a
                        // SortOptionList, or the cast throws. The row counts as selected when its
                        // sortOption equals this entry.
                        val isSelected = (state.currentSortOption.value as SortOptionList).sortOption == viewOption
                        // Sort taps only call onSortClick and do not hide the state, so the menu
                        // stays open.
                        SortItemView(optionModifier, viewOption, isSelected) { item ->
                            actions.onSortClick(item)
                        }
                    }

                    is ZDGlobalMoreViewOption.SelectionFilter -> {
                        // A filter change arrives here already carrying the new selection from
                        // setSelected.
                        SelectionFilterItemView(optionModifier, viewOption, { item ->
                            actions.onClick(state.listDataModal, item, drawContext)
                            state.hide()
                        })
                    }

                    else -> {
                        // Any other subtype renders the caller's content slot at that position,
                        // once for each such entry.
                        content()
                    }
                }
                // The divider colour depends on night mode, and the divider is inset 24dp on each
                // side.
                if (index != state.optionList.size - 1) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = Color(if (LocalAppNightMode.current) 0xFF48484A else 0xFFE5E5EA)
                    )
                }
            }
        }
    }
}

/**
 * Hosts both pop-ups for one screen and hides the shared state when this container leaves
 * composition.
 */
@Composable
fun ZDGlobalPopUpContainer(
    state: ZDGlobalMoreViewState,
    actions: ZDGlobalMoreViewActions,
    content: @Composable () -> Unit = {}
) {
    // The constant key makes the effect start once, so onDispose runs only when the container is
    // removed, not on recomposition.
    DisposableEffect(null) {
        onDispose {
            state.hide()
        }
    }
    // The info sheet is composed first and the menu second. Their visibility rules never let both
    // show at once.
    ZDInfoContainer(state)
    ZDMoreViewContainer(state, actions, content)
}

/**
 * Shows ZDInfoView in a modal bottom sheet when isInfoVisible is true, an icon is set and infoList
 * is non-empty. Dismissing the sheet calls state.hide.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZDInfoContainer(
    state: ZDGlobalMoreViewState
){
    // On phones in portrait the sheet keeps its default width. On any other device type or
    // orientation it is centred.
    if (state.isInfoVisible && state.icon != null && state.infoList.isNotEmpty()) {
        // Phones in portrait get a full-width sheet; other layouts are centred
        val fullWidth = if (AppProperties.deviceType == DeviceType.SmartPhones) {
            LocalContext.current.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        } else false
        // fillMaxWidth followed by wrapContentWidth lets the sheet measure at its own width and
        // then centres it in the full width.
        val outerModifier = if (fullWidth) Modifier else
            Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally)
        // The scrim and the sheet share getBlurColor, and dragHandle is null, so no handle is
        // drawn.
        ModalBottomSheet(
            onDismissRequest = {
                state.hide()
            },
            modifier = outerModifier,
            sheetState = rememberModalBottomSheetState(),
            shape = RoundedCornerShape(topStart = 7.dp, topEnd = 7.dp),
            containerColor = getBlurColor(),
            scrimColor = getBlurColor(),
            dragHandle = null
        ) {
            // The !! relies on the icon != null test in the enclosing condition.
            ZDInfoView(state.icon!!, state.infoList)
        }
    }
}

/**
 * Lays out the sheet body: the info header, then one ZDInfoItem per entry, then 32dp of bottom
 * padding. The width rule repeats ZDInfoContainer's rule for phones in portrait.
 */
@Composable
fun ZDInfoView(
    iconId: Int,
    infoList: List<InfoItem>
){
    val fullWidth = if (AppProperties.deviceType == DeviceType.SmartPhones) {
        LocalContext.current.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    } else false
    val modifier = if (fullWidth) Modifier else
        Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally)
    DashboardsTheme {
        // The surface hugs its content's height aligned to the bottom, and its clickable has
        // enabled set to false, so it fires no action.
        val cont = modifier.wrapContentHeight(Alignment.Bottom).clickable(enabled = false) {}
        Surface(
            modifier = cont,
            shape = RoundedCornerShape(topStart = 7.dp, topEnd = 7.dp),
            contentColor = getTextColor()
        ) {
            Column(modifier = Modifier.padding(bottom = 32.dp)) {
                InfoTitleView(
                    Modifier.height(32.dp).fillMaxWidth(),
                    iconId
                )
                // LazyColumn composes only the visible rows, and its height wraps its content
                // inside the column.
                LazyColumn(modifier = Modifier.wrapContentHeight()) {
                    items(infoList) { item ->
                        ZDInfoItem(item)
                    }
                }
            }
        }
    }
}

/**
 * Draws one key/value row. The key is a string resource, and the value is shown with its
 * whitespace flattened; Link values are coloured and tappable.
 */
@Composable
internal fun ZDInfoItem(
    item: InfoItem
){
    // Row weights split the width 0.4 to 0.6. A 360dp row, for example, gives the key 144dp and
    // the value 216dp.
    val weight = 0.4f
    val alignTarget = 0.6f
    // Only the Link type enables the value's click and uses the comment URL colour.
    val isClickable = item.type == InfoItem.InfoItemType.Link
    Surface(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            val clipboardManager = LocalClipboardManager.current
            val title = stringResource(item.key)
            Text(
                text = title,
                modifier = Modifier.weight(weight).padding(8.dp),
                style = TextStyle.getRegular(12.sp, getTextColor())
            )

            // The newline runs collapse first and then every whitespace run becomes one space. For
            // example, "a\n\n\nb  c" becomes "a\nb  c" and then "a b c".
            val valueText = item.value
                .replace(Regex("\n\n+"), "\n")
                .replace(Regex("\\s+"), " ")

            // Link values copy the raw value to the clipboard when tapped
            Text(
                text = valueText,
                modifier = Modifier
                    .border(Border(1.dp, getInfoViewDividerLineColor()), null)
                    .weight(alignTarget)
                    .padding(8.dp)
                    .clickable(enabled = isClickable) {
                        clipboardManager.setText(AnnotatedString(item.value))
                    },
                style = TextStyle.getRegular(
                    12.sp,
                    if (isClickable) getCommentURLColor() else getInfoViewTextColor()
                )
            )
        }
    }
}

/**
 * Shows the option menu over a full-screen dimmed box. It fades in when isVisible is true and
 * isInfoVisible is false, and fades out otherwise.
 */
@Composable
fun ZDMoreViewContainer(
    state: ZDGlobalMoreViewState,
    actions: ZDGlobalMoreViewActions,
    content: @Composable () -> Unit
){
    // During the fade-out the content stays composed, so the dropdown's expanded flag follows
    // state.isVisible separately from this visibility.
    AnimatedVisibility(
        visible = state.isVisible && !state.isInfoVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // These calls run on every recomposition of the visible content. Timber.tag sets the tag
        // only for the next log call.
        Timber.tag("More option Visibility")
        Timber.d("option dismiss")
        DashboardsTheme {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(getMoreOptionBlurColor(), RectangleShape)
            ) {
                // The menu width is kept between 280dp and 290dp.
                val mod = Modifier.widthIn(280.dp, 290.dp)
                // The dropdown is placed at state.viewOffset, with each coordinate converted by
                // toDp. Its direction and size hints come from the same state, and an outside
                // dismiss calls state.hide.
                ZDDropDownMenu(
                    expanded = state.isVisible,
                    onDismiss = {
                        Timber.tag("More option Visibility")
                        Timber.d("more option dismiss")
                        state.hide()
                    },
                    modifier = mod,
                    offset = DpOffset(state.viewOffset.x.toDp().dp, state.viewOffset.y.toDp().dp),
                    contentSize = state.contentSize,
                    drawPopupRightToLeft = state.drawPopupRightToLeft,
                    fromCommentView = state.isFromCommentVew,
                ) {
                    ZDGlobalMoreView(state, actions, content)
                }
            }
        }
    }
}
