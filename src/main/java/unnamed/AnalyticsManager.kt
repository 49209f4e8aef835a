/*
 * Builds a pivot-table model from a JSON payload and runs those builds one at a time through a
 * shared queue. `buildModel` cuts the `dataTextNew` entry out of the payload and decodes the rest
 * into `PivotTableData`. From that it derives the header rows, two merged-column maps and a
 * subtotal criteria tree, and passes them to `PivotDataBuilder`, which reads the cell data in
 * `dataTextNew` and expands the root row. `enqueue` stores each job in the shared pending map and
 * starts `processJob` only when it wins the running flag. `processJob` then builds queued jobs one
 * after another, handing each model (or null on failure) to its callback on the main dispatcher
 * until the map is empty.
 */
package unnamed

import com.zoho.zdcore.zdtable.modal.ZDTableGridParams.ZDGridHeader as HeaderGroup
import com.zoho.zdcore.zdtable.modal.ZDTableGridProps
import com.zoho.zdcore.zdtable.pivot.CriteriaNode as SubTotalBuilder
import com.zoho.zdcore.zdtable.pivot.WildCardCriteriaNode as SubTotalLevels
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Has no fields of its own; the queue state lives in `SharedState`, so companion calls and
 * instance calls share one pending map, counter and running flag.
 */
internal class AnalyticsManager {

    companion object {

        /**
         * The scope and dispatcher parameters play no part in the build; they are only stored in
         * the returned model.
         */
        fun buildModel(
            s: String,
            cardTheme: DashboardCardTheme?,
            dashboardSettings: DashboardSettings?,
            dashboardWidgetState: ChartValueFormatter?,
            dashboardCardData: CoroutineScope?,
            contentScale: CoroutineDispatcher?
        ): PivotTableModel {
            // Each entry pairs a top-level key with the inclusive character range of its raw
            // value, and the first key equal to `dataTextNew` is taken.
            val dataTextEntry: Pair<String, IntRange>? =
                JsonEntries.parseTopLevelEntries(s)
                    .firstOrNull { (k, _) ->
                        k == "dataTextNew"
                    }

            // When the key text can't be found in front of the value, the JSON is left whole and
            // the raw value is dropped to null, so the data text is later looked up again with
            // `findValue`.
            val (jsonWithoutDataTextNew: String, rawDataTextNew: String?) = if (dataTextEntry == null) {
                s to null
            } else {
                // The range is inclusive, hence `last + 1` as the exclusive end.
                val rawDataTextNew = s.substring(dataTextEntry.second.first, dataTextEntry.second.last + 1)

                // Walks back over `"key" :` in front of the value so the whole entry can be cut out of the JSON.
                var keyStart = dataTextEntry.second.first - 1
                while (keyStart >= 0 && s[keyStart].isWhitespace()) {
                    keyStart--
                }

                if (keyStart >= 0 && s[keyStart] == ':') {
                    keyStart--
                    while (keyStart >= 0 && s[keyStart].isWhitespace()) {
                        keyStart--
                    }

                    if (keyStart >= 0 && s[keyStart] == '\"') {
                        keyStart--
                        while (keyStart >= 0 && s[keyStart] != '\"') {
                            keyStart--
                        }

                        // Only reached when an opening quote was found, so `keyStart` points at
                        // the first character of the entry.
                        if (keyStart >= 0) {
                            val before = s.substring(0, keyStart)
                            val after = s.substring(dataTextEntry.second.last + 1)
                            // The separating comma is dropped from one side. For
                            // `{"a":1,"dataTextNew":{},"b":2}` the text after the value starts
                            // with a comma, giving `{"a":1,"b":2}`. For `{"a":1,"dataTextNew":{}}`
                            // the text before ends with a comma, giving `{"a":1}`. For a lone
                            // entry `{"dataTextNew":{}}` the result is `{}`.
                            val joined = when {
                                after.trimStart().startsWith(',') -> before.trimEnd() + after.substring(
                                    after.indexOf(',') + 1
                                )

                                before.trimEnd().endsWith(',') -> before.substringBeforeLast(',') + s.substring(
                                    dataTextEntry.second.last + 1,
                                    s.lastIndex + 1
                                )

                                else -> before.trimEnd() + s.substring(
                                    dataTextEntry.second.last + 1,
                                    s.lastIndex + 1
                                )
                            }
                            // A blank result falls back to the untouched JSON.
                            joined.ifBlank { s } to rawDataTextNew
                        } else {
                            s to null
                        }
                    } else {
                        s to null
                    }
                } else {
                    s to null
                }
            }
            val data = JsonConfig.json.decodeFromString(PivotTableData.serializer(), jsonWithoutDataTextNew)

            // Formatters are set up before the builder is created, because the same formatter
            // object is passed to `PivotDataBuilder` below.
            dashboardWidgetState?.initializeFormatters(data.sparkLineFormatObject.mapValues { it.value.toString() })

            val urlParams = data.getTypedTable() as? ZDTableGridProps.Analysis
            val sspc = data.subTotalConfig
            val headers = data.columns.map { it as TableColumnHeader }
            val pvTable = data.config
            // Compact layout applies only when the typed table is an analysis table whose
            // `compactIndent` is exactly 1.
            val isUrlParamSet = urlParams?.compactIndent == 1
            val structDetail = data.structDet ?: PivotStructDetail()
            val xAxisConfig = structDetail.xAxisConfig
            val textAxisConfig = structDetail.textAxisConfig
            // With data fields shown as rows, one extra leading column holds the `dataAsRowLabel`
            // cell, so every data column shifts right by one.
            val startFrom = if (structDetail.dataAsRow) 1 else 0
            val yAxisConfig = structDetail.yAxisConfig
            val gridHeaderRows = pvTable.gridHeaderRows
            // Expands each header row to one text per grid column by repeating a group's text over
            // its span; a row [A(span 2), B(span 1)] becomes [A, A, B].
            val cellTexts: List<List<String>> = gridHeaderRows.map { line ->
                line.flatMap { column ->
                    (0 until column.colSpan).map {
                        column.displayValue
                    }
                }
            }

            val headers1 = if (data.hasCustomColumns) headers.filter { it.isVisible() } else headers

            val gridHeaderRows1 = pvTable.gridHeaderRows
            val keyInOrder = data.keyInOrder
            val compactLabel = structDetail.compactLabel
            val rowHeaderColumnCount = yAxisConfig.size
            val gridRows = mutableListOf<Any>()
            // Number of empty leading slots put in front of column-header rows: one column in
            // compact layout, otherwise one per row field plus the data-label column.
            val colOffset = if (isUrlParamSet) 1 else rowHeaderColumnCount + startFrom

            val yAxisSection = mutableListOf<Any>()
            // The last header row, the one holding the corner cells, is built by hand here; the
            // earlier header rows get leading empty slots.
            if (startFrom != 0) {
                val lastTwoRows = mutableListOf<Any>()

                if (isUrlParamSet) {
                    val compactLabel1 = compactLabel ?: ""
                    lastTwoRows.add(
                        CustomCell(
                            styleName = CellType.colHeadL,
                            displayValue = compactLabel1
                        )
                    )
                } else {
                    for (i in 0 until rowHeaderColumnCount) {
                        headers1.getOrNull(i)?.let { header ->
                            lastTwoRows.add(PivotRowHeader(header))
                        }
                    }

                    val cellValue = structDetail.dataAsRowLabel
                    lastTwoRows.add(
                        CustomCell(
                            styleName = CellType.colHeadL,
                            displayValue = cellValue
                        )
                    )
                }

                for (multiRow in gridHeaderRows1.dropLast(1)) {
                    yAxisSection.add(buildColumnSlots(colOffset, multiRow))
                }

                // Slots in the last row are numbered after the corner cells, so their indices line
                // up with the grid columns.
                gridHeaderRows1.lastOrNull()?.let {
                    val startIndex = lastTwoRows.size
                    lastTwoRows.addAll(it.mapIndexed { index, group ->
                        HeaderSlot(
                            group,
                            index + startIndex
                        )
                    })
                }

                // With no grid header rows, a single right-aligned cell shows the last key, cut at
                // its first `-T-`.
                if (gridHeaderRows1.isEmpty()) {
                    lastTwoRows.add(
                        CustomCell(
                            styleName = CellType.colHeadR,
                            displayValue = keyInOrder.lastOrNull().toString().split("-T-").first()
                        )
                    )
                }
                yAxisSection.add(lastTwoRows)
            } else {
                // Without data-as-row, the corner row is one cell per visible header: row-field
                // headers first, then column headers.
                var xAxisSection = mutableListOf<Any>()
                xAxisSection.addAll(headers1.mapIndexed { idx, header ->
                    if (idx < rowHeaderColumnCount) PivotRowHeader(header) else ColumnHeader(header)
                })

                var cornerCell: MutableList<Any> = xAxisSection.toMutableList()
                // Compact layout replaces all row-field header cells with one cell showing the
                // compact label.
                if (isUrlParamSet) {
                    repeat(rowHeaderColumnCount) { cornerCell.removeFirst() }
                    cornerCell.add(
                        0, CustomCell(
                            styleName = CellType.colHeadL,
                            displayValue = compactLabel ?: ""
                        )
                    )
                }

                // Column-header rows appear above the corner row only when there are x-axis fields
                // and the layout is not exactly one x-axis field with one text field.
                if (xAxisConfig.isNotEmpty() && (xAxisConfig.size != 1 || structDetail.textAxisConfig.size != 1)) {
                    for (multiRow in gridHeaderRows1) {
                        yAxisSection.add(buildColumnSlots(colOffset, multiRow))
                    }
                    yAxisSection.add(cornerCell)
                } else {
                    yAxisSection.add(cornerCell)
                }
            }
            gridRows.addAll(yAxisSection)

            val mergedColumnH = linkedMapOf<Int, Boolean>()
            val hsprop = SubTotalPosition.fromName(sspc.rs ?: 0)
            // Marks subtotal columns only when a row subtotal position is set, there are both
            // x-axis and text fields, and the layout is not the one-by-one case.
            if (!hsprop.isNone() && (xAxisConfig.size != 1 || structDetail.textAxisConfig.size != 1) && xAxisConfig.isNotEmpty() && textAxisConfig.isNotEmpty()) {
                var matchRow = yAxisSection
                // Grid columns before this index belong to row headers; subtotal columns are keyed
                // from here on.
                var rowIndex = if (isUrlParamSet) {
                    1
                } else {
                    rowHeaderColumnCount
                }
                // With one text field, every cell in the corner row whose text equals that field's
                // id is marked.
                if (structDetail.textAxisConfig.size == 1) {
                    val singleTextLine = matchRow.lastOrNull() as List<*>?
                    singleTextLine?.let {
                        for (colIndex in rowIndex until singleTextLine.size) {
                            if ((singleTextLine[colIndex] as BaseCell).text() == textAxisConfig.firstOrNull()?.id) {
                                mergedColumnH[colIndex] = true
                            }
                        }
                    }
                } else {
                    // `1.run` always yields 1; its side effect moves the start column one right
                    // for the data-label column outside compact layout. For example, a widest row
                    // of 6 with data-as-row gives `pm` = 4, so columns 0 through 4 are checked.
                    val pm = (cellTexts.maxOfOrNull { it.size } ?: 0) - 1 - (if (startFrom != 0) {
                        1.run {
                            if (isUrlParamSet) {
                                this
                            } else {
                                rowIndex++
                                this
                            }
                        }
                    } else {
                        textAxisConfig.size
                    })
                    // Worked case: a column reading [A, -NA-] top to bottom is marked, because A
                    // is still left after the gap is dropped; [A, B] is not marked.
                    for (z in 0..pm) {
                        val cellsForColumnIndex = cellTexts.map { it.getOrNull(z) }.toMutableList()
                        // Drops cells from the end up to and including the first empty one; the column is
                        // marked when a filled cell is still left in front of that gap.
                        while (cellsForColumnIndex.isNotEmpty()) {
                            val last = cellsForColumnIndex.removeLastOrNull()
                            if (last != null && last != "-NA-") {
                                continue
                            }
                            if (cellsForColumnIndex.isNotEmpty()) {
                                if (cellsForColumnIndex.any { it != "-NA-" && it != null }) mergedColumnH[rowIndex] = true
                            }
                            break
                        }
                        rowIndex++
                    }
                }
            }

            // Maps each data column to the text its header shows; the builder receives this map.
            val mergedColumnV = linkedMapOf<Int, String>()
            var matchRow = yAxisSection
            var rowIndex = if (isUrlParamSet) {
                1
            } else {
                rowHeaderColumnCount
            }
            // With one text field, each column from the start index takes its corner-row text, or
            // "9999" when the cell or its text is missing.
            if (structDetail.textAxisConfig.size == 1) {
                val singleTextLine = matchRow.lastOrNull() as List<*>?
                singleTextLine?.let {
                    for (colIndex in rowIndex until singleTextLine.size) {
                        mergedColumnV[colIndex] = ((singleTextLine.getOrNull(colIndex) as BaseCell?)?.text() ?: "9999")
                    }
                }
            } else {
                val vsprop = sspc.rg ?: 0
                // In the data-as-row case the start column also moves right for the label column.
                // Subtotals placed to the right shorten the scan by one, or by the text-field
                // count without data-as-row.
                val pm = (cellTexts.maxOfOrNull { it.size } ?: 0) - if (startFrom != 0) {
                    rowIndex++
                    if (SubTotalPosition.fromName(vsprop) == SubTotalPosition.RIGHT) {
                        1
                    } else {
                        0
                    }
                } else {
                    if (SubTotalPosition.fromName(vsprop) == SubTotalPosition.RIGHT) {
                        textAxisConfig.size
                    } else {
                        0
                    }
                }
                // Each column takes its lowest header text that is neither null nor `-NA-`, so [A,
                // B] yields B and [A, -NA-] yields A; a column with no such text gets no entry.
                for (z in 0 until pm) {
                    var h = cellTexts.size
                    while (h > 0) {
                        h--
                        val temp = cellTexts.getOrNull(h)?.getOrNull(z)
                        if (temp != null && temp != "-NA-") {
                            mergedColumnV[rowIndex] = temp
                            break
                        }
                    }
                    rowIndex++
                }
            }

            val gridRowsMutable = gridRows.mapIndexed { index, rowValues ->
                rowValues as List<*>
            }.toMutableList()

            // START SUBTOTAL
            val scrit = data.pvCritProp ?: listOf()

            // The names of the row fields, in order; a header without a value is named by its
            // index.
            val stopValue = yAxisConfig.size
            val startG = mutableListOf<String>()
            for (w in 0 until stopValue) {
                startG.add((headers[w].value ?: w.toString()))
            }

            var builder: SubTotalBuilder? = null

            for (sspcRow in scrit) {
                val code = sspcRow.expCollapse

                // Only expand/collapse codes -1, -2, 1 and 2 contribute; the builder is created
                // lazily on the first such criterion.
                if (code == -1 || code == -2 || code == 1 || code == 2) {
                    if (builder == null) {
                        builder = SubTotalBuilder()
                    }
                    val value = sspcRow.criteria
                    val isColumn = sspcRow.colSize == -2
                    // A criterion is a list of parts joined by `-N-`; the first part splits by
                    // `-P-` into field and remainder, and a remainder starting with `-V-` marks a
                    // whole-field criterion.
                    val split = value.split("-N-")
                    val firstParts = split.first().split("-P-")
                    val isRetValue =
                        firstParts.get(1).indexOf("-V-", 0, ignoreCase = false) == 0
                    // A path criterion rooted at the first row field walks one tree node per part
                    // and finishes the last one. Example: `Region-P-East-N-City-P--V-Boston` adds
                    // the path East then Boston.
                    if (!isRetValue && firstParts.get(0) == startG.get(0)) {
                        var node: SubTotalBuilder = builder
                        for (part in split) {
                            // A part with `-V-` uses the text after it, and otherwise the text
                            // after `-P-`.
                            val keyValuePair =
                                if (part.indexOf("-V-", 0, ignoreCase = false) == -1) {
                                    part.substring(
                                        part.indexOf(
                                            "-P-",
                                            0,
                                            ignoreCase = false
                                        ) + "-P-".length
                                    )
                                } else {
                                    part.substring(
                                        part.indexOf(
                                            "-V-",
                                            0,
                                            ignoreCase = false
                                        ) + "-V-".length
                                    )
                                }
                            // Placeholder parts add no level, so the path skips them.
                            if (keyValuePair != "&hyp;NA&hyp;") {
                                node = node.put(keyValuePair)
                            }
                        }
                        // A `colSize` of -2 marks the final node as expanded rather than plainly
                        // final.
                        if (isColumn) {
                            node.apply {
                                setExpandedFinal()
                            }
                        } else {
                            node.apply {
                                setFinal()
                            }
                        }
                    } else {
                        // Other criteria go to a wildcard set sized to the number of row fields
                        // and keyed by the field's position in that list.
                        if (builder.wildCardCriteria == null) {
                            builder.wildCardCriteria = SubTotalLevels(startG.size)
                        }

                        val indexK = startG.indexOf(firstParts.get(0))

                        if (isRetValue) {
                            val levels = builder.wildCardCriteria
                            if (levels != null) {
                                levels.setFieldInWholeCriteria(indexK)
                            }
                        } else {
                            // A criterion whose field is `-NA-` also adds its `-V-` value as a
                            // final node directly under the root.
                            if (firstParts.get(0) == "-NA-") {
                                val value1 = value.substring(
                                    value.indexOf(
                                        "-V-",
                                        0,
                                        ignoreCase = false
                                    ) + "-V-".length
                                )
                                builder.put(value1).apply {
                                    setFinal()
                                }
                            }

                            // Only positions before the last row field get inserted criteria.
                            if (indexK < startG.size - 1) {
                                val levels = builder.wildCardCriteria
                                if (levels != null) {
                                    levels.insertCriteriaIntoPos(firstParts.get(1), indexK)
                                }
                            }
                        }
                    }
                }
            }
            // With no matching criteria an empty tree is used.
            val subTotalBuilder = builder ?: SubTotalBuilder()

            // END

            val attr = PivotDataBuilder(
                data,
                dashboardWidgetState,
                structDetail,
                gridRows,
                subTotalBuilder,
                cardTheme,
                mergedColumnV,
                mergedColumnH
            )
            // Reset comes before any cell data is indexed.
            attr.reset()
            var dataTextNew = rawDataTextNew
            // Covers the case where the entry was found but couldn't be cut out of the payload.
            if (dataTextNew == null) dataTextNew = JsonEntries.findValue(s, "dataTextNew")
            if (!dataTextNew.isNullOrEmpty()) {
                // Within the data text, numeric keys hold cell data to be indexed, while `n` and
                // `v` describe the root; any other key is ignored.
                val entries = JsonEntries.parseTopLevelEntries(dataTextNew)
                val singleReps = mutableListOf<Pair<String, IntRange>>()
                var nEntry: Pair<String, IntRange>? = null
                var vEntry: Pair<String, IntRange>? = null
                for (entry in entries) {
                    when {
                        entry.first == "n" -> nEntry = entry
                        entry.first == "v" -> vEntry = entry
                        entry.first.toIntOrNull() != null -> singleReps.add(entry)
                    }
                }
                for (rep in singleReps) {
                    attr.indexPaths(dataTextNew.substring(rep.second.first, rep.second.last + 1), rep.first)
                }
                val nAttr = nEntry?.let { dataTextNew.substring(it.second.first, it.second.last + 1) } ?: ""
                val vAttr = vEntry?.let { dataTextNew.substring(it.second.first, it.second.last + 1) } ?: ""
                // The root records how many numeric entries were indexed, the parsed `n` address
                // and the raw `v` text; a missing `n` or `v` is read as an empty string.
                attr.rootRef = CellRef(singleReps.size, attr.parseCellAddress(nAttr), vAttr)
            } else {
                // Without data text the root is empty, with no indexed entries.
                attr.rootRef = CellRef(peek = 0, PivotDataCell.EMPTY, "")
            }

            // The result stays null when `buildRowData` returns null.
            attr.rootRef?.let { cellRef ->
                val invoke = attr.buildRowData("gs", "gs", cellRef, false)
                attr.result = invoke?.let { invokeParameter ->
                    attr.expandPivotRow(invokeParameter, structDetail.yAxisConfig.isNotEmpty(), mutableMapOf())
                }
            }
            return PivotTableModel(
                data,
                s,
                dashboardWidgetState,
                attr,
                attr.result,
                gridRowsMutable,
                mergedColumnH,
                attr.isCompactLayout,
                subTotalBuilder,
                attr.tokenRepository,
                dashboardSettings,
                dashboardCardData,
                contentScale
            )
        }

        // Leading empty slots first, then one slot per group, each advancing the index by the group's span.
        fun buildColumnSlots(count: Int, headers: List<HeaderGroup>): ArrayList<HeaderSlot> {
            // With `count` 2 and groups of span 3 and 1, the slots get indices 0 and 1 (empty),
            // then 2 and 5.
            var currentIndex = 0
            return ArrayList<HeaderSlot>().apply {
                repeat(count) {
                    add(HeaderSlot(null, currentIndex))
                    currentIndex++
                }
                headers.forEach { group ->
                    add(HeaderSlot(group, currentIndex))
                    currentIndex += group.colSpan
                }
            }
        }


        /** Queues the pivot build of a payload with the default formatter (ZDTableContent); [onViewCreated] gets the model. */
        fun loadPivot(json: String, scope: CoroutineScope?, onViewCreated: (PivotTableModel?) -> Unit) {
            // Only the JSON, scope and callback are given, so the other settings take their
            // defaults from `enqueue`.
            enqueue(json, dashboardSettings = scope, dashboardCardData = onViewCreated)
        }

        /**
         * The default formatter expression is evaluated on each call, so each job without a given
         * formatter gets a new one.
         */
        fun enqueue(
            json: String,
            settings: DashboardSettings? = null,
            cardTheme: DashboardCardTheme? = null,
            widgetState: ChartValueFormatter? = com.zoho.dashboards.reportView.viewHandlers.table.DefaultWidthProvider(),
            dashboardSettings: CoroutineScope?,
            dashboardCardData: (PivotTableModel?) -> Unit,
        ) {
            val coroutineScope = SharedState.defaultScope
            val contentScale = Dispatchers.Default
            // `getAndAdd` returns the value before the increment, so ids are distinct strings even
            // under concurrent calls.
            val id = SharedState.counter.getAndAdd(1).toString()
            val pm = ReleaseJob(id, json, cardTheme, widgetState, dashboardSettings, dashboardCardData, settings, contentScale)
            // The job is stored before the flag is tested, so a worker that is already running can
            // pick it up.
            SharedState.pending[id] = pm
            // Only the caller that flips the flag from false to true starts a worker; every other
            // call relies on the worker's loop to reach its job.
            if (SharedState.running.compareAndSet(false, true)) {
                (dashboardSettings ?: coroutineScope).launch {
                    SharedState.analyticsManager.processJob(pm)
                }
            }
        }
    }

    /**
     * Queues the pivot build of the report table (ZDTableReportState): the table's width provider formats the
     * cells and becomes the built model's [PivotTableModel.view]; [callBack] gets the model (null on failure).
     */
    fun createPivotState(
        json: String,
        settings: DashboardSettings?,
        theme: DashboardCardTheme?,
        viewProvider: ChartValueFormatter,
        scope: CoroutineScope?,
        callBack: (PivotTableModel?) -> Unit,
    ) {
        // The wrapper runs inside `processJob`'s main-dispatcher block, so the view is assigned
        // before the caller's callback sees the model.
        enqueue(json, settings, theme, viewProvider, scope) { model ->
            model?.view = viewProvider
            callBack(model)
        }
    }

    /**
     * Keeps building until the pending map is empty; the running flag stays set for as long as
     * this loop owns the queue.
     */
    suspend fun processJob(job: ReleaseJob) {
        var nextJob = job
        while (true) {
            val dataCardTheme = nextJob.widgetState
            val onResult = nextJob.onResult
            val model = try {
                buildModel(
                    nextJob.json,
                    nextJob.cardTheme,
                    nextJob.settings,
                    dataCardTheme,
                    nextJob.scope,
                    nextJob.dispatcher
                )
            } catch (e: Exception) {
                // Cancellation clears the flag before it propagates, so a later `enqueue` can
                // start a new worker.
                if (e is CancellationException) {
                    SharedState.running.set(false)
                    throw e
                }
                // Any other failure is logged with its message and stack trace, and the callback
                // still runs, with null.
                val message = "\n ${e.message} \n ${e.stackTraceToString()}"
                val tag = AnalyticsManager::class.simpleName ?: "ZDLoggable"
                val logger = AppLogger.instance
                logger.tag(tag)
                logger.log(message)
                null
            }
            try {
                // Callbacks always run on the main dispatcher, one after another in build order.
                withContext(Dispatchers.Main) {
                    onResult(model)
                }
            } catch (e: CancellationException) {
                SharedState.running.set(false)
                throw e
            }
            val pendingJobs = SharedState.pending
            // The job is removed only after its callback has finished, so the map stays non-empty
            // while that callback runs.
            pendingJobs.remove(nextJob.id)
            if (pendingJobs.isEmpty()) {
                SharedState.running.set(false)
                // A job queued just before the flag was cleared is taken up here.
                if (pendingJobs.isEmpty() || !SharedState.running.compareAndSet(false, true)) {
                    return
                }
            }
            // The next job is whichever entry the map yields first.
            val entry = pendingJobs.entries.first()
            nextJob = entry.value
        }
    }
}
