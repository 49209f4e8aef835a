/*
 * Renders an Ask Zia result panel inside ExportedViewHost: a title, an optional row of type tabs,
 * a scrollable list of result rows, a share-mode footer hint and, for ViewItemInfo items, a share
 * or export chip. AskZiaContent keeps all UI state in remembered Compose state. Tapping a tab
 * writes hiddenViewTypes, and visibleResults derives the shown list from it. A long press on a row
 * records the result and its anchor position, which opens AskZiaActionBar as an anchored
 * drop-down. Its buttons call AskZiaActions with that result, and dismissing it clears the
 * selection.
 */
package unnamed


import androidx.compose.ui.text.TextStyle
import com.zoho.zdviews.theme.getLarge
import com.zoho.zdviews.theme.getRegular
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.askZia.ZDAskZiaViewPresenter
import com.zoho.zadashboards.R
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.components.ZDDropDownMenu
import com.zoho.dashboards.common.toDp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

@Composable
fun AskZiaScreen(actions: AskZiaActions, item: ViewItem, presenter: ZDAskZiaViewPresenter) {
    // The host's content lambda parameter is not used; AskZiaContent is built from item and
    // presenter directly.
    ExportedViewHost(
        item = item,
        modifier = Modifier.fillMaxWidth()
    ) { content ->
        AskZiaContent(
            actions,
            item,
            presenter = presenter
        )
    }
}

@Composable
fun AskZiaContent(actions: AskZiaActions, item: ViewItem, presenter: ZDAskZiaViewPresenter) {

    // Holds the selected tab, not a hidden one: ALL shows every result, and any other type filters
    // visibleResults to that type.
    val hiddenViewTypes = remember { mutableStateOf(ViewType2.ALL) }
    // List height in dp grows by 48 per result from a base of 60, clamped to 108..250: 0 or 1
    // result gives 108, 3 give 204, and 5 or more give 250. It is remembered without keys, so it
    // keeps the value from the first composition.
    val mapHeight = remember {
        val base = 60 + item.results.size * 48
        base.coerceIn(108, 250)
    }
    val showInfoCard = remember { mutableStateOf(false) }
    val menuOffset = remember { mutableStateOf(Offset.Zero) }
    val menuSize = remember { mutableStateOf(IntSize.Zero) }
    // Result of the last long-pressed row; the action bar's open and save callbacks read it, and
    // dismissing the menu clears it.
    val selectedResult = remember { mutableStateOf<Any?>(null) }

    // Tab order is ALL first, then the item's result types in their natural sort order.
    val viewTypes = remember {
        mutableStateOf(
            (listOf(ViewType2.ALL) + item.resultsByType.keys.sorted())
        )
    }

    val isCompleted = item.completedState.collectAsState()

    // derivedStateOf re-reads only when hiddenViewTypes changes; a type with no entry in
    // resultsByType yields an empty list rather than null.
    val visibleResults = remember {
        derivedStateOf {
            if (hiddenViewTypes.value == ViewType2.ALL) item.results
            else item.resultsByType[hiddenViewTypes.value].orEmpty()
        }
    }
    val context = LocalContext.current

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            item.title,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            style = TextStyle.getLarge(16.sp, LocalThemeColors.current.textColor)
        )
        Column(modifier = Modifier.styledContainer(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row {
                // Tabs appear only when there are at least two result types besides ALL, since
                // size counts ALL too.
                if (viewTypes.value.size > 2) {
                    viewTypes.value.forEach { type ->
                        Column(
                            modifier = Modifier.size(40.dp, 40.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Every element of a tab shares this one modifier, whose click selects
                            // that type; weight comes from the surrounding Column scope.
                            val itemModifier = Modifier
                                .weight(1f)
                                .clickable(onClick = { hiddenViewTypes.value = type })
                            if (type == ViewType2.ALL) {
                                Box(modifier = itemModifier) {
                                    Text(
                                        text = "All",
                                        modifier = itemModifier,
                                        style = TextStyle.getRegular(16.sp, LocalThemeColors.current.textColor)
                                    )
                                }
                            } else {
                                Image(
                                    painterResource(iconFor(type)),
                                    contentDescription = null,
                                    modifier = itemModifier
                                )
                            }
                            // Underline under the selected tab, shown and removed without
                            // animation.
                            AnimatedVisibility(
                                visible = hiddenViewTypes.value == type,
                                modifier = Modifier.fillMaxWidth().height(2.dp),
                                enter = EnterTransition.None,
                                exit = ExitTransition.None
                            ) {
                                HorizontalDivider(thickness = 2.dp)
                            }
                        }
                    }
                }
            }
            LazyColumn(
                modifier = Modifier.height(mapHeight.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each row gets the current completion flag; a long press stores the row's result
                // and menu anchor, then opens the action bar.
                items(visibleResults.value) { result ->
                    AskZiaResultRow(
                        result,
                        item,
                        presenter,
                        context,
                        isCompleted.value,
                        onLongPress = { offset, size ->
                            selectedResult.value = result
                            menuOffset.value = offset
                            menuSize.value = size
                            showInfoCard.value = true
                        }
                    )
                }
            }
            // The hint text is shown for the share mode only.
            val footerText = if (item.mode == ReportAction.SHARE) {
                // The hint is resolved through the application context; with no footerHint, no
                // footer is drawn.
                item.footerHint?.let { AppContextHolder.applicationContext.getString(it.resId) }
            } else {
                null
            }
            footerText?.let {
                Text(
                    it,
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = TextStyle.getLarge(16.sp, LocalThemeColors.current.textColor)
                )
            }
            if (item is ViewItemInfo) {
                val info = item
                // Only SHARE and EXPORT modes produce a chip action; any other mode leaves it null
                // and no chip is shown.
                var sharedUser = when (info.mode) {
                    ReportAction.SHARE -> {
                        ShareAction.SHARE
                    }

                    ReportAction.EXPORT -> {
                        ShareAction.EXPORT
                    }

                    else -> {
                        null
                    }
                }
                sharedUser?.let {
                    // selectedItems is collected here and cast to a list, and the chip is told
                    // whether it is currently empty.
                    val isEmpty = (info.selectedItems.collectAsState().value as List<*>).isEmpty()
                    TextChip(labelFor(it), isEmpty) {
                        // A click forwards the chosen action to the presenter together with the
                        // item and context.
                        presenter.onButtonClick(context, item, it)
                    }
                }
            }
        }
    }
    // The menu shows while showInfoCard is true; the save button is offered only for items that
    // are not yet completed and are not ViewItemInfo.
    AskZiaActionBar(
        showInfoCard.value,
        !isCompleted.value && item !is ViewItemInfo,
        menuOffset.value,
        menuSize.value,
        { actions.openResult(selectedResult.value) },
        { actions.saveResult(selectedResult.value, isCompleted.value) },
        {
            // Both dismissal and every button path clear the flag and the selection, so a later
            // long press starts fresh.
            showInfoCard.value = false
            selectedResult.value = null
        }
    )
}


@Composable
fun AskZiaActionBar(
    isEnabled: Boolean,
    isHighlighted: Boolean,
    offset: Offset,
    size: IntSize,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    onThird: () -> Unit
) {
    // onThird is the popup's dismiss handler and also runs after each button, so every choice
    // closes the popup.
    // The kit's anchored drop-down menu (offset in px as the other anchored menus pass it, converted to dp).
    ZDDropDownMenu(isEnabled, onThird, offset = DpOffset(offset.x.toDp().dp, offset.y.toDp().dp), contentSize = size) {
        Button(
            onClick = {
                onFirst()
                onThird()
            }
        ) {
            Text(stringResource(id = R.string.zdsdk_askzia_info))
        }
        // The first button is always present; this one is added only when the caller allows it.
        if (isHighlighted) {
            Button(
                onClick = {
                    onSecond()
                    onThird()
                }
            ) {
                Text(stringResource(id = R.string.zdsdk_animation_duration))
            }
        }
    }
}


/**
 * Maps each view type to its tab icon; ALL falls back to the report icon, though the tab row draws
 * ALL as text.
 */
fun iconFor(s: ViewType2) :Int = when (s) {
    ViewType2.REPORT -> R.drawable.zd_report_new_icon
    ViewType2.TABLE -> R.drawable.zd_table_new_icon
    ViewType2.PIVOT -> R.drawable.zd_pivot_new_icon
    ViewType2.SUMMARY_VIEW -> R.drawable.zd_summary_new_icon
    ViewType2.TABULAR -> R.drawable.zd_tabular_new_icon
     ViewType2.QUERY_TABLE -> R.drawable.zd_query_new_icon
    ViewType2.DASHBOARDS -> R.drawable.zd_dashboards_new_icon
     ViewType2.ALL -> R.drawable.zd_report_new_icon
}

 /**
  * Chip labels are fixed English strings rather than string resources.
  */
 fun labelFor(hq: ShareAction): String = when (hq) {
    ShareAction.SHARE -> "Share"
    ShareAction.EXPORT -> "Export"
    ShareAction.EDIT_SHARED_DETAILS -> "Edit shared details"
     ShareAction.REVOKE_SHARE -> "Revoke share"
}
