package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.zdcore.zdtable.pivot.CriteriaNode
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A pivot report's live table model: the server's pivot payload ([data], and the builder's reading of it,
 * [settings]), the structure it is laid out by ([layout]), the pending user configuration ([config]) that the
 * next fetch sends, and the sparkline / data-bar settings ([visualizationProvider]). Built by
 * AnalyticsManager.buildModel once its [builder] has read the payload's cells.
 *
 * @param id the pivot JSON the model was built from (saved again after a successful config save).
 * @param view the owner's width provider (see [view]).
 * @param root the root ("gs") row the builder resolved and evaluated from the payload's cells; null when none.
 * @param gridRows the grid's column header lines, in order (each one line of header cells, as the builder's caller lays them out).
 * @param mergedColumns the grid columns whose header cells merge across, by column index.
 * @param isTransposed whether the row headers are shown compact (indented in one column): the builder's layout.
 * @param subTotals the pivot's subtotal (expand/collapse) criteria tree, as zdcore's pivot state keeps it.
 * @param renderer scales the visualization ranges to the display (see [PivotChartModel]): the builder's renderer.
 * @param dashboardSettings the dashboard's settings the report is shown in, if any.
 * @param parentScope the owner's scope; the model's [scope] is a child of it, ended by [dispose].
 * @param dispatcher where the model's heavy work (expanding nodes, rebuilding rows) runs; Default when none.
 */
class PivotTableModel(
    val data: PivotTableData,
    val id: String,
    view: ChartValueFormatter?,
    val builder: PivotDataBuilder,
    val root: PivotRow?,
    val gridRows: List<*>,
    val mergedColumns: Map<Int, Boolean>,
    val isTransposed: Boolean,
    val subTotals: CriteriaNode,
    renderer: OAuthTokenRepository,
    val dashboardSettings: DashboardSettings?,
    parentScope: CoroutineScope?,
    dispatcher: CoroutineContext?,
) {
    /** The pivot payload as the builder reads it (its modal). */
    val settings: PivotModal = builder.modal

    /** Where the model's heavy work runs. */
    val workContext: CoroutineContext = dispatcher ?: Dispatchers.Default

    private val job: Job = SupervisorJob(parentScope?.coroutineContext?.get(Job))

    /** The model's own scope: a child of the owner's scope (if any), cancelled by [dispose]. */
    val scope: CoroutineScope = CoroutineScope((parentScope?.coroutineContext ?: EmptyCoroutineContext) + job)

    /** The configuration (sorts, totals, compact, data-as-row, visualization) sent with the next fetch. */
    var config: ZDPivotConfigs = ZDPivotConfigs()

    /** The FR pivot view's name for [config]: the sort and settings changes it makes go through the config's update methods. */
    val configHandler: ZDPivotConfigs
        get() = config

    /** The pivot's structure: row, column and data (text) axes, data-as-row and sparkline mode. */
    val layout: PivotStructDetail = settings.structDet ?: PivotStructDetail()

    /** The FR pivot view's name for [layout]: the cell menus and copied text resolve axis labels against it. */
    val dataFormat: PivotStructDetail
        get() = layout

    /**
     * The owner's width provider (the report screen's [ChartValueFormatter], a width provider there), handed
     * in by whoever builds the model; the report table re-lays the columns out when its view width changes.
     */
    var view: ChartValueFormatter? = view

    /** The sparkline and data-bar settings of the pivot's data columns. */
    val visualizationProvider: PivotChartModel = PivotChartModel(settings, renderer)

    /** The cell styles and table format the pivot view draws with (the renderer the model was built with). */
    val theme: PivotRenderer = renderer

    /** The spec's format rows (its conditional formats) by column fid; a cell looks its style up by its styleKey. */
    @JvmField
    val columnStyles: Map<String, FormatRow> = settings.subtitle?.formatRows?.associateBy { it.fid } ?: emptyMap()

    /** The column header rows, drawn above the data rows and scrolled with them. */
    var headerRows: List<PivotRow> = emptyList()

    /** The widths of the table's columns, in dp, left to right; the view keeps local resizes until this changes. */
    var columnWidths: List<Float> = builder.columnWidths

    /** The table's root level: the model's [root] row (the builder's "gs" row); null when none. */
    val rootLevel: PivotRow?
        get() = root

    /**
     * Lays the columns out again under [rootLevel]: the tree's one pivot width rule (PivotDataBuilder's, one default
     * width per leaf column of the grid's last header line), whose result the builder holds, assigned to [columnWidths]
     * as a new list; the view width is not part of the tree's rule.
     */
    fun computeColumnWidths(rootLevel: PivotRow) {
        columnWidths = builder.columnWidths.toList()
    }

    /** The data rows the pivot view lists. */
    val rows: MutableStateFlow<List<PivotRow>> = MutableStateFlow(emptyList())

    /** Bumped whenever [rows] is replaced by another data set, so per-row view state keyed on it is dropped. */
    val dataVersion: MutableStateFlow<Int> = MutableStateFlow(0)

    /** False until the rows are built; the pivot view stays hidden until it turns true. */
    val dataPrepared: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Lays the table out from the builder's reading of the payload: the grid's header lines as [headerRows], and the cell
     * tree as [rows], depth first in its order. A node shown expanded lists its children, with its own row as their
     * subtotal where the subtotal config places one (top or bottom); a leaf or a collapsed node shows its own row. The
     * grand total (the builder's root row) goes on top or at the bottom as the config places it, or is left out.
     */
    fun layoutRows() {
        headerRows = gridRows.mapIndexed { i, line ->
            PivotData("h$i", PivotDataCell.EMPTY, rowPosition = i, isSubTotalRow = false, cells = (line as List<*>).filterIsInstance<PivotCell>())
        }
        val subTotal = SubTotalPosition.fromName(settings.subTotalConfig.rs ?: 0)
        val grandTotal = SubTotalPosition.fromName(settings.subTotalConfig.rg ?: 0)
        val laidOut = mutableListOf<PivotRow>()
        fun row(path: String, isSubTotal: Boolean) {
            val ref = builder.cellRefs[path] ?: return
            builder.buildRowData(path, path, ref, isSubTotal)?.let { laidOut.add(builder.expandPivotRow(it, false, builder.parseAddresses(path))) }
        }
        fun visit(path: String, level: Int) {
            val ref = builder.cellRefs[path] ?: return
            val expanded = ref.peek > 0 && (expandedCells[level to ref.cell.formattedValue] ?: !collapsedRows)
            if (!expanded) return row(path, false)
            if (subTotal == SubTotalPosition.TOP) row(path, true)
            for (child in 0 until ref.peek) visit("$path,$child", level + 1)
            if (subTotal == SubTotalPosition.BOTTOM) row(path, true)
        }
        root?.takeIf { grandTotal == SubTotalPosition.TOP }?.let { laidOut.add(it) }
        for (child in 0 until (builder.rootRef?.peek ?: 0)) visit("$child", 0)
        root?.takeIf { grandTotal == SubTotalPosition.BOTTOM }?.let { laidOut.add(it) }
        rows.value = laidOut
        dataVersion.value++
        dataPrepared.value = true
    }

    /** The state of the model's rows: [PivotStatus.InProgress] while an expand or collapse is being applied. */
    val statusFlow: MutableStateFlow<PivotStatus?> = MutableStateFlow(null)

    /** True while an expand or collapse is being applied; another one waits until it ends. */
    val isUpdating: Boolean
        get() = statusFlow.value == PivotStatus.InProgress

    /** The name the pivot views use for [isUpdating]. */
    val isExpansionBlocked: Boolean
        get() = isUpdating

    /** The names the report screen uses for [scope] and [workContext]. */
    val stateScope: CoroutineScope
        get() = scope
    val stateContext: CoroutineContext
        get() = workContext

    /** Whether the rows are shown collapsed (the expand/collapse-all state); starts as the pivot's structure says. */
    var collapsedRows: Boolean by mutableStateOf(layout.isCollapsed)

    /**
     * The row cells expanded (true) or collapsed (false) one by one since the last expand/collapse-all,
     * keyed by the cell's column index and display name; the rows are laid out from [collapsedRows] and these.
     */
    val expandedCells: MutableMap<Pair<Int, String>, Boolean> = mutableStateMapOf()

    /**
     * Per row axis (layout.yAxisConfig order): whether the config lists that axis in its sortRowAxisWhenCollapsed
     * (the config's own record of the axes sorted while collapsed; entries hold the axis id).
     */
    val sortedFlags: List<Boolean>
        get() = layout.yAxisConfig.map { axis -> config.sortRowAxisWhenCollapsed.any { it.value == axis.id } }

    /** The row levels' expansion, read from [collapsedRows] and [expandedCells] (see [LevelExpansion]). */
    val expansionState: LevelExpansion = LevelExpansion()

    /**
     * Whether a row level (a row axis; its cells' column index, as [expandedCells] is keyed) is shown expanded: the
     * rows are not collapsed all ([collapsedRows]) and no cell of that level was collapsed one by one since.
     */
    inner class LevelExpansion {
        fun isExpanded(level: Int): Boolean =
            !collapsedRows && expandedCells.none { (key, expanded) -> key.first == level && !expanded }
    }

    /** Applies an expand or collapse offered on a row cell; the status is InProgress while it runs. */
    fun performExpand(action: NamedItem) {
        if (isDisposed) return
        statusFlow.value = PivotStatus.InProgress
        try {
            expandedCells[action.index to action.name()] = action.isExpandAction
            layoutRows()
        } finally {
            statusFlow.value = PivotStatus.Completed
        }
    }

    /** The name the pivot views use for [performExpand]. */
    fun expandNode(action: NamedItem) = performExpand(action)

    /**
     * Expand/collapse-all: [collapsed] is the state the rows are in when the user asks (the report's bar
     * flips its flag after this call), so the rows take the other state and the per-cell choices are dropped.
     */
    fun applyEvent(collapsed: Boolean) {
        if (isDisposed) return
        statusFlow.value = PivotStatus.InProgress
        try {
            collapsedRows = !collapsed
            expandedCells.clear()
            layoutRows()
        } finally {
            statusFlow.value = PivotStatus.Completed
        }
    }

    /**
     * The columns kept in place while the table scrolls sideways: the row header columns, one when the row
     * headers are compact ([isTransposed]), else one per row axis (as zdcore's ZDPivotState freezes its headers).
     */
    fun freezeColumnCount(): Int = if (isTransposed) 1 else layout.levels.size

    /** Whether any column stays in place while the table scrolls sideways. */
    fun isFreezeEnabled(): Boolean = freezeColumnCount() > 0

    /** The name the pivot header row uses for [freezeColumnCount]. */
    fun getFrozenCount(): Int = freezeColumnCount()

    /**
     * Whether the table is wider than its owner's width ([view]'s maximum width, in dp like [columnWidths]): only then
     * do the leading columns stay in place while the rest scrolls. False while no width provider is set.
     */
    fun isWidthExceeded(): Boolean {
        val maxWidth = view?.maxWidth ?: return false
        return columnWidths.sum() > maxWidth
    }

    /** How the column header cells are drawn: [HeaderStyle.wrapText], whether their text wraps onto more lines. */
    val headerStyle: HeaderStyle = HeaderStyle()

    /** The column headers' drawing options; the pivot payload carries no header wrap setting, so text is not wrapped. */
    class HeaderStyle(val wrapText: Boolean = false)

    /**
     * Whether the header rows draw their row-number cell (the header row's showRowNumber): unless the config's
     * settings hide the row numbers.
     */
    val headerActionsEnabled: Boolean
        get() = config.settingsConfig?.hideRowNumber != "true"

    /** The row-number cell's width, in dp, drawn before the frozen columns when [headerActionsEnabled]. */
    fun getSpacingWidth(): Dp = freezeStartOffset().dp

    /** Where the frozen columns start, in dp: after the row-number cell when the header rows draw it. */
    fun freezeStartOffset(): Float = if (headerActionsEnabled) ROW_NUMBER_WIDTH else 0f

    /**
     * The border sides of the cell at column [index] of [row]: the right and bottom always, the left only for the
     * first column and the top only for the first header row (as the table theme's framed border kind).
     */
    fun computeHeaderFlags(cell: PivotCell, index: Int, row: PivotRow): CellEdges =
        CellEdges(index == 0, headerRows.firstOrNull() === row, true, true)

    /**
     * The more-options menu of [cell] (column [index] of [row]): the underlying data of a data cell, copying the
     * value, dialling or opening what the cell shows, and resizing a header cell's column.
     */
    fun cellOptions(row: PivotRow, cell: PivotCell, index: Int, isHeader: Boolean): List<PivotCellOption> {
        val options = mutableListOf<PivotCellOption>()
        if (!isHeader) options.add(ViewUnderlyingData(row, cell))
        options.add(CopyOperation(cell))
        cell.valueData()?.url?.let { options.add(OpenUrl(it)) }
        if (cell is BaseCell) options.add(ResizeColumn(row, cell, index))
        return options
    }

    /** The underlying-data request of [cell] in [row]: the criteria path of the cell's column ([buildPath]); null when none. */
    fun underlyingDataParams(row: PivotRow, cell: PivotCell): String? =
        buildPath(cell, row.cells.indexOf(cell)).ifEmpty { null }

    /** True once [dispose] ran; a disposed model starts no more work. */
    val isDisposed: Boolean
        get() = !job.isActive

    /** Serializes [config] as the JSON the pivot fetch and save requests carry. */
    fun serializeConfig(): String = JsonConfig.json.encodeToString(ZDPivotConfigs.serializer(), config)

    /** Ends the model's work (its [scope]); the owner's scope stays active. */
    fun dispose() {
        job.cancel()
    }

    // After every property above: the layout reads the expansion state.
    init {
        layoutRows()
    }

    companion object {
        /** The row-number cell's width, in dp. */
        const val ROW_NUMBER_WIDTH: Float = 40f
    }
}
