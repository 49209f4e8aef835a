/*
 * Bundles many one-argument callbacks into a single class: each instance carries a kind number and
 * up to three captured values, and invoke casts those values and its argument to the types that
 * kind needs, then runs an inline body or forwards to a screen helper. Kinds 0 to 24 have branches
 * of their own; kind 25, set by the three-state constructor, falls to the else branch along with
 * any unlisted kind. A capture of the wrong type shows up only when invoke runs, as a failed cast.
 * Most branches return Unit or the helper's result; kinds 4, 6 and 7 return computed values.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import android.webkit.WebView
import com.zoho.dashboards.common.ZDWebViewUtils
import com.zoho.dashboards.components.ZDDashboardBgViewKt
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewKt
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.dashboardView.new_.ZDMapInteractiveHandler
import com.zoho.dashboards.dashboardView.new_.ZDMobileTabbedDashboardSwitcherKt
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.TabDetails
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaReportSaveFolderDestination
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaTestHelpersKt
import com.zoho.dashboards.zdfeature.home.trash.ui.ZDTrashComponentsKt
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeComponentsKt
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeScreenKt
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceComponentsKt
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt
import com.zoho.dashboards.zdfeature.reports.chart.scrollbar.ZDChartScrollBarKt
import com.zoho.dashboards.zdfeature.settings.ui.ZDProductSettingsAction
import com.zoho.dashboards.zdfeature.settings.ui.ZDProductSettingsHostKt
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsItem
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsScreenKt
import com.zoho.dashboards.zdfeature.settings.ui.ZDSwitchAccountAction
import com.zoho.dashboards.zdfeature.settings.ui.ZDSwitchAccountDetailHostKt
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDProductSettingsViewModel
import com.zoho.dashboards.zdfeature.share.ui.ZDShareApplyPermissionsScreenKt
import com.zoho.dashboards.zdfeature.share.ui.ZDShareEditSharedDetailsScreenKt
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda

class LambdaDispatcher : Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke; nothing checks it against the captured values' types when the
     * object is built.
     */
    val kind: Int
    /**
     * The three captures have no fixed meaning: each branch reads them as the types it expects,
     * and several pass them to helpers in a different order.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, third: Any?, second: MutableState<*>, kind: Int) {
        // Parameters come as first, third, second, so the MutableState given third in the call is
        // stored in second, where branches such as 1 and 10 read their state.
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind 25; the else branch hands the three states to the workspace item handler as
     * second, third, first, the same order they arrive here.
     */
    constructor(second: MutableState<*>, third: MutableState<*>, first: MutableState<*>) {
        this.kind = 25
        this.second = second
        this.third = third
        this.first = first
    }

    /**
     * The input's type also depends on kind: text for 0, a focus change for 2, a list scope for 9,
     * 11, 14, 17, 18 and 22, and a drawing scope for 5 and 12.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val askZiaState = first as AskZiaState
                val bool = second as MutableState<Boolean>
                val accumulated = third as MutableState<String>
                val newChunk = input as String

                bool.value = false
                var pushedText = newChunk
                // Text gathered so far goes in front of the new chunk with one space between; for
                // example "show sales" plus "by region" gives "show sales by region", while an
                // empty buffer leaves the chunk alone.
                if (accumulated.value.isNotEmpty()) {
                    pushedText = "${accumulated.value} $newChunk"
                }
                // Both selection arguments are the text length, 20 in that example, so the
                // selection sits at the end of the pushed text.
                askZiaState.inputField.value = EditorTextValue(
                    text = pushedText,
                    selection = ElementMapper.range(pushedText.length, pushedText.length)
                )
                askZiaState.inputFocus.requestFocus()
                // The buffer is emptied only after its text was pushed, so the next chunk is not
                // joined to it again.
                accumulated.value = ""
                Unit
            }

            1 -> ZDAskZiaTestHelpersKt.onSaveFolderChecked(
                first as ReportDataHandler,
                third as ZDAskZiaReportSaveFolderDestination,
                second as MutableState<String?>,
                input as Boolean?
            )

            2 -> {
                val fr = first as FocusSideEffects?
                val fn = third as Function1<Any?, Any?>
                var wasFocused by second as MutableState<Boolean>
                val fs = input as FocusChange
                // onFocusGained runs on every focused event, but onFocusLost runs only on the
                // first unfocused event after a focused one, because wasFocused remembers the last
                // state; a run of unfocused events, including one before any focus, triggers
                // nothing. With no side-effect object the state still updates.
                if (fs.isFocused) {
                    fr?.onFocusGained()
                    wasFocused = true
                } else if (wasFocused) {
                    fr?.onFocusLost()
                    wasFocused = false
                }
                // The wrapped callback gets every focus event, after the side effects for that
                // event have run.
                fn(fs)
                Unit
            }

            3 -> ZDChartScrollBarKt.onScrollBarDrag(
                first as FloatSource,
                second as MutableState<Float>,
                third as MutableState<Float>,
                input as Float?
            )

            4 -> {
                val sv = first as SelectionViewModel
                val allFolders = second as ArrayList<FolderMeta>
                val initialId = third as Long?
                val state = input as FolderPickerState
                val currentId = state.selectedFolderId
                val isInitialLoad = state.isInitialLoad
                // On the first load the passed-in id wins, later the state's own selection; either only if still listed
                val resolvedId: Long? = if (isInitialLoad) {
                    // For example, initialId 7 with folders 3 and 7 listed resolves to 7, while 8
                    // or a null id resolves to null; each check scans allFolders.
                    if (initialId != null && allFolders.any { it.id == initialId }) initialId else null
                } else {
                    if (currentId != null && allFolders.any { it.id == currentId }) currentId else null
                }
                val expandedFolderIds = sv.expandedFolderIds
                // On the first load the expanded set is rebuilt as the ids on the path to the
                // resolved folder, or left empty when none resolved; on later loads it keeps its
                // current ids minus any no longer listed, e.g. {1, 2, 9} with folders 1, 2 and 3
                // becomes {1, 2}.
                val updatedIds: Set<Long> = if (isInitialLoad) {
                    if (resolvedId == null) {
                        emptySet()
                    } else {
                        sv.pathResolver.pathTo(resolvedId, allFolders).map { it.id }.toSet()
                    }
                } else {
                    expandedFolderIds.value.filter { id -> allFolders.any { it.id == id } }.toSet()
                }
                expandedFolderIds.value = updatedIds
                // The state handed on is marked as no longer an initial load, so the next call on
                // it takes the later-load paths, and its selection is replaced by the resolved id,
                // possibly null.
                sv.resolveState(state.copy(isInitialLoad = false, selectedFolderId = resolvedId), allFolders)
            }

            5 -> ZDDashboardBgViewKt.drawBackground(
                first as StrokeSource,
                second as Measurement,
                third as CanvasSource,
                input as DrawingScope
            )

            6 -> {
                val matchedGroups =
                    first as List<*>
                val columnFactorDatas =
                    second as List<ZDDiagnosticFactor>
                val colors = third as ZDDiagnoseTableColors
                // The input is a row index; a negative or out-of-range index yields null here and
                // so a row of empty cells, while a non-text entry fails the cast.
                val firstColumn = matchedGroups.getOrNull(input as Int) as String?

                fun computeCell(columnFactorData: ZDDiagnosticFactor, valueType: String?): TableCell {
                    // Only the exact labels "Column Name" and "Factors" select a field; other
                    // labels, a null label and a null field all give an empty string.
                    val cellValue = when (valueType) {
                        "Column Name" -> columnFactorData.columnName ?: ""
                        "Factors" -> columnFactorData.factors ?: ""
                        else -> ""
                    }

                    return TableCell(
                        value = cellValue,
                        fontColor = colors.cellFontColor,
                        backgroundColor = colors.cellBackgroundColor,
                        isLineBreak = false
                    )
                }

                // Every cell of the row uses the same row label, so the row has one cell per
                // factor, all in the same colors and with no line break.
                val cells = columnFactorDatas.map { computeCell(it, firstColumn) }

                cells
            }

            7 -> {
                val columnSubsets = first as List<*>
                val totalRowsCount = second as Int?
                val message = third as String
                var vs = input as ValueStatus
                // Only details differ in the returned copy; they come from update on the old
                // details with the message, the subsets and the row count, which may be null.
                vs = vs.copy(details = vs.details.update(message, columnSubsets, totalRowsCount))
                vs
            }

            8 -> {
                val functionToInvokeOnClicking =
                    first as (item: ZDGlobalMoreViewOption) -> Unit
                ZDGlobalMoreViewKt.onOptionVisibilityChanged(
                    functionToInvokeOnClicking,
                    third as ZDGlobalMoreViewOption,
                    second as MutableState<ZDGlobalMoreViewOption?>,
                    input as Boolean?
                )
            }

            9 -> ZDHomeComponentsKt.homeItemsContent(
                first as ArrayList<*>,
                second as HomeComponentState,
                third as Function1<Any?, Any?>,
                input as LazyListScope
            )

            10 -> ZDHomeScreenKt.onItemSelected(
                first as List<*>,
                third as Function1<Any?, Any?>,
                second as MutableState<Long>,
                input as Long?
            )

            11 -> {
                val paragraph = first as ParagraphModel
                val footerState = second as FooterState
                val renderSectionRow =
                    third as Function2<*, *, *>
                val ya = input as LazyListScope
                val header = paragraph.headers
                val sections = paragraph.sections

                // Items are added in a fixed order: a header item only if the paragraph has
                // headers, a footer-state item only if it has sections, one item per section, then
                // the trailing item always. For example, 2 headers and 3 sections give 1 + 1 + 3 +
                // 1 = 6 items, and no headers and no sections give just the trailing one.
                if (header.isNotEmpty()) ya.addItem(
                    content = ComposableLambda(ComposableLambdaDispatcher(paragraph, 26), true, 996709382)
                )
                if (sections.isNotEmpty()) ya.addItem(
                    content = ComposableLambda(ComposableLambdaDispatcher(footerState, 27), true, -896520785)
                )

                (sections as List<SectionModel>).forEach { section ->
                    ya.addItem(
                        content = ComposableLambda(SectionItemDispatcher(5, section, renderSectionRow), true, 1584773525)
                    )
                }

                ya.addItem(content = EmptySerializers.trailingItem)
                Unit
            }

            12 -> {
                val segments = first as ProgressColors
                val animation = second as ProgressIndicatorSize
                val current = third as ReadableState<Float>
                val va = input as DrawingScope
                val fullAngle = 360f
                val capAngle = 90f
                val stroke = animation.strokeWidth
                val segmentRepresenting = current.value
                val strokePx = va.toPixels(stroke)
                // The arc path is inset by half the stroke on each side, so a stroke drawn centred
                // on it stays within the drawing bounds.
                val strokeOffset = strokePx / 2.0f
                // Offsets and sizes are two floats packed into one long: x/width high, y/height low
                val topLeftOffset = (strokeOffset.toRawBits().toLong() shl 32) or
                    (strokeOffset.toRawBits().toLong() and 0xffffffffL)
                // Each side of the arc box shrinks by the whole stroke; e.g. a 48 by 48 area with
                // a 4 px stroke draws in a 44 by 44 box whose corner is at (2, 2).
                val arcWidth = Float.fromBits((va.packedSize() shr 32).toInt()) - strokePx
                val arcHeight = Float.fromBits((va.packedSize() and 0xffffffffL).toInt()) - strokePx
                val dstSize = (arcHeight.toRawBits().toLong() and 0xffffffffL) or
                    (arcWidth.toRawBits().toLong() shl 32)
                val strokeStyle = StrokeStyle(width = strokePx, cap = 0)
                val topArcStartAngle = -90f
                // The track is a complete circle, so its start angle does not change what is
                // drawn.
                va.drawArcSegment(
                    color = segments.trackColor,
                    startAngle = 0f,
                    sweepAngle = fullAngle,
                    topLeft = topLeftOffset,
                    size = dstSize,
                    style = strokeStyle
                )
                // The indicator always sweeps 90 degrees and only its start moves: it starts at
                // the current value minus 90, so 0 starts at -90 and 135 at 45.
                val segmentArcStartAngle = segmentRepresenting + topArcStartAngle
                va.drawArcSegment(
                    color = segments.indicatorColor,
                    startAngle = segmentArcStartAngle,
                    sweepAngle = capAngle,
                    topLeft = topLeftOffset,
                    size = dstSize,
                    style = strokeStyle
                )
                Unit
            }

            13 -> {
                val mapOverlayManager = second as MapOverlayManager
                val functionToCallToInitializeTheOverlayManager =
                    first as ZDMapInteractiveHandler
                val safeReportDataModal = third as ReportDataModal
                ZDMapInteractiveHandler.onMapDataLoaded(
                    functionToCallToInitializeTheOverlayManager,
                    mapOverlayManager,
                    safeReportDataModal,
                    input as HashMap<*, *>
                )
            }

            14 -> ZDMobileTabbedDashboardSwitcherKt.tabItemsContent(
                first as List<*>,
                second as TabDetails,
                third as Function1<Any?, Any?>,
                input as LazyListScope
            )

            15 -> ZDProductSettingsHostKt.onProductSettingsAction(
                first as Function0<Unit>,
                third as ZDProductSettingsViewModel,
                second as MutableState<*>,
                input as ZDProductSettingsAction
            )

            16 -> ZDSettingsScreenKt.onSettingsItemClick(
                first as SettingsScope,
                second as Function1<Boolean, Unit>,
                third as SettingsScreenState,
                input as ZDSettingsItem
            )

            17 -> ZDShareApplyPermissionsScreenKt.permissionItemsContent(
                first as SharedInfo,
                second as ShareScreenState?,
                third as Function1<Any?, Any?>,
                input as LazyListScope
            )

            18 -> ZDShareEditSharedDetailsScreenKt.sharedDetailItemsContent(
                first as ShareScreenState?,
                second as Function1<Any?, Any?>,
                third as Function1<Any?, Any?>,
                input as LazyListScope
            )

            19 -> ZDSwitchAccountDetailHostKt.onSwitchAccountAction(
                first as Function0<Unit>,
                second as Function1<Any?, Any?>,
                third as Function0<Unit>,
                input as ZDSwitchAccountAction
            )

            // The body stands once, beside its one site (SheetSectionBuilder's cell index reader).
            20 -> readAssocTriple(first as Ref.IntRef, second as Ref.ObjectRef<String?>, third as Ref.ObjectRef<String?>, input as JsonArray)

            21 -> {
                val info = (first as Bounds)
                val cellData = third as TableCellListener
                val selectedCell = second as MutableState<SelectedCellState?>
                val offset = input as SelectedCellState?
                selectedCell.value = offset?.copy(scrollOffset = info.scrollState.currentOffset())
                cellData.onCellClicked(null)
                Unit
            }

            22 -> ZDTrashComponentsKt.trashItemsContent(
                first as List<*>,
                second as Function1<Any?, Any?>,
                third as Function1<Any?, Any?>,
                input as LazyListScope
            )

            23 -> ZDWebViewUtils.onScaleChanged(
                first as Function5<*, *, *, *, *, *>,
                second as WebView,
                third as ZDWebViewUtils,
                input as Float?
            )

            // The helper takes the captures as first, third, second, the same swap used by kinds
            // 1, 8, 10 and 15.
            24 -> (ZDWorkspaceComponentsKt.onWorkspaceOptionSelected(
                first as Function1<Any?, Any?>,
                third as Function0<Unit>,
                second as MutableState<Boolean?>,
                input as WorkspaceOption
            ))

            else -> (ZDWorkspaceScreenKt.onWorkspaceItemEvent(
                second as MutableState<*>,
                third as MutableState<*>,
                first as MutableState<*>,
                input as WorkspaceItemEvent
            ))
        }
    }
}
