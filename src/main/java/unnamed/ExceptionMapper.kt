@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnit
import com.zoho.zadashboards.R
import kotlin.ranges.coerceIn
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.builtins.serializer
import androidx.compose.ui.Modifier
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import java.io.IOException
import java.net.UnknownHostException
import timber.log.Timber
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background

fun showCircularProgress(modifier: Modifier, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1346696882)
    // The body runs only when S allows it; otherwise V() is called and nothing is drawn on this
    // pass.
    if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
        // Endless 0..360 degree rotation of the themed indicator drawable
        val rotation = x73.j(x73.U(null, composerImpl, 1), 0.0f, 360.0f, y9c.s(y9c.H(1000, 0, yc2.c, 2), ia6.Restart, 4), null, composerImpl, 4536, 8)
        g53.a(
            g53.B(
                if ((composerImpl.consume(tlb.b) as ThemeColors).a) R.drawable.zd_circular_progress_indicator_bt
                else R.drawable.zd_circular_progress_indicator_wt,
                composerImpl,
                0
            ),
            null,
            f73.N(modifier, (rotation.n.value as Number).toFloat()),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            56,
            120
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    // The stored block captures modifier and the caller's original changed value, so a re-run
    // starts from the same inputs.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(bs4(modifier, changed, 4))
    }
}

fun drawValueRange(modifier: Modifier, props: DataBarProps, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1157218418)
    // Each parameter gets a two-bit flag: 4 or 2 for modifier, 32 or 16 for props. Modifier's flag
    // from the caller is kept whenever changed already carries bits in 6.
    val dirty = ((if ((changed and 6) == 0) (if (composerImpl.changedInstance(modifier)) 4 else 2) or changed else changed)) or (if (composerImpl.changed(props)) 32 else 16)
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        // coerceIn throws IllegalArgumentException when c is greater than d. Example: b = 120, c =
        // 0, d = 100 gives 100.
        val clampedValue = props.b.coerceIn(props.c, props.d)
        val minValue = props.c
        val maxValue = props.d
        // Example: c = -20, d = 80 gives range 100 and hasNegativeMin true. Range is zero when min
        // equals max.
        val range = maxValue - minValue
        val hasNegativeMin = minValue < 0.0
        val fillModifier = modifier.fillMaxWidth(1.0f)
        // Using or instead of || evaluates every comparison, so no call is skipped after an
        // earlier one reports a change.
        val inputsChanged = composerImpl.changed(clampedValue) or composerImpl.changed(props) or composerImpl.changed(minValue) or composerImpl.changed(maxValue) or composerImpl.changed(hasNegativeMin) or composerImpl.changed(range)
        var drawBlock = composerImpl.rememberedValue()
        // Rebuild the draw lambda only when one of its inputs changed
        if (inputsChanged || drawBlock == Composer.Empty) {
            drawBlock = lk9(clampedValue, props, minValue, maxValue, hasNegativeMin, range, 0)
            composerImpl.updateRememberedValue(drawBlock)
        }
        dw5.f(fillModifier, drawBlock as Function1<Any?, Unit>, composerImpl, 0)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // This block gets changed, not dirty, the same as the other composables here.
        scope.updateScope(mk9(modifier, props, changed, 0))
    }
}

fun drawLabelItem(modifier: Modifier, row: RowNo2, edges: CellEdges?, borderStyle: CellStyle?, cellStyle: CellStyle2?, alignment: Alignment4, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1924624995)
    // Here the caller's bits are always merged with the computed ones. Alignment contributes no
    // bits.
    val dirty = changed or (if (composerImpl.changedInstance(modifier)) 4 else 2) or (if (composerImpl.changed(row)) 32 else 16) or (if (composerImpl.changed(edges)) 256 else 128) or (if (composerImpl.changedInstance(borderStyle)) 2048 else 1024) or (if (composerImpl.changed(cellStyle)) 16384 else 8192)
    if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        val fillColor = cellStyle?.backgroundColor
        // A cell without a fill colour falls back to Color.Transparent.
        val backgroundColor = if (fillColor != null) ey8.t(fillColor) else Color.Transparent
        // The background is applied to modifier before applyBorder wraps the result.
        val rowModifier = applyBorder(modifier.background(backgroundColor, RectangleShape), edges, borderStyle, composerImpl).padding(horizontal = 4.dp)
        val verticalAlignment = Alignment.CenterVertically
        val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composerImpl, 48)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = composerImpl.materialize(rowModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(NodeFactories.layoutNode) else composerImpl.useNode()
        NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy)
        NodeUpdater.set(composerImpl, localMap, NodeSetters.SetResolvedCompositionLocals)
        NodeUpdater.set(composerImpl, compositeKeyHash, NodeSetters.SetCompositeKeyHash)
        NodeUpdater.set(composerImpl, materializedModifier, NodeSetters.SetModifier)
        val textAlign = qv8.n(alignment)
        val textColorValue = cellStyle?.textColor
        // The colour is wrapped in Color so that a missing text colour stays null and can be
        // detected below.
        val textColorOverride = if (textColorValue != null) Color(ey8.t(textColorValue).toULong()) else null
        val textColor: Long
        // Fall back to the theme's content color when the cell has no text color
        if (textColorOverride == null) {
            composerImpl.startReplaceGroup(2091565702)
            textColor = (composerImpl.consume(be1.a) as Color).a
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(2091564028)
            composerImpl.endReplaceGroup()
            textColor = textColorOverride.a
        }
        val textModifier = Modifier.fillMaxWidth(1.0f)
        val text = row.c()
        val textStyle = (composerImpl.consume(kjb.c) as TextStyleSpec).a((composerImpl.consume(kjb.d) as TextUnit).a, textColor)
        mlb.b(text, textModifier, 0L, 0L, 0L, null, di7(textAlign), 0L, 0, false, 1, 0, null, textStyle, composerImpl, 48, 3072, 56828)
        // This closes the node opened by f0() above. Every f0() in this file is paired with a
        // later r(true).
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(gv(modifier, row, edges, borderStyle, cellStyle, alignment, changed, 6))
    }
}

fun drawChartItem(modifier: Modifier, cell: PivotCell, cellStyle: CellStyle2?, structDetail: PivotStructDetail, alignment: Alignment4, kpiRow: KPIRow?, textFunctionRow: TextFunctionRow?, rowLayout: RowLayout?, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1690870713)
    // Alignment is compared by ordinal through e(), not by reference like the other parameters.
    val dirty = changed or (if (composerImpl.changedInstance(modifier)) 4 else 2) or (if (composerImpl.changed(cell)) 32 else 16) or (if (composerImpl.changed(cellStyle)) 256 else 128) or (if (composerImpl.changed(structDetail)) 2048 else 1024) or (if (composerImpl.changed(alignment.ordinal)) 16384 else 8192) or (if (composerImpl.changed(kpiRow)) 131072 else 65536) or (if (composerImpl.changed(textFunctionRow)) 1048576 else 524288) or (if (composerImpl.changed(rowLayout)) 8388608 else 4194304)
    if (composerImpl.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
        // The row-layout path needs both cell.j() and a non-null rowLayout.
        val useRowLayout = cell.j() && rowLayout != null
        val rowModifier = modifier.padding(vertical = 3.dp).padding(end = 8.dp)
        val verticalAlignment = Alignment.CenterVertically
        // The map turns an alignment ordinal into 1, 2 or 3. Any other result calls h.a() and
        // returns at once.
        val switchMap = AlignmentSwitchMap.`$SwitchMap$unnamed$Alignment4`
        val horizontalArrangement = when (switchMap[alignment.ordinal]) {
            1 -> Arrangement.Center
            2 -> Arrangement.Start
            3 -> Arrangement.End
            else -> {
                h.a()
                return
            }
        }
        val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerImpl, 48)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = composerImpl.materialize(rowModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(NodeFactories.layoutNode) else composerImpl.useNode()
        NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy)
        NodeUpdater.set(composerImpl, localMap, NodeSetters.SetResolvedCompositionLocals)
        NodeUpdater.set(composerImpl, compositeKeyHash, NodeSetters.SetCompositeKeyHash)
        NodeUpdater.set(composerImpl, materializedModifier, NodeSetters.SetModifier)
        // Content is emitted first, so it comes before the cell body in the row.
        content.invoke(composerImpl, 6)
        if (useRowLayout) {
            composerImpl.startReplaceGroup(483607720)
            // Each three-bit group of dirty is moved to the slot of the same argument in ba5.t.
            // For example, rowLayout 0x1C00000 shifts right by 12 to 0x1C00, and alignment 0xE000
            // shifts left by 6 to 0x380000. The low 6 fills the first slot.
            val shiftedDirty = dirty shr 3
            ba5.t(cell, cellStyle, rowLayout, kpiRow, textFunctionRow, alignment, structDetail, composerImpl, 6 or (dirty and 0x70) or (dirty and 0x380) or ((dirty shr 12) and 0x1c00) or (shiftedDirty and 0xe000) or (shiftedDirty and 0x70000) or ((dirty shl 6) and 0x380000) or ((dirty shl 12) and 0x1c00000))
            composerImpl.endReplaceGroup()
        } else if (cell.i()) {
            composerImpl.startReplaceGroup(484020733)
            val contentAlignment = when (switchMap[alignment.ordinal]) {
                1 -> Alignment.Center
                2 -> Alignment.CenterStart
                3 -> Alignment.CenterEnd
                else -> {
                    h.a()
                    return
                }
            }
            val baseModifier = Modifier
            val wrapModifier = yz6.u(baseModifier, null, 3)
            val boxMeasurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocalMap = composerImpl.currentCompositionLocalMap
            val boxModifier = composerImpl.materialize(wrapModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(NodeFactories.layoutNode) else composerImpl.useNode()
            NodeUpdater.set(composerImpl, boxMeasurePolicy, NodeSetters.SetMeasurePolicy)
            NodeUpdater.set(composerImpl, boxLocalMap, NodeSetters.SetResolvedCompositionLocals)
            NodeUpdater.set(composerImpl, boxKeyHash, NodeSetters.SetCompositeKeyHash)
            NodeUpdater.set(composerImpl, boxModifier, NodeSetters.SetModifier)
            val displayValue = cell.g()
            val text = cell.c()
            val textStyle = (composerImpl.consume(kjb.c) as TextStyleSpec).g((composerImpl.consume(kjb.d) as TextUnit).a, Color.Unspecified)
            val cellFormat = cell.a()
            val formatText = if (cellFormat != null) cellFormat.j else null
            val cellFormatAgain = cell.a()
            // cellStyle's bits, 0x380, shift left by 9 to 0x70000 to match its argument position.
            zt3.j(displayValue, text, textStyle, formatText, cellStyle, contentAlignment, cellFormatAgain?.i, 1, composerImpl, 0x6000006 or ((dirty shl 9) and 0x70000))
            composerImpl.endNode()
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(484868428)
            val shiftedDirty = dirty shr 6
            // Same regrouping as above: kpiRow and textFunctionRow shift right by 6, alignment
            // left by 3 and structDetail left by 9.
            qv8.g(cell, cellStyle, kpiRow, textFunctionRow, alignment, structDetail, composerImpl, 6 or (dirty and 0x70) or (dirty and 0x380) or (shiftedDirty and 0x1c00) or (shiftedDirty and 0xe000) or ((dirty shl 3) and 0x70000) or ((dirty shl 9) and 0x380000))
            composerImpl.endReplaceGroup()
        }
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(mpa(modifier, cell, cellStyle, structDetail, alignment, kpiRow, textFunctionRow, rowLayout, content, changed))
    }
}

fun drawStatusBadge(modifier: Modifier, searchState: SearchFieldState, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1122022138)
    val dirty = ((if ((changed and 6) == 0) (if (composerImpl.changedInstance(modifier)) 4 else 2) or changed else changed)) or (if (composerImpl.changedInstance(searchState)) 32 else 16)
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val themeColors = composerImpl.consume(tlb.b) as ThemeColors
        // The background literal is picked by themeColors.a, and xu1.e converts it.
        val backgroundColor = Color(if (themeColors.a) 4280032286L else 4293651440L)
        id7.a(modifier, RoundedCornerShape(20.dp), backgroundColor, 0L, 0.0f, 0.0f, null, composableLambda(composerImpl, -1784461919, true, jaa(17, themeColors, searchState)), composerImpl, (dirty and 0xe) or 0xC00000, 120)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(mk9(modifier, searchState, changed, 23))
    }
}

fun drawBarRow(rowStyle: ZDTableRowStyle, cellAppearance: DashboardActionLambda, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1384460064)
    val dirty = (if (composerImpl.changed(rowStyle)) 4 else 2) or changed
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val rowHeight = rowStyle.b
        val selectedCell = composerImpl.consume(kjb.g) as TableCellValue?
        var positionCallback = composerImpl.rememberedValue()
        if (positionCallback == Composer.Empty) {
            positionCallback = iib(0)
            composerImpl.updateRememberedValue(positionCallback)
        }
        val function = positionCallback as Function1<Any?, Unit>
        val baseModifier = Modifier
        val boxModifier = un3.J(baseModifier, function).height(Dp(rowHeight)).fillMaxWidth(1.0f)
        val boxMeasurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedBoxModifier = composerImpl.materialize(boxModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(NodeFactories.layoutNode) else composerImpl.useNode()
        NodeUpdater.set(composerImpl, boxMeasurePolicy, NodeSetters.SetMeasurePolicy)
        NodeUpdater.set(composerImpl, localMap, NodeSetters.SetResolvedCompositionLocals)
        NodeUpdater.set(composerImpl, compositeKeyHash, NodeSetters.SetCompositeKeyHash)
        NodeUpdater.set(composerImpl, materializedBoxModifier, NodeSetters.SetModifier)
        val rowMeasurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composerImpl, 0)
        val rowKeyHash = composerImpl.compoundKeyHash
        val rowLocalMap = composerImpl.currentCompositionLocalMap
        val materializedRowModifier = composerImpl.materialize(baseModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(NodeFactories.layoutNode) else composerImpl.useNode()
        NodeUpdater.set(composerImpl, rowMeasurePolicy, NodeSetters.SetMeasurePolicy)
        NodeUpdater.set(composerImpl, rowLocalMap, NodeSetters.SetResolvedCompositionLocals)
        NodeUpdater.set(composerImpl, rowKeyHash, NodeSetters.SetCompositeKeyHash)
        NodeUpdater.set(composerImpl, materializedRowModifier, NodeSetters.SetModifier)
        composerImpl.startReplaceGroup(1444098404)
        var index = 0
        for (next in rowStyle.c) {
            val nextIndex = index + 1
            // Every element of rowStyle.c must be a Number, or this cast throws
            // ClassCastException.
            val cellWidth = (next as Number).toFloat()
            val cellModifier: Modifier = baseModifier.fillMaxHeight(1.0f).width(Dp(cellWidth))
            val backgroundColor = cellAppearance.getBackgroundColor_vNxB06k(index)
            val shape = RectangleShape
            val backgroundModifier: Modifier = cellModifier.background(backgroundColor, shape)
            val borderModifier: Modifier
            // The selected cell of this row gets a highlight border instead of its own
            if (selectedCell != null && selectedCell.b == index && selectedCell.a == rowStyle.a) {
                composerImpl.startReplaceGroup(1817824772)
                // The highlight border is 1.0f wide, in the theme colour at alpha 0.6.
                borderModifier = xu1.r(baseModifier, 1.0f, ((composerImpl.consume(tlb.b) as ThemeColors).e()).copy(alpha = 0.6f), shape)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1817977726)
                borderModifier = applyBorder(baseModifier, cellAppearance.getBorder(index), CellStyle(1.0f, (composerImpl.consume(kjb.a) as CellStyle).b), composerImpl)
                composerImpl.endReplaceGroup()
            }
            // The border modifier is chained after the background.
            ch0.a(backgroundModifier.h(borderModifier), composerImpl, 0)
            index = nextIndex
        }
        lr5.v(composerImpl, false, true, true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(jaa(rowStyle, cellAppearance, changed, 22))
    }
}

/**
 * A null edges argument returns modifier unchanged. The b0 group is closed on both paths.
 */
fun applyBorder(modifier: Modifier, edges: CellEdges?, borderStyle: CellStyle?, composer: Composer): Modifier {
    val composerImpl = composer as Composer
    composerImpl.startReplaceGroup(-1616337244)
    if (edges == null) {
        composerImpl.endReplaceGroup()
        return modifier
    }
    // Only the enabled edges get the border style
    val firstEdgeStyle = if (edges.a) borderStyle else null
    val thirdEdgeStyle = if (edges.c) borderStyle else null
    val secondEdgeStyle = if (edges.b) borderStyle else null
    val fourthEdgeStyle = if (edges.d) borderStyle else null
    // If no edge is enabled, or borderStyle is null, no border is added.
    val anyEdgeStyle = firstEdgeStyle ?: secondEdgeStyle ?: thirdEdgeStyle ?: fourthEdgeStyle
    val bordered = if (anyEdgeStyle != null) {
        // yn takes the edge styles in the order first, second, third, fourth, which differs from
        // the declaration order above.
        io4.t(modifier, yn(firstEdgeStyle, secondEdgeStyle, thirdEdgeStyle, fourthEdgeStyle, 9))
    } else {
        modifier
    }
    composerImpl.endReplaceGroup()
    return bordered
}

/**
 * An envelope or layout whose b map is empty falls through to the next format.
 */
fun parseGeoData(string: String): ZDWebLayoutConfig {
    val json = kotlinx.serialization.json.Json
    // Tries the wrapped layout first, then the bare layout, then a plain map of layout items
    val wrapper = json.decodeFromString(WebLayoutEnvelope.Companion.serializer(), string) as WebLayoutEnvelope
    val envelope = wrapper.a
    if (envelope != null) {
        val env = if (envelope.layout.isNotEmpty()) envelope else null
        if (env != null) {
            return buildGeoData(env)
        }
    }
    val directLayout = json.decodeFromString(WebLayoutData.Companion.serializer(), string) as WebLayoutData
    val directEnv = if (directLayout.layout.isNotEmpty()) directLayout else null
    if (directEnv != null) {
        return buildGeoData(directEnv)
    }
    val keySerializer = String.serializer()
    val itemSerializer = WebLayoutItem.Companion.serializer()
    val mapSerializer = kotlinx.serialization.builtins.MapSerializer(keySerializer, itemSerializer)
    val map = json.decodeFromString(mapSerializer, string) as Map<*, *>
    val layoutList = map.values.toList()
    // The plain-map fallback has an empty name, null or JsonNull for the other fields, and both
    // counts set to 0.
    return ZDWebLayoutConfig("", layoutList, null, null, null, null, null, null, JsonNull, null, JsonNull, null, "", 0, 0)
}

fun isNonBlank(text: String): Boolean {
    // Returns true only for non-empty text that is not blank.
    return !text.isBlank() && text.length > 0
}

fun logError(e: Exception, tag: String, message: String) {
    // A null e.message appears as the text "null".
    val logMessage = message + "\n " + e.message + " \n " + e.stackTraceToString()
    c0a.C(tag, logMessage)
}

/**
 * Any Exception, including a failed cast to WebConfigPayload, yields null.
 */
fun parseJsonOrNull(string: String): WebConfigPayload? {
    return try {
        val json = kotlinx.serialization.json.Json
        val jsonElement = json.decodeFromString(kotlinx.serialization.json.JsonElement.serializer(), string)
        json.decodeFromJsonElement(gub.a, jsonElement) as WebConfigPayload
    } catch (e: Exception) {
        null
    }
}

fun buildGeoData(layoutData: WebLayoutData): ZDWebLayoutConfig {
    val values = layoutData.layout.values
    // The USERFILTERS item supplies the two trailing counts (its y and height)
    var userFilters: kotlinx.serialization.json.JsonObject? = null
    for (item in values) {
        // The first USERFILTERS item wins. When there is none, both counts are 0.
        val entry = item as? kotlinx.serialization.json.JsonObject
        if (entry?.get("type")?.jsonPrimitive?.contentOrNull == "USERFILTERS") {
            userFilters = entry
            break
        }
    }
    return ZDWebLayoutConfig(
        layoutData.description,
        layoutData.layout.values.toList(),
        layoutData.isStreamAnalyticsView,
        layoutData.streamViewRefreshSeconds,
        layoutData.analysisViewCount,
        layoutData.gridViewCount,
        layoutData.imageFormats,
        layoutData.themes,
        layoutData.paginationSettings,
        layoutData.objId,
        layoutData.settings,
        layoutData.isPublic,
        layoutData.displayName,
        userFilters?.get("y")?.jsonPrimitive?.intOrNull ?: 0,
        userFilters?.get("height")?.jsonPrimitive?.intOrNull ?: 0
    )
}

fun toDataModel(cellInfo: CellInfo): DeviceRegistrationConfig {
    return DeviceRegistrationConfig(cellInfo.d, cellInfo.a, cellInfo.b, cellInfo.c, cellInfo.e, cellInfo.f, cellInfo.g)
}

fun toErrorType(exception: Throwable): ZDErrorType {
    // Returns None for any other Throwable, or when a() returns null.
    val mappable = exception as? ServiceErrorCodeHolder
    return if (mappable != null) {
        mappable.a() ?: ZDErrorType.None
    } else {
        ZDErrorType.None
    }
}

/**
 * Returns true for the same reference, including two nulls. Otherwise equals decides, and a null
 * first value gives false. Example: null and "x" give false.
 */
fun areEqual(first: Any?, second: Any?): Boolean {
    if (first !== second) {
        return first != null && first == second
    }
    return true
}

/** Turns failures into the service error the screens report, and logs them. */
object ExceptionMapper {
    /** Logs [error] with [message] under [tag]. */
    @JvmStatic
    fun logError(error: Throwable, tag: String, message: String) {
        Timber.tag(tag).e(error, message)
    }

    /**
     * An unknown host is HostNotFound; any other I/O failure is ServerError while the device is
     * online and NoNetworkConnection otherwise; every other failure is ResponseError.
     */
    @JvmStatic
    fun toErrorType(error: Throwable): ZDErrorType = when (error) {
        is UnknownHostException -> ZDErrorType.HostNotFound
        is IOException ->
            if (DashboardUtils.isNetworkAvailable()) ZDErrorType.ServerError else ZDErrorType.NoNetworkConnection
        else -> ZDErrorType.ResponseError
    }
}
