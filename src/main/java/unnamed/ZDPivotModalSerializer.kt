/*
 * Converts PivotTableData to and from an encoded form over a fixed list of 34 named elements,
 * indexed 0 to 33. The descriptor fixes each name's index and childSerializers gives the
 * serializer for each index. serialize and deserialize use those same indices and the same
 * PivotTableData.lazySerializers2 entries. serialize writes only elements 14 to 33 itself, each
 * skipped when it holds its default value, after PivotTableBase.writeSelf has run on the same
 * output. deserialize takes elements in whatever order they arrive, marks the ones it saw in two
 * bit masks, and passes masks and values to the PivotTableData constructor.
 */
package unnamed

import com.zoho.zdcore.zdtable.modal.ZDTableGridParams
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object ZDPivotModalSerializer : y63<PivotTableData> {
    /**
     * Names are listed in index order, from grid_param at 0 to PVCritProp at 33, and the 34 passed
     * in equals the number of names. Every index used in the methods below refers to this order.
     */
    override val descriptor: zr6 = mu5("com.zoho.zdcore.zdtable.modal.ZDPivotModal", this, 34).apply {
        b("grid_param", true)
        b("colHead", true)
        b("visibleColsAlone", true)
        b("dataIndexArray", true)
        b("showFirstPage", true)
        b("clearCache", true)
        b("SortDetails", true)
        b("theme_prop", true)
        b("new_grid", true)
        b("navigInfo", true)
        b("colHeadAlignment", true)
        b("condFormat", true)
        b("themeColorsForCell", true)
        b("themeMapIndex", true)
        b("structDet", true)
        b("chartProps", true)
        b("isShowMissingValueAllowed", true)
        b("colMaxLength", true)
        b("allowedMissValColInXAxis", true)
        b("allowedMissValColInYAxis", true)
        b("keyVsColValIndexPosMap", true)
        b("keyInOrder", true)
        b("valueInfos", true)
        b("colInfos", true)
        b("sortInfoClient", true)
        b("resetSort", true)
        b("sparklineToolTipMap", true)
        b("sparkLineFormatObject", true)
        b("PVTColHead", true)
        b("subTotalConfig", true)
        b("dataBarEnablingMap", true)
        b("minmaxMap", true)
        b("zaProp", true)
        b("PVCritProp", true)
    }

    /**
     * No type-parameter serializers are supplied; the shared empty array from EmptySerializers is
     * returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.EMPTY_SERIALIZER_ARRAY

    /**
     * Position i of the returned array is the serializer for element i, so inserting or reordering
     * an entry shifts every later element. Each lazys[i] appears only at position i.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // lazys is indexed by element index, so for example lazys[17] belongs to colMaxLength in
        // all three methods.
        val lazys = PivotTableData.lazySerializers2
        // mf0.a fills slots 2, 4, 5, 16 and 25, which deserialize reads with input.y; qy3.a fills
        // 8 and 9, which deserialize also reads through qy3.a.
        val booleanSerializer = mf0.a
        val jsonSerializer = qy3.a
        // The slots wrapped in .nullable are 10, 11, 14 and 30 to 33, the same indices deserialize
        // reads through input.x. The lazy entries at 30, 31 and 33 are cast to KSerializer<Any>
        // first because .nullable needs a non-null type argument.
        return arrayOf(
            ZDTableGridParamsSerializer,
            lazys[1].value,
            booleanSerializer,
            lazys[3].value,
            booleanSerializer,
            booleanSerializer,
            lazys[6].value,
            ZDThemePropSerializer,
            jsonSerializer,
            jsonSerializer,
            z97.a.nullable,
            ConditionalFormatsSerializer.nullable,
            lazys[12].value,
            lazys[13].value,
            PivotStructDetailSerializer.nullable,
            ZDPivotChartPropsSerializer,
            booleanSerializer,
            lazys[17].value,
            lazys[18].value,
            lazys[19].value,
            lazys[20].value,
            lazys[21].value,
            lazys[22].value,
            lazys[23].value,
            lazys[24].value,
            booleanSerializer,
            lazys[26].value,
            lazys[27].value,
            lazys[28].value,
            SubTotalConfigSerializer2,
            (lazys[30].value as KSerializer<Any>).nullable,
            (lazys[31].value as KSerializer<Any>).nullable,
            PropSerializer.nullable,
            (lazys[33].value as KSerializer<Any>).nullable
        )
    }

    /**
     * All twenty values for elements 14 to 33 are read from value before any writing starts. Each
     * is then written in ascending index order, and only if its check below passes.
     */
    override fun serialize(encoder: jf2, value: PivotTableData) {
        val pvCritProp = value.pvCritProp
        val zaProp = value.zaProp
        val minmaxMap = value.minmaxMap
        val dataBarEnablingMap = value.dataBarEnablingMap
        val subTotalConfig = value.subTotalConfig
        val pvtColHead = value.pvtColHead
        val sparkLineFormatObject = value.sparkLineFormatObject
        val sparklineToolTipMap = value.sparklineToolTipMap
        val resetSort = value.resetSort
        val sortInfoClient = value.sortInfoClient
        val colInfos = value.colInfos
        val valueInfos = value.valueInfos
        val keyInOrder = value.keyInOrder
        val keyVsColValIndexPosMap = value.keyVsColValIndexPosMap
        val allowedMissValColInYAxis = value.allowedMissValColInYAxis
        val allowedMissValColInXAxis = value.allowedMissValColInXAxis
        val colMaxLength = value.colMaxLength
        val isShowMissingValueAllowed = value.isShowMissingValueAllowed
        val chartProps = value.chartProps
        val structDet = value.structDet
        val output = encoder.c(descriptor)
        // writeSelf runs before element 14, so anything it puts into output comes first; this
        // method writes no element below 14 itself.
        PivotTableBase.writeSelf(value, output, descriptor)
        // lazys[i].value is read only for elements that are actually written, so a skipped element
        // never touches its lazy entry here.
        val lazys = PivotTableData.lazySerializers2
        // Elements are written only when they differ from their defaults, unless defaults are encoded too.
        if (output.f(descriptor) || structDet != null) {
            output.B(descriptor, 14, PivotStructDetailSerializer, structDet)
        }
        // The default is decided by equals against a newly built ZDPivotChartProps(), so a
        // separate instance that compares equal to it is still skipped.
        if (output.f(descriptor) || chartProps != ZDPivotChartProps()) {
            output.o(descriptor, 15, ZDPivotChartPropsSerializer, chartProps)
        }
        // Boolean elements 16 and 25 are written only when true, or when the defaults check
        // passes; false counts as the default.
        if (output.f(descriptor) || isShowMissingValueAllowed) {
            output.n(descriptor, 16, isShowMissingValueAllowed)
        }
        val encodeDefaults = output.f(descriptor)
        // List equality compares elements only, so any empty list, such as an empty ArrayList,
        // equals emptyList and is skipped. A colMaxLength of [3] is written at index 17.
        val emptyList = emptyList<Any?>()
        if (encodeDefaults || colMaxLength != emptyList) {
            output.o(descriptor, 17, lazys[17].value, colMaxLength)
        }
        if (output.f(descriptor) || allowedMissValColInXAxis != emptyList) {
            output.o(descriptor, 18, lazys[18].value, allowedMissValColInXAxis)
        }
        if (output.f(descriptor) || allowedMissValColInYAxis != emptyList) {
            output.o(descriptor, 19, lazys[19].value, allowedMissValColInYAxis)
        }
        // keyVsColValIndexPosMap is compared with the empty list, matching the List<*> local it is
        // read into in deserialize.
        if (output.f(descriptor) || keyVsColValIndexPosMap != emptyList) {
            output.o(descriptor, 20, lazys[20].value, keyVsColValIndexPosMap)
        }
        if (output.f(descriptor) || keyInOrder != emptyList) {
            output.o(descriptor, 21, lazys[21].value, keyInOrder)
        }
        val encodeMapDefaults = output.f(descriptor)
        // Map equality compares entries only, so any empty map is skipped, while valueInfos with
        // one entry is written at index 22.
        val emptyMap = emptyMap<Any?, Any?>()
        if (encodeMapDefaults || valueInfos != emptyMap) {
            output.o(descriptor, 22, lazys[22].value, valueInfos)
        }
        if (output.f(descriptor) || colInfos != emptyMap) {
            output.o(descriptor, 23, lazys[23].value, colInfos)
        }
        if (output.f(descriptor) || sortInfoClient != emptyMap) {
            output.o(descriptor, 24, lazys[24].value, sortInfoClient)
        }
        if (output.f(descriptor) || resetSort) {
            output.n(descriptor, 25, resetSort)
        }
        if (output.f(descriptor) || sparklineToolTipMap != emptyMap) {
            output.o(descriptor, 26, lazys[26].value, sparklineToolTipMap)
        }
        if (output.f(descriptor) || sparkLineFormatObject != emptyMap) {
            output.o(descriptor, 27, lazys[27].value, sparkLineFormatObject)
        }
        if (output.f(descriptor) || pvtColHead != emptyList) {
            output.o(descriptor, 28, lazys[28].value, pvtColHead)
        }
        // Like chartProps, subTotalConfig is judged by equals against a fresh SubTotalConfig().
        if (output.f(descriptor) || subTotalConfig != SubTotalConfig()) {
            output.o(descriptor, 29, SubTotalConfigSerializer2, subTotalConfig)
        }
        // Elements 30 to 33 default to null and go through output.B, as element 14 does. These are
        // the same indices that childSerializers wraps in .nullable.
        if (output.f(descriptor) || dataBarEnablingMap != null) {
            output.B(descriptor, 30, lazys[30].value, dataBarEnablingMap)
        }
        if (output.f(descriptor) || minmaxMap != null) {
            output.B(descriptor, 31, lazys[31].value, minmaxMap)
        }
        if (output.f(descriptor) || zaProp != null) {
            output.B(descriptor, 32, PropSerializer, zaProp)
        }
        if (output.f(descriptor) || pvCritProp != null) {
            output.B(descriptor, 33, lazys[33].value, pvCritProp)
        }
        // output.b(descriptor) comes after the last element write, just as deserialize calls
        // input.b(descriptor) only after its loop ends.
        output.b(descriptor)
    }

    /**
     * Elements may arrive in any order and any subset. Every local starts as null or false and
     * keeps that value if its element never appears.
     */
    override fun deserialize(decoder: ov1): PivotTableData {
        val input = decoder.c(descriptor)
        val lazys = PivotTableData.lazySerializers2
        // A local still null or false after the loop looks the same as one read as null or false;
        // only its bit in seen0 or seen1 tells them apart.
        var gridParams: ZDTableGridParams? = null
        var colHead: List<*>? = null
        var visibleColsAlone = false
        var dataIndexArray: Array<Array<Int>>? = null
        var showFirstPage = false
        var clearCache = false
        var sortDetails: List<*>? = null
        var themeProp: ZDThemeProp? = null
        var newGrid: kotlinx.serialization.json.JsonArray? = null
        var navigInfo: kotlinx.serialization.json.JsonArray? = null
        var colHeadAlignment: String? = null
        var condFormat: ConditionalFormats? = null
        var themeColorsForCell: Map<*, *>? = null
        var themeMapIndex: List<*>? = null
        var structDet: PivotStructDetail? = null
        var chartProps: ZDPivotChartProps? = null
        var isShowMissingValueAllowed = false
        var colMaxLength: List<*>? = null
        var allowedMissValColInXAxis: List<*>? = null
        var allowedMissValColInYAxis: List<*>? = null
        var keyVsColValIndexPosMap: List<*>? = null
        var keyInOrder: List<*>? = null
        var valueInfos: Map<*, *>? = null
        var colInfos: Map<*, *>? = null
        var sortInfoClient: Map<*, *>? = null
        var resetSort = false
        var sparklineToolTipMap: Map<*, *>? = null
        var sparkLineFormatObject: Map<*, *>? = null
        var pvtColHead: List<*>? = null
        var subTotalConfig: SubTotalConfig? = null
        var dataBarEnablingMap: Map<*, *>? = null
        var minmaxMap: Map<*, *>? = null
        var zaProp: ZaProp? = null
        var pvCritProp: List<*>? = null
        // One bit per element read: elements 0..31 in seen0, 32..33 in seen1.
        var seen0 = 0
        // For example, reading grid_param (0), structDet (14) and PVCritProp (33) leaves seen0 =
        // 0x4001 and seen1 = 2.
        var seen1 = 0
        // The loop runs until input.i returns -1. Each index from 0 to 33 stores its value and
        // sets its mask bit, and any other index is passed to zz0.g.
        var reading = true
        while (reading) {
            when (val index = input.i(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // Each read passes the current local back in, so if an element appears twice,
                    // the second call receives the value from the first.
                    gridParams = input.r(descriptor, 0, ZDTableGridParamsSerializer, gridParams) as ZDTableGridParams?
                    seen0 = seen0 or 1
                }
                1 -> {
                    colHead = input.r(descriptor, 1, lazys[1].value, colHead) as List<*>?
                    seen0 = seen0 or 2
                }
                2 -> {
                    // Boolean elements 2, 4, 5, 16 and 25 are read with input.y, which is given no
                    // serializer and no previous value.
                    visibleColsAlone = input.y(descriptor, 2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    // The cast to Array<Array<Int>>? cannot be fully checked at run time because
                    // of type erasure, hence the suppression.
                    @Suppress("UNCHECKED_CAST")
                    dataIndexArray = input.r(descriptor, 3, lazys[3].value, dataIndexArray) as Array<Array<Int>>?
                    seen0 = seen0 or 8
                }
                4 -> {
                    showFirstPage = input.y(descriptor, 4)
                    seen0 = seen0 or 0x10
                }
                5 -> {
                    clearCache = input.y(descriptor, 5)
                    seen0 = seen0 or 0x20
                }
                6 -> {
                    sortDetails = input.r(descriptor, 6, lazys[6].value, sortDetails) as List<*>?
                    seen0 = seen0 or 0x40
                }
                7 -> {
                    themeProp = input.r(descriptor, 7, ZDThemePropSerializer, themeProp) as ZDThemeProp?
                    seen0 = seen0 or 0x80
                }
                8 -> {
                    // Elements 8 and 9 share qy3.a and are both cast to JsonArray?.
                    newGrid = input.r(descriptor, 8, qy3.a, newGrid) as kotlinx.serialization.json.JsonArray?
                    seen0 = seen0 or 0x100
                }
                9 -> {
                    navigInfo = input.r(descriptor, 9, qy3.a, navigInfo) as kotlinx.serialization.json.JsonArray?
                    seen0 = seen0 or 0x200
                }
                10 -> {
                    // Indices 10, 11, 14 and 30 to 33 use input.x instead of input.r, matching
                    // their .nullable serializers in childSerializers.
                    colHeadAlignment = input.x(descriptor, 10, z97.a, colHeadAlignment) as String?
                    seen0 = seen0 or 0x400
                }
                11 -> {
                    condFormat = input.x(descriptor, 11, ConditionalFormatsSerializer, condFormat) as ConditionalFormats?
                    seen0 = seen0 or 0x800
                }
                12 -> {
                    themeColorsForCell = input.r(descriptor, 12, lazys[12].value, themeColorsForCell) as Map<*, *>?
                    seen0 = seen0 or 0x1000
                }
                13 -> {
                    themeMapIndex = input.r(descriptor, 13, lazys[13].value, themeMapIndex) as List<*>?
                    seen0 = seen0 or 0x2000
                }
                14 -> {
                    structDet = input.x(descriptor, 14, PivotStructDetailSerializer, structDet) as PivotStructDetail?
                    seen0 = seen0 or 0x4000
                }
                15 -> {
                    chartProps = input.r(descriptor, 15, ZDPivotChartPropsSerializer, chartProps) as ZDPivotChartProps?
                    seen0 = seen0 or 0x8000
                }
                16 -> {
                    isShowMissingValueAllowed = input.y(descriptor, 16)
                    seen0 = seen0 or 0x10000
                }
                17 -> {
                    colMaxLength = input.r(descriptor, 17, lazys[17].value, colMaxLength) as List<*>?
                    seen0 = seen0 or 0x20000
                }
                18 -> {
                    allowedMissValColInXAxis = input.r(descriptor, 18, lazys[18].value, allowedMissValColInXAxis) as List<*>?
                    seen0 = seen0 or 0x40000
                }
                19 -> {
                    allowedMissValColInYAxis = input.r(descriptor, 19, lazys[19].value, allowedMissValColInYAxis) as List<*>?
                    seen0 = seen0 or 0x80000
                }
                20 -> {
                    keyVsColValIndexPosMap = input.r(descriptor, 20, lazys[20].value, keyVsColValIndexPosMap) as List<*>?
                    seen0 = seen0 or 0x100000
                }
                21 -> {
                    keyInOrder = input.r(descriptor, 21, lazys[21].value, keyInOrder) as List<*>?
                    seen0 = seen0 or 0x200000
                }
                22 -> {
                    valueInfos = input.r(descriptor, 22, lazys[22].value, valueInfos) as Map<*, *>?
                    seen0 = seen0 or 0x400000
                }
                23 -> {
                    colInfos = input.r(descriptor, 23, lazys[23].value, colInfos) as Map<*, *>?
                    seen0 = seen0 or 0x800000
                }
                24 -> {
                    sortInfoClient = input.r(descriptor, 24, lazys[24].value, sortInfoClient) as Map<*, *>?
                    seen0 = seen0 or 0x1000000
                }
                25 -> {
                    resetSort = input.y(descriptor, 25)
                    seen0 = seen0 or 0x2000000
                }
                26 -> {
                    sparklineToolTipMap = input.r(descriptor, 26, lazys[26].value, sparklineToolTipMap) as Map<*, *>?
                    seen0 = seen0 or 0x4000000
                }
                27 -> {
                    sparkLineFormatObject = input.r(descriptor, 27, lazys[27].value, sparkLineFormatObject) as Map<*, *>?
                    seen0 = seen0 or 0x8000000
                }
                28 -> {
                    pvtColHead = input.r(descriptor, 28, lazys[28].value, pvtColHead) as List<*>?
                    seen0 = seen0 or 0x10000000
                }
                29 -> {
                    subTotalConfig = input.r(descriptor, 29, SubTotalConfigSerializer2, subTotalConfig) as SubTotalConfig?
                    seen0 = seen0 or 0x20000000
                }
                30 -> {
                    dataBarEnablingMap = input.x(descriptor, 30, lazys[30].value, dataBarEnablingMap) as Map<*, *>?
                    seen0 = seen0 or 0x40000000
                }
                31 -> {
                    // Bit 31 is the sign bit, so element 31 sets Int.MIN_VALUE (0x80000000) and
                    // seen0 is negative whenever this element was read.
                    minmaxMap = input.x(descriptor, 31, lazys[31].value, minmaxMap) as Map<*, *>?
                    seen0 = seen0 or Int.MIN_VALUE
                }
                32 -> {
                    // Indices 32 and 33 spill into seen1, as bit values 1 and 2.
                    zaProp = input.x(descriptor, 32, PropSerializer, zaProp) as ZaProp?
                    seen1 = seen1 or 1
                }
                33 -> {
                    pvCritProp = input.x(descriptor, 33, lazys[33].value, pvCritProp) as List<*>?
                    seen1 = seen1 or 2
                }
                else -> zz0.g(index)
            }
        }
        // input.b(descriptor) is called once the loop has seen -1, before the object is built.
        input.b(descriptor)
        // The two masks come first, then all 34 values in index order 0 to 33; reordering these
        // arguments would pair values with the wrong constructor parameters.
        return PivotTableData(
            seen0, seen1, gridParams, colHead, visibleColsAlone, dataIndexArray, showFirstPage, clearCache,
            sortDetails, themeProp, newGrid, navigInfo, colHeadAlignment, condFormat, themeColorsForCell,
            themeMapIndex, structDet, chartProps, isShowMissingValueAllowed, colMaxLength,
            allowedMissValColInXAxis, allowedMissValColInYAxis, keyVsColValIndexPosMap, keyInOrder, valueInfos,
            colInfos, sortInfoClient, resetSort, sparklineToolTipMap, sparkLineFormatObject, pvtColHead,
            subTotalConfig, dataBarEnablingMap, minmaxMap, zaProp, pvCritProp
        )
    }
}
