/*
 * Converts PreparedChartInput values to and from any kotlinx.serialization format as a structure
 * of 36 named elements. The descriptor fixes each element's name, index and whether it may be left
 * out. childSerializers lists a serializer for each index in the same order, and deserialize and
 * serialize use the same pairing of index to serializer, so all of them must be changed together.
 * Decoding takes elements in whatever order the format yields them, records each index seen in two
 * bitmasks, and passes the masks with the values to the constructor. Encoding always writes
 * elements 0 to 2 and writes every other element only when its check below calls for it.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import unnamed.ZDPreparedChartInput as PreparedChartInput
import kotlinx.serialization.internal.GeneratedSerializer

public object ZDPreparedChartInputSerializer : GeneratedSerializer<PreparedChartInput> {
    /**
     * The descriptor is built once with a serial name and an element count of 36, which must equal
     * the number of addElement calls below. An element's position in that list is the index used
     * by every when branch and every encode call in this object.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.zdcore.zdservice.report.modals.ZDPreparedChartInput",
        this, 36
    ).apply {
        // The second argument marks whether the element is optional. meta, rawPayload and
        // reportType (indices 0 to 2) are required, which matches serialize writing them with no
        // check.
        addElement("meta", false)
        addElement("rawPayload", false)
        addElement("reportType", false)
        // From here through index 35 every element is optional, so input that omits them still
        // decodes, and serialize may leave them out.
        addElement("visualType", true)
        addElement("dataSnapshot", true)
        addElement("series", true)
        addElement("xAxis", true)
        addElement("yAxis", true)
        addElement("isMultiY", true)
        addElement("isNonAxisMultiYChart", true)
        addElement("hasForecast", true)
        addElement("hasTrendLine", true)
        addElement("forecastSupported", true)
        addElement("trendlineSupported", true)
        addElement("comboTypes", true)
        addElement("groupBy", true)
        addElement("allowedChartTypes", true)
        addElement("shouldShowDataLabel", true)
        addElement("showStackSum", true)
        addElement("stackSumFormat", true)
        addElement("customSeriesColors", true)
        addElement("chartMessage", true)
        addElement("rotated", true)
        addElement("geoData", true)
        addElement("drillInfo", true)
        addElement("tooltip", true)
        addElement("anomaly", true)
        addElement("specialProperties", true)
        addElement("plotOptions", true)
        addElement("columns", true)
        addElement("colorAxisDataIndex", true)
        addElement("showAxisScaleChangeOption", true)
        addElement("ringTotal", true)
        addElement("colorPalette", true)
        addElement("colorList", true)
        addElement("common", true)
    }

    /**
     * Returns serializers by element index. For example, position 6 is XAxisSerializer.nullable
     * because xAxis may be null, while position 24 is the non-null ZDPreparedDrillInfoSerializer.
     * Entries read from PreparedChartInput._childSerializers use the same index as their element,
     * e.g. [20] for customSeriesColors. A new element needs an entry here at its own index, or
     * every later position is paired with the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
        ErrorMetaSerializer,
        RawPayloadSerializer,
        PreparedChartInput._childSerializers[2].value,
        PreparedChartInput._childSerializers[3].value,
        DataSnapshotSerializer,
        PreparedChartInput._childSerializers[5].value,
        XAxisSerializer.nullable,
        PreparedChartInput._childSerializers[7].value,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        PreparedChartInput._childSerializers[14].value,
        PreparedChartInput._childSerializers[15].value,
        PreparedChartInput._childSerializers[16].value,
        BooleanSerializer,
        BooleanSerializer,
        ZDValueFormatSerializer.nullable,
        PreparedChartInput._childSerializers[20].value,
        ChartMessageSerializer.nullable,
        BooleanSerializer.nullable,
        PreparedGeoDataSerializer.nullable,
        ZDPreparedDrillInfoSerializer,
        TooltipConfig.serializer(),
        AnomalyConfigSerializer.nullable,
        PreparedChartSpecialPropertiesSerializer,
        PreparedChartPlotOptionsSerializer,
        PreparedChartInput._childSerializers[29].value,
        IntSerializer.nullable,
        BooleanSerializer,
        RingTotalPropertiesSerializer.nullable,
        WebColorPaletteSerializer.nullable,
        PreparedChartInput._childSerializers[34].value.nullable,
        ZDPreparedCommonViewPropertiesSerializer
        )
    }

    /**
     * Builds a PreparedChartInput by looping over element indices until the format reports the end
     * of the structure. Each decoded value is stored in a local, and then all locals plus the two
     * presence masks go to the constructor in one call.
     */
    override fun deserialize(decoder: Decoder): PreparedChartInput {
        val descriptor = this.descriptor
        // beginStructure pairs with the endStructure call after the loop, and elements are read
        // only between the two.
        val compositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        // Reference locals start at null and Boolean locals at false. For any element absent from
        // the input, these starting values are what reach the constructor, with that element's bit
        // left clear in the masks.
        var meta2: ErrorMeta? = null
        var rawPayload2: RawPayload? = null
        var reportType2: ChartTypeClass? = null
        var visualType2: ChartType2? = null
        var dataSnapshot2: DataSnapshot? = null
        var series2: List<Any>? = null
        var xAxis2: ChartXAxis? = null
        var yAxis2: List<Any>? = null
        var isMultiY2 = false
        var isNonAxisMultiYChart2 = false
        var hasForecast2 = false
        var hasTrendLine2 = false
        var forecastSupported2 = false
        var trendlineSupported2 = false
        var comboTypes2: List<Any>? = null
        var groupBy2: List<Any>? = null
        var allowedChartTypes2: List<Any>? = null
        var shouldShowDataLabel2 = false
        var showStackSum2 = false
        var stackSumFormat2: ValueFormat? = null
        var customSeriesColors2: List<Any>? = null
        var chartMessage2: ChartMessage? = null
        var rotated2: Boolean? = null
        var geoData2: PreparedGeoData? = null
        var drillInfo2: DrillInfo2? = null
        var tooltip2: TooltipConfig? = null
        var anomaly2: AnomalyConfig? = null
        var specialProperties2: PreparedChartSpecialProperties? = null
        var plotOptions2: ChartPlotOptions? = null
        var columns2: List<Any>? = null
        var colorAxisDataIndex2: Int? = null
        var showAxisScaleChangeOption2 = false
        var ringTotal2: RingTotalProperties? = null
        var colorPalette2: ChartPropertyLabels? = null
        var colorList2: List<Any>? = null
        var common2: CommonWidgetData? = null
        var loop = true
        // One bit per element that was read: elements 0..31 in the first mask, 32..35 in the second
        var jointBitmask0 = 0
        // Only the low four bits of this mask are used, one for each of indices 32 to 35.
        var jointBitmask1 = 0
        while (loop) {
            // decodeElementIndex returns elements in input order rather than index order. A JSON
            // object that lists "common" first yields 35 before 0, so nothing in the loop may
            // depend on an earlier element having been read.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    jointBitmask0 = jointBitmask0 or 0x1
                    // Each branch sets bit (1 shl index): index 0 sets 0x1, index 4 sets 0x10
                    // (16), and index 16 sets 0x10000 (65536). The current local is passed as
                    // previousValue, so if a format yields the same index twice, the second read
                    // receives the first value and its own result replaces it.
                    meta2 = compositeDecoder.decodeSerializableElement(descriptor, 0, ErrorMetaSerializer, meta2)
                }

                1 -> {
                    jointBitmask0 = jointBitmask0 or 0x2
                    rawPayload2 = compositeDecoder.decodeSerializableElement(descriptor, 1, RawPayloadSerializer, rawPayload2)
                }

                2 -> {
                    jointBitmask0 = jointBitmask0 or 0x4
                    reportType2 = compositeDecoder.decodeSerializableElement(descriptor, 2, PreparedChartInput._childSerializers[2].value, reportType2)
                }

                3 -> {
                    jointBitmask0 = jointBitmask0 or 0x8
                    visualType2 = compositeDecoder.decodeSerializableElement(descriptor, 3, PreparedChartInput._childSerializers[3].value, visualType2)
                }

                4 -> {
                    jointBitmask0 = jointBitmask0 or 0x10
                    dataSnapshot2 = compositeDecoder.decodeSerializableElement(descriptor, 4, DataSnapshotSerializer, dataSnapshot2)
                }

                5 -> {
                    jointBitmask0 = jointBitmask0 or 0x20
                    series2 = compositeDecoder.decodeSerializableElement(descriptor, 5, PreparedChartInput._childSerializers[5].value, series2)
                }

                6 -> {
                    jointBitmask0 = jointBitmask0 or 0x40
                    // Nullable elements use decodeNullableSerializableElement with the non-null
                    // serializer. An explicit null in the input is therefore accepted and stored,
                    // and the element's bit is still set, unlike an element that is simply absent.
                    xAxis2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, XAxisSerializer, xAxis2)
                }

                7 -> {
                    jointBitmask0 = jointBitmask0 or 0x80
                    yAxis2 = compositeDecoder.decodeSerializableElement(descriptor, 7, PreparedChartInput._childSerializers[7].value, yAxis2)
                }

                8 -> {
                    jointBitmask0 = jointBitmask0 or 0x100
                    // Booleans are read with decodeBooleanElement and take no previous value, so a
                    // repeated index just overwrites the earlier result.
                    isMultiY2 = compositeDecoder.decodeBooleanElement(descriptor, 8)
                }

                9 -> {
                    jointBitmask0 = jointBitmask0 or 0x200
                    isNonAxisMultiYChart2 = compositeDecoder.decodeBooleanElement(descriptor, 9)
                }

                10 -> {
                    jointBitmask0 = jointBitmask0 or 0x400
                    hasForecast2 = compositeDecoder.decodeBooleanElement(descriptor, 10)
                }

                11 -> {
                    jointBitmask0 = jointBitmask0 or 0x800
                    hasTrendLine2 = compositeDecoder.decodeBooleanElement(descriptor, 11)
                }

                12 -> {
                    jointBitmask0 = jointBitmask0 or 0x1000
                    forecastSupported2 = compositeDecoder.decodeBooleanElement(descriptor, 12)
                }

                13 -> {
                    jointBitmask0 = jointBitmask0 or 0x2000
                    trendlineSupported2 = compositeDecoder.decodeBooleanElement(descriptor, 13)
                }

                14 -> {
                    jointBitmask0 = jointBitmask0 or 0x4000
                    comboTypes2 = compositeDecoder.decodeSerializableElement(descriptor, 14, PreparedChartInput._childSerializers[14].value, comboTypes2)
                }

                15 -> {
                    jointBitmask0 = jointBitmask0 or 0x8000
                    groupBy2 = compositeDecoder.decodeSerializableElement(descriptor, 15, PreparedChartInput._childSerializers[15].value, groupBy2)
                }

                16 -> {
                    jointBitmask0 = jointBitmask0 or 0x10000
                    allowedChartTypes2 = compositeDecoder.decodeSerializableElement(descriptor, 16, PreparedChartInput._childSerializers[16].value, allowedChartTypes2)
                }

                17 -> {
                    // Here the value is decoded before the bit is set. Because a failing decode
                    // throws out of the method, the resulting mask is the same as in the branches
                    // that set the bit first.
                    shouldShowDataLabel2 = compositeDecoder.decodeBooleanElement(descriptor, 17)
                    jointBitmask0 = jointBitmask0 or 0x20000
                }

                18 -> {
                    showStackSum2 = compositeDecoder.decodeBooleanElement(descriptor, 18)
                    jointBitmask0 = jointBitmask0 or 0x40000
                }

                19 -> {
                    jointBitmask0 = jointBitmask0 or 0x80000
                    stackSumFormat2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, ZDValueFormatSerializer, stackSumFormat2)
                }

                20 -> {
                    jointBitmask0 = jointBitmask0 or 0x100000
                    customSeriesColors2 = compositeDecoder.decodeSerializableElement(descriptor, 20, PreparedChartInput._childSerializers[20].value, customSeriesColors2)
                }

                21 -> {
                    jointBitmask0 = jointBitmask0 or 0x200000
                    chartMessage2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, ChartMessageSerializer, chartMessage2)
                }

                22 -> {
                    jointBitmask0 = jointBitmask0 or 0x400000
                    rotated2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, BooleanSerializer, rotated2)
                }

                23 -> {
                    jointBitmask0 = jointBitmask0 or 0x800000
                    geoData2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, PreparedGeoDataSerializer, geoData2)
                }

                24 -> {
                    jointBitmask0 = jointBitmask0 or 0x1000000
                    drillInfo2 = compositeDecoder.decodeSerializableElement(descriptor, 24, ZDPreparedDrillInfoSerializer, drillInfo2)
                }

                25 -> {
                    jointBitmask0 = jointBitmask0 or 0x2000000
                    tooltip2 = compositeDecoder.decodeSerializableElement(descriptor, 25, TooltipConfig.serializer(), tooltip2)
                }

                26 -> {
                    jointBitmask0 = jointBitmask0 or 0x4000000
                    anomaly2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, AnomalyConfigSerializer, anomaly2)
                }

                27 -> {
                    jointBitmask0 = jointBitmask0 or 0x8000000
                    specialProperties2 = compositeDecoder.decodeSerializableElement(descriptor, 27, PreparedChartSpecialPropertiesSerializer, specialProperties2)
                }

                28 -> {
                    jointBitmask0 = jointBitmask0 or 0x10000000
                    plotOptions2 = compositeDecoder.decodeSerializableElement(descriptor, 28, PreparedChartPlotOptionsSerializer, plotOptions2)
                }

                29 -> {
                    jointBitmask0 = jointBitmask0 or 0x20000000
                    columns2 = compositeDecoder.decodeSerializableElement(descriptor, 29, PreparedChartInput._childSerializers[29].value, columns2)
                }

                30 -> {
                    jointBitmask0 = jointBitmask0 or 0x40000000
                    colorAxisDataIndex2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, IntSerializer, colorAxisDataIndex2)
                }

                31 -> {
                    // Bit 31 is the sign bit, so Int.MIN_VALUE (0x80000000) marks index 31 and
                    // makes the mask negative whenever that element was read. A mask with all 32
                    // elements read equals -1.
                    jointBitmask0 = jointBitmask0 or Int.MIN_VALUE
                    showAxisScaleChangeOption2 = compositeDecoder.decodeBooleanElement(descriptor, 31)
                }

                32 -> {
                    // Indices 32 to 35 go into the second mask at bit (index - 32), so index 33
                    // sets 0x2 and index 35 sets 0x8.
                    jointBitmask1 = jointBitmask1 or 0x1
                    ringTotal2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, RingTotalPropertiesSerializer, ringTotal2)
                }

                33 -> {
                    jointBitmask1 = jointBitmask1 or 0x2
                    colorPalette2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 33, WebColorPaletteSerializer, colorPalette2)
                }

                34 -> {
                    jointBitmask1 = jointBitmask1 or 0x4
                    colorList2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 34, PreparedChartInput._childSerializers[34].value, colorList2)
                }

                // This is the last known index. Any index above 35 reaches the else branch and
                // throws UnknownFieldException, which ends decoding without building a value.
                35 -> {
                    jointBitmask1 = jointBitmask1 or 0x8
                    common2 = compositeDecoder.decodeSerializableElement(descriptor, 35, ZDPreparedCommonViewPropertiesSerializer, common2)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // This is reached only after -1 has been returned, so every element the format offered has
        // already been consumed.
        compositeDecoder.endStructure(descriptor)
        // The masks come first, then the 36 values in index order from meta2 to common2. This
        // argument order must match the constructor's parameters, not the order in which elements
        // were decoded. For example, input holding only meta, rawPayload and reportType gives
        // jointBitmask0 = 0x7 and jointBitmask1 = 0.
        return PreparedChartInput(jointBitmask0, jointBitmask1, meta2, rawPayload2, reportType2, visualType2, dataSnapshot2, series2, xAxis2, yAxis2, isMultiY2, isNonAxisMultiYChart2, hasForecast2, hasTrendLine2, forecastSupported2, trendlineSupported2, comboTypes2, groupBy2, allowedChartTypes2, shouldShowDataLabel2, showStackSum2, stackSumFormat2, customSeriesColors2, chartMessage2, rotated2, geoData2, drillInfo2, tooltip2, anomaly2, specialProperties2, plotOptions2, columns2, colorAxisDataIndex2, showAxisScaleChangeOption2, ringTotal2, colorPalette2, colorList2, common2)
    }

    /**
     * Writes the value's properties in index order 0 to 35, matching the descriptor, inside a
     * single beginStructure/endStructure pair.
     */
    override fun serialize(encoder: Encoder, value: PreparedChartInput) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        
        // Elements 0 to 2 are written with no check, so meta, rawPayload and reportType appear in
        // every output, matching their required status in the descriptor.
        compositeEncoder.encodeSerializableElement(descriptor, 0, ErrorMetaSerializer, value.meta)
        compositeEncoder.encodeSerializableElement(descriptor, 1, RawPayloadSerializer, value.rawPayload)
        compositeEncoder.encodeSerializableElement(descriptor, 2, PreparedChartInput._childSerializers[2].value, value.reportType)
        // Optional elements are written only when they differ from their default value
        if (compositeEncoder.f(descriptor) || value.visualType != ChartType2.None) {
            compositeEncoder.encodeSerializableElement(descriptor, 3, PreparedChartInput._childSerializers[3].value, value.visualType)
        }
        // In every check here, a true result from f(descriptor) short-circuits the comparison, and
        // the element is written whatever its value. The dataSnapshot default is computed from the
        // same value's rawPayload, so a snapshot equal to DataSnapshot(value.rawPayload) is
        // omitted. Which snapshot counts as the default therefore changes with each payload.
        if (compositeEncoder.f(descriptor) || value.dataSnapshot != DataSnapshot(value.rawPayload)) {
            compositeEncoder.encodeSerializableElement(descriptor, 4, DataSnapshotSerializer, value.dataSnapshot)
        }
        // The check uses list equality, so any empty list counts as the default and is skipped,
        // not only the emptyList() instance. A list with a single entry is written.
        if (compositeEncoder.f(descriptor) || value.series != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 5, PreparedChartInput._childSerializers[5].value, value.series)
        }
        if (compositeEncoder.f(descriptor) || value.xAxis != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, XAxisSerializer, value.xAxis)
        }
        if (compositeEncoder.f(descriptor) || value.yAxis != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 7, PreparedChartInput._childSerializers[7].value, value.yAxis)
        }
        // The default for this and the next flags is false, so only true is written. isMultiY =
        // true writes element 8, while false writes nothing.
        if (compositeEncoder.f(descriptor) || value.isMultiY != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 8, value.isMultiY)
        }
        if (compositeEncoder.f(descriptor) || value.isNonAxisMultiYChart != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 9, value.isNonAxisMultiYChart)
        }
        if (compositeEncoder.f(descriptor) || value.hasForecast != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 10, value.hasForecast)
        }
        if (compositeEncoder.f(descriptor) || value.hasTrendLine != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 11, value.hasTrendLine)
        }
        // forecastSupported, trendlineSupported and showAxisScaleChangeOption (index 31) default
        // to true instead, so for these three only false is written.
        if (compositeEncoder.f(descriptor) || value.forecastSupported != true) {
            compositeEncoder.encodeBooleanElement(descriptor, 12, value.forecastSupported)
        }
        if (compositeEncoder.f(descriptor) || value.trendlineSupported != true) {
            compositeEncoder.encodeBooleanElement(descriptor, 13, value.trendlineSupported)
        }
        if (compositeEncoder.f(descriptor) || value.comboTypes != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 14, PreparedChartInput._childSerializers[14].value, value.comboTypes)
        }
        if (compositeEncoder.f(descriptor) || value.groupBy != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 15, PreparedChartInput._childSerializers[15].value, value.groupBy)
        }
        if (compositeEncoder.f(descriptor) || value.allowedChartTypes != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 16, PreparedChartInput._childSerializers[16].value, value.allowedChartTypes)
        }
        if (compositeEncoder.f(descriptor) || value.shouldShowDataLabel != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 17, value.shouldShowDataLabel)
        }
        if (compositeEncoder.f(descriptor) || value.showStackSum != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 18, value.showStackSum)
        }
        if (compositeEncoder.f(descriptor) || value.stackSumFormat != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 19, ZDValueFormatSerializer, value.stackSumFormat)
        }
        if (compositeEncoder.f(descriptor) || value.customSeriesColors != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 20, PreparedChartInput._childSerializers[20].value, value.customSeriesColors)
        }
        if (compositeEncoder.f(descriptor) || value.chartMessage != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 21, ChartMessageSerializer, value.chartMessage)
        }
        // rotated is a nullable Boolean whose default is null. Both true and false are written,
        // and only null is skipped.
        if (compositeEncoder.f(descriptor) || value.rotated != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 22, BooleanSerializer, value.rotated)
        }
        if (compositeEncoder.f(descriptor) || value.geoData != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 23, PreparedGeoDataSerializer, value.geoData)
        }
        // Object elements are compared by equality against a freshly built default, here
        // DrillInfo2() with no arguments, so a drillInfo equal to it is left out. A new default
        // instance is built on every serialize call.
        if (compositeEncoder.f(descriptor) || value.drillInfo != DrillInfo2()) {
            compositeEncoder.encodeSerializableElement(descriptor, 24, ZDPreparedDrillInfoSerializer, value.drillInfo)
        }
        // Any tooltip equal to the instance built by TooltipConfig() is left out.
        if (compositeEncoder.f(descriptor) || value.tooltip != TooltipConfig()) {
            compositeEncoder.encodeSerializableElement(descriptor, 25, TooltipConfig.serializer(), value.tooltip)
        }
        if (compositeEncoder.f(descriptor) || value.anomaly != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 26, AnomalyConfigSerializer, value.anomaly)
        }
        if (compositeEncoder.f(descriptor) || value.specialProperties != PreparedChartSpecialProperties()) {
            compositeEncoder.encodeSerializableElement(descriptor, 27, PreparedChartSpecialPropertiesSerializer, value.specialProperties)
        }
        // The plotOptions default has both stacking and line set to null. Setting either one makes
        // the value differ, and element 28 is written.
        if (compositeEncoder.f(descriptor) || value.plotOptions != ChartPlotOptions(
                stacking = null, line = null
            )) {
            compositeEncoder.encodeSerializableElement(descriptor, 28, PreparedChartPlotOptionsSerializer, value.plotOptions)
        }
        if (compositeEncoder.f(descriptor) || value.columns != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 29, PreparedChartInput._childSerializers[29].value, value.columns)
        }
        // Only null is the default here, so a colorAxisDataIndex of 0 is still written.
        if (compositeEncoder.f(descriptor) || value.colorAxisDataIndex != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 30, IntSerializer, value.colorAxisDataIndex)
        }
        if (compositeEncoder.f(descriptor) || value.showAxisScaleChangeOption != true) {
            compositeEncoder.encodeBooleanElement(descriptor, 31, value.showAxisScaleChangeOption)
        }
        if (compositeEncoder.f(descriptor) || value.ringTotal != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 32, RingTotalPropertiesSerializer, value.ringTotal)
        }
        if (compositeEncoder.f(descriptor) || value.colorPalette != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 33, WebColorPaletteSerializer, value.colorPalette)
        }
        if (compositeEncoder.f(descriptor) || value.colorList != null) {
            // colorList uses the nullable form of its _childSerializers entry, and its default is
            // null rather than an empty list. An empty but non-null colorList is therefore
            // written.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 34, PreparedChartInput._childSerializers[34].value, value.colorList)
        }
        // The common default is CommonWidgetData built with viewInfo = null. Its other constructor
        // arguments take whatever defaults that class declares, so a change there changes what is
        // omitted here.
        if (compositeEncoder.f(descriptor) || value.common != CommonWidgetData(viewInfo = null)) {
            compositeEncoder.encodeSerializableElement(descriptor, 35, ZDPreparedCommonViewPropertiesSerializer, value.common)
        }
        // Closes the structure after the last element, index 35.
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * PreparedChartInput has no type parameters, so this returns an empty array of serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
