/*
 * Shows a table or pivot report in Compose, feeds table scroll and cell-tap events back into
 * ZDTableReportState, and offers a small popup of actions for a selected cell. ZDReportTable reads
 * reportState. A table state shows ZDTableView, whose listener turns paging requests into
 * loadMoreData calls and cell taps into computeTableMoreOption or closeMoreOption; those calls
 * drive showTableMoreOption and the popup. A pivot state shows ZDPivotView with a loading overlay,
 * and its column widths are recomputed when the host view width changes. ZDTableCellMoreOptionView
 * runs the chosen action, then calls dismiss; its image action sets the shared openImageUrl, which
 * shows a full-screen overlay until a click clears it.
 */
package com.zoho.dashboards.reportView.viewHandlers.table

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import com.zoho.dashboards.export.DashboardLoading
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.getBoxBlurColor
import com.zoho.dashboards.ui.theme.getTableMoreOptionBackgroundColor
import kotlinx.coroutines.launch
import unnamed.CellActionsHolder
import unnamed.CellSelectionMeta
import unnamed.ImageContent
import unnamed.PivotStatus
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotView
import unnamed.TableCellListener
import unnamed.TableMoreOption
import unnamed.TableMoreOptionData
import unnamed.TextStyles
import com.zoho.dashboards.zdfeature.reports.utils.zdClickable
import com.zoho.dashboards.reportView.viewHandlers.table.loadingIndicatorContent
import com.zoho.dashboards.zdfeature.reports.table.ZDTableView
import unnamed.UiUtils.Companion.toDpInt
import com.zoho.zdcore.zdcommon.libs.ZDColor

@Composable
fun ZDReportTable(reportState: ZDTableReportState, zdAskZiaState: CellActionsHolder? = null, chartInvisible: Boolean = false) {
    val view = LocalView.current
    val viewWidth = view.width
    // Keyed on the host view's pixel width, so the effect runs again whenever that width changes,
    // for example after a resize.
    LaunchedEffect(viewWidth){
        reportState.zdPivotState?.let { pivotState->
            pivotState.view?.let {
                // Width is stored and column widths recomputed only when the view is a
                // WidthProvider and its stored width differs from the view's current width;
                // without a root level, nothing is recomputed.
                if(it is ZDTableReportState.WidthProvider && it.viewWidth != view.width.toFloat()) {
                    // The stored value is the pixel width passed through toDpInt, turned back into
                    // a Float.
                    val viewWidthInDp = view.width.toDpInt()
                    it.viewWidth = viewWidthInDp.toFloat()
                    pivotState.rootLevel?.let{ rootLevel->
                        pivotState.computeColumnWidths(rootLevel)
                    }
                }
            }
        }

    }

    DashboardsTheme {
        Surface(modifier = Modifier.fillMaxSize(), color = ZDColor.cardBackgroundColor) {
            // The table block and the pivot block are independent; if both states are non-null,
            // both are drawn in the same Surface.
            reportState.zdTableState?.let { tableState ->
                ZDTableView(
                    tableState,
                    reportState.selectedTableCell,
                    object : TableCellListener {
                        override fun onListEndReached(
                            rowIndex: Int,
                            isBottomToTop: Boolean,
                            onCompletion: () -> Unit
                        ) {
                            // The row index and direction come straight from the table; the
                            // completion callback is wrapped and handed on to the report state.
                            reportState.loadMoreData(
                                rowIndex,
                                isBottomToTop,
                                false
                            ) { onCompletion() }
                        }

                        override fun loadLastData(onCompletion: () -> Unit) {
                            // Worked example: a start index of 437 gives 437 - 37 = 400, and a
                            // start index of 200 gives 200; the load then runs with isBottomToTop
                            // set to false.
                            val prevStartIndex = tableState.range.startIndex
                            // Start loading from the beginning of the 200-row page that holds the current start index
                            val loadPosition = prevStartIndex - prevStartIndex % 200
                            reportState.loadMoreData(
                                loadPosition,
                                false,
                                false
                            ) { onCompletion() }
                        }

                        // A null selection closes the popup, while a real selection asks the
                        // report state to work out the options for that cell.
                        override fun onCellClicked(cellSelectionMeta: CellSelectionMeta?) {
                            cellSelectionMeta?.let {
                                reportState.computeTableMoreOption(it)
                            } ?: reportState.closeMoreOption()
                        }
                    }, false, chartInvisible) {
                    // The trailing lambda gives the table its loading indicator content.
                    loadingIndicatorContent()
                }
                // Fades the popup in and out with showTableMoreOption, but nothing is drawn while
                // selectedTableCell is null, even when visible is true.
                AnimatedVisibility(visible = reportState.showTableMoreOption, enter = fadeIn(), exit = fadeOut()) {
                    reportState.selectedTableCell?.let {
                        // The options and their data come from reportState. The image action
                        // writes openImageUrl, which the overlay at the end of this function
                        // reads.
                        ZDTableCellMoreOptionView(
                            selectionCellMeta = it,
                            moreOptions = reportState.tableMoreOptions,
                            reportState.tableMoreOptionData,
                            onOpenImage = { reportState.openImageUrl = it},
                            dismiss = { reportState.closeMoreOption() })
                    }
                }
            }

            reportState.zdPivotState?.let { zdPivotState ->
                val statusState: State<PivotStatus?> = zdPivotState.statusFlow.collectAsState()

                // The optional action holder is handed to the pivot view unchanged and may be
                // null.
                ZDPivotView(state = zdPivotState, actions = zdAskZiaState)

                // The spinner is drawn after the pivot so that it sits on top of it; it appears
                // only for InProgress, and a null or any other status shows nothing.
                if (statusState.value == PivotStatus.InProgress)
                    DashboardLoading(Modifier.fillMaxSize().wrapContentSize(Alignment.Center))
            }

        }
        // Sits outside the Surface but inside the theme and is drawn after it, so the blurred
        // backdrop covers the whole report; its click handler sets openImageUrl to null, which
        // removes the overlay.
        reportState.openImageUrl?.let {
            Box(modifier = Modifier.fillMaxSize().background(getBoxBlurColor()).zdClickable { reportState.openImageUrl = null }, contentAlignment = Alignment.TopStart){
                ImageContent(hint = it, modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

@Composable
fun ZDTableCellMoreOptionView(
    selectionCellMeta: CellSelectionMeta,
    moreOptions: List<TableMoreOption>,
    moreOptionData: TableMoreOptionData?,
    onOpenImage: (String)-> Unit,
    dismiss: () -> Unit,
) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val clipboardManager = LocalClipboard.current
    // Ignores the anchor, the window and the content size, and places the popup's top-left corner
    // at the cell's offset, converted from dp to pixels; for example, 12.dp at density 2.75 rounds
    // to 33 px.
    Popup(popupPositionProvider = object : PopupPositionProvider {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize
        ): IntOffset {
            return with(density) {
                val x = selectionCellMeta.offset.x.roundToPx()
                val y = selectionCellMeta.offset.y.roundToPx()
                IntOffset(x, y)
            }
        }

    }, content = {
        val moreOptionItems = Modifier.height(40.dp).background(getTableMoreOptionBackgroundColor(), RoundedCornerShape(8.dp))
        Row(modifier = moreOptionItems.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
            // Items are laid out side by side, and the index check below puts a divider only
            // between neighbours, so n options get n - 1 dividers.
            moreOptions.forEachIndexed { index, tableMoreOption ->
                Text(
                    text = tableMoreOption.title(),
                    color = ZDColor.moreOptionsTextColor,
                    style = TextStyles.create(14.sp, ZDColor.moreOptionsStyleColor),
                    modifier = Modifier.zdClickable {
                        when (tableMoreOption) {
                            TableMoreOption.Copy -> {
                                // The same cell text is used as both the clip label and the clip
                                // content. Setting the clipboard entry is a suspend call, so it
                                // runs in the composition's coroutine scope.
                                val clipData = ClipData.newPlainText(moreOptionData?.text, moreOptionData?.text)
                                val clipEntry = ClipEntry(clipData)
                                scope.launch {
                                    clipboardManager.setClipEntry(clipEntry)
                                }
                            }

                            TableMoreOption.Call -> {
                                // ACTION_DIAL only opens the dialer with the number filled in;
                                // with no text, the URI is just "tel:". Any exception from
                                // starting the activity is caught and ignored, so the app does not
                                // crash.
                                val number = moreOptionData?.text?.trim() ?: ""
                                val intent = Intent(Intent.ACTION_DIAL)
                                intent.data = android.net.Uri.parse("tel:$number")
                                try {
                                    context.startActivity(intent)
                                } catch (e: Exception) {
                                }
                            }

                            TableMoreOption.OpenLink -> {
                                moreOptionData?.linkUrl?.let {
                                    val uri = Uri.parse(it)
                                    if (uri != null) {
                                        // Try Chrome first, then any app registered as a browser
                                        val browserIntents = arrayOf(
                                            Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.chrome"),
                                            Intent(Intent.ACTION_VIEW, uri).apply { selector = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER) }
                                        )
                                        // Stops at the first intent that starts. If neither the
                                        // Chrome package nor a browser-category app can handle the
                                        // link, each ActivityNotFoundException is caught and
                                        // nothing opens.
                                        for (browserIntent in browserIntents) {
                                            try {
                                                context.startActivity(browserIntent)
                                                break
                                            } catch (e: ActivityNotFoundException) {
                                            }
                                        }
                                    }
                                }
                            }
                            // The image URL is passed to the caller, which shows it in the
                            // overlay, instead of being opened here.
                            TableMoreOption.OpenImage ->{
                                moreOptionData?.imageUrl?.let {
                                    onOpenImage(it)
                                }
                            }
                        }
                        // Reached after every branch, including ones that did nothing because the
                        // needed data was null, so any tap closes the popup.
                        dismiss()
                    })
                // Skips the divider after the last item.
                if (index != moreOptions.lastIndex) {
                    VerticalDivider(thickness = 1.dp)
                }
            }
        }
    })

}
