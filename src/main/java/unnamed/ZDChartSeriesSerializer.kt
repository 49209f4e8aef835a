/*
 * Reads and writes ZDChartSeries with kotlinx.serialization as a structure of 37 named elements,
 * one per chart-series property, each addressed by a fixed index. The descriptor fixes the names,
 * the order and which elements are optional. childSerializers lists the serializer for each index
 * in that same order, and deserialize and serialize both walk those indices. Decoding fills locals
 * and records which indices arrived in two bit masks, which go to the ZDChartSeries constructor
 * along with the values. Encoding always writes the required name, and writes every other element
 * only when it differs from its default or the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * As a singleton, one descriptor instance is shared by every encode and decode.
 * GeneratedSerializer adds childSerializers and typeParametersSerializers for formats that inspect
 * element types.
 */
object ZDChartSeriesSerializer : GeneratedSerializer<ZDChartSeries> {
    /**
     * Sizes the descriptor for 37 elements, matching the 37 addElement calls below. Each call's
     * position becomes that element's index, and the index-based calls in childSerializers,
     * deserialize and serialize all depend on it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.report.modals.ZDChartSeries", this, 37).apply {
        // name is the only element marked required (false); the other 36 are optional and may be
        // missing from input.
        addElement("name", false)
        addElement("data", true)
        addElement("index", true)
        addElement("chartType", true)
        addElement("yAxisColumnOrder", true)
        addElement("yIndex", true)
        addElement("customColor", true)
        addElement("seriesColor", true)
        addElement("isForecastSeries", true)
        addElement("isNullSeries", true)
        addElement("colorIndex", true)
        addElement("dashStyle", true)
        addElement("zIndex", true)
        addElement("plotIndex", true)
        addElement("filterValue", true)
        addElement("seriesFactor", true)
        addElement("thresholdLabels", true)
        addElement("thresholdLabel", true)
        addElement("sizeIndex", true)
        addElement("valueFormat", true)
        addElement("dataLabelIndices", true)
        addElement("dataLabelFormat", true)
        addElement("dataLabelFormats", true)
        addElement("isDataLabelEnabled", true)
        addElement("priorForecastTime", true)
        addElement("yAxisFormats", true)
        addElement("tooltipIndex", true)
        addElement("datasetMetadata", true)
        addElement("isTrendSeries", true)
        addElement("plotOptions", true)
        addElement("seriesRole", true)
        addElement("parentSeriesIndex", true)
        // Indices 32 to 36 lie past bit 31, so deserialize tracks them in the second mask, seen1.
        addElement("forecastSeriesIndex", true)
        addElement("forecastConfidenceSeriesIndex", true)
        addElement("trendLineSeriesIndex", true)
        addElement("trendLineLowerConfidenceSeriesIndex", true)
        addElement("trendLineUpperConfidenceSeriesIndex", true)
    }
    /**
     * Serializers are listed in descriptor index order, so entry k serves element k; reordering
     * either list would give an element the wrong serializer. Nullable variants match the elements
     * that accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Shared lazily built serializers from ZDChartSeries, indexed by element index. Only slots
        // 1, 3, 4, 16, 20, 22, 25 and 30 are read, here and in deserialize and serialize.
        val lazySerializers = ZDChartSeries.lazyChildSerializers
        val stringSerializer = String.serializer()
        val intSerializer = Int.serializer()
        val booleanSerializer = Boolean.serializer()
        val cellValueSerializer = JsonCellValueSerializer
        val formatSerializer = ZDValueFormatSerializer
        // For example, position 0 is the plain String serializer for the required name, position 2
        // is the non-null Int for index, position 5 is the nullable Int for yIndex, and position
        // 24 is a nullable Long for priorForecastTime.
        return arrayOf(stringSerializer, lazySerializers[1].value, intSerializer, lazySerializers[3].value, lazySerializers[4].value,
            intSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, booleanSerializer, booleanSerializer,
            intSerializer.nullable, stringSerializer, intSerializer.nullable, intSerializer.nullable, cellValueSerializer,
            cellValueSerializer, lazySerializers[16].value, stringSerializer, intSerializer.nullable, formatSerializer.nullable,
            lazySerializers[20].value, formatSerializer.nullable, lazySerializers[22].value, booleanSerializer,
            Long.serializer().nullable, lazySerializers[25].value, intSerializer.nullable, cellValueSerializer, booleanSerializer,
            ZDSeriesPlotOptionsSerializer, lazySerializers[30].value, intSerializer.nullable, intSerializer.nullable,
            intSerializer.nullable, intSerializer.nullable, intSerializer.nullable, intSerializer.nullable)
    }
    /**
     * Takes elements in whatever order the decoder yields them until it signals the end with -1,
     * then builds the object in one constructor call.
     */
    override fun deserialize(decoder: Decoder): ZDChartSeries {
        val desc = descriptor
        // All element reads go through this composite decoder, which is bound to the same
        // descriptor.
        val input = decoder.beginStructure(desc)
        val lazySerializers = ZDChartSeries.lazyChildSerializers
        // Each local starts at null, 0 or false. An element absent from input leaves that
        // placeholder in place, and its bit stays clear in the masks.
        var name: String? = null; var data: List<Any?>? = null; var index = 0
        var chartType: VisualType? = null; var yAxisColumnOrder: List<Any?>? = null; var yIndex: Int? = null
        var customColor: String? = null; var seriesColor: String? = null
        var isForecastSeries = false; var isNullSeries = false; var colorIndex: Int? = null
        var dashStyle: String? = null; var zIndex: Int? = null; var plotIndex: Int? = null
        var filterValue: JsonCellValue? = null; var seriesFactor: JsonCellValue? = null
        var thresholdLabels: List<Any?>? = null; var thresholdLabel: String? = null; var sizeIndex: Int? = null
        var valueFormat: ValueFormat? = null; var dataLabelIndices: List<Any?>? = null
        var dataLabelFormat: ValueFormat? = null; var dataLabelFormats: List<Any?>? = null
        var isDataLabelEnabled = false; var priorForecastTime: Long? = null; var yAxisFormats: List<Any?>? = null
        var tooltipIndex: Int? = null; var datasetMetadata: JsonCellValue? = null; var isTrendSeries = false
        var plotOptions: ZDSeriesPlotOptions? = null; var seriesRole: SeriesRole? = null
        var parentSeriesIndex: Int? = null; var forecastSeriesIndex: Int? = null
        var forecastConfidenceSeriesIndex: Int? = null; var trendLineSeriesIndex: Int? = null
        var trendLineLowerConfidenceSeriesIndex: Int? = null; var trendLineUpperConfidenceSeriesIndex: Int? = null
        // bit masks of the elements read (0..31 and 32..36), so the constructor can fill in defaults
        var seen0 = 0; var seen1 = 0; var i = 1
        // Loops until the -1 from decodeElementIndex sets i to 0; i serves only as a loop flag.
        while (i != 0) {
            // Returns the next element's descriptor index. Any value other than -1 or 0 to 36
            // reaches the else branch and throws UnknownFieldException with that value.
            val n = input.decodeElementIndex(desc)
            when (n) {
                -1 -> i = 0
                // The bit for element k is 1 shl k. For example, input holding only name and index
                // sets seen0 to 0x1 or 0x4 = 0x5 and leaves seen1 at 0.
                0 -> { name = input.decodeStringElement(desc, 0); seen0 = seen0 or 0x1 }
                // The current value is passed as previousValue, and if a key repeats, the variable
                // keeps the result of the later decode. The cast narrows the lazy serializer's
                // untyped result.
                1 -> { data = input.decodeSerializableElement(desc, 1, lazySerializers[1].value, data) as List<Any?>; seen0 = seen0 or 0x2 }
                2 -> { index = input.decodeIntElement(desc, 2); seen0 = seen0 or 0x4 }
                3 -> { chartType = input.decodeSerializableElement(desc, 3, lazySerializers[3].value, chartType) as VisualType; seen0 = seen0 or 0x8 }
                4 -> { yAxisColumnOrder = input.decodeSerializableElement(desc, 4, lazySerializers[4].value, yAxisColumnOrder) as List<Any?>; seen0 = seen0 or 0x10 }
                // Nullable elements accept an explicit null in input, and that still sets the bit,
                // so a present null differs from an absent element.
                5 -> { yIndex = input.decodeNullableSerializableElement(desc, 5, Int.serializer(), yIndex); seen0 = seen0 or 0x20 }
                6 -> { customColor = input.decodeNullableSerializableElement(desc, 6, String.serializer(), customColor); seen0 = seen0 or 0x40 }
                7 -> { seriesColor = input.decodeNullableSerializableElement(desc, 7, String.serializer(), seriesColor); seen0 = seen0 or 0x80 }
                8 -> { isForecastSeries = input.decodeBooleanElement(desc, 8); seen0 = seen0 or 0x100 }
                9 -> { isNullSeries = input.decodeBooleanElement(desc, 9); seen0 = seen0 or 0x200 }
                10 -> { colorIndex = input.decodeNullableSerializableElement(desc, 10, Int.serializer(), colorIndex); seen0 = seen0 or 0x400 }
                // dashStyle and thresholdLabel are read as non-null strings, unlike the color
                // strings at 6 and 7.
                11 -> { dashStyle = input.decodeStringElement(desc, 11); seen0 = seen0 or 0x800 }
                12 -> { zIndex = input.decodeNullableSerializableElement(desc, 12, Int.serializer(), zIndex); seen0 = seen0 or 0x1000 }
                13 -> { plotIndex = input.decodeNullableSerializableElement(desc, 13, Int.serializer(), plotIndex); seen0 = seen0 or 0x2000 }
                // JsonCellValue elements use the non-null serializer, as childSerializers does at
                // positions 14, 15 and 27.
                14 -> { filterValue = input.decodeSerializableElement(desc, 14, JsonCellValueSerializer, filterValue); seen0 = seen0 or 0x4000 }
                15 -> { seriesFactor = input.decodeSerializableElement(desc, 15, JsonCellValueSerializer, seriesFactor); seen0 = seen0 or 0x8000 }
                16 -> { thresholdLabels = input.decodeSerializableElement(desc, 16, lazySerializers[16].value, thresholdLabels) as List<Any?>; seen0 = seen0 or 0x10000 }
                17 -> { thresholdLabel = input.decodeStringElement(desc, 17); seen0 = seen0 or 0x20000 }
                18 -> { sizeIndex = input.decodeNullableSerializableElement(desc, 18, Int.serializer(), sizeIndex); seen0 = seen0 or 0x40000 }
                19 -> { valueFormat = input.decodeNullableSerializableElement(desc, 19, ZDValueFormatSerializer, valueFormat); seen0 = seen0 or 0x80000 }
                20 -> { dataLabelIndices = input.decodeSerializableElement(desc, 20, lazySerializers[20].value, dataLabelIndices) as List<Any?>; seen0 = seen0 or 0x100000 }
                21 -> { dataLabelFormat = input.decodeNullableSerializableElement(desc, 21, ZDValueFormatSerializer, dataLabelFormat); seen0 = seen0 or 0x200000 }
                22 -> { dataLabelFormats = input.decodeSerializableElement(desc, 22, lazySerializers[22].value, dataLabelFormats) as List<Any?>; seen0 = seen0 or 0x400000 }
                23 -> { isDataLabelEnabled = input.decodeBooleanElement(desc, 23); seen0 = seen0 or 0x800000 }
                24 -> { priorForecastTime = input.decodeNullableSerializableElement(desc, 24, Long.serializer(), priorForecastTime); seen0 = seen0 or 0x1000000 }
                25 -> { yAxisFormats = input.decodeSerializableElement(desc, 25, lazySerializers[25].value, yAxisFormats) as List<Any?>; seen0 = seen0 or 0x2000000 }
                26 -> { tooltipIndex = input.decodeNullableSerializableElement(desc, 26, Int.serializer(), tooltipIndex); seen0 = seen0 or 0x4000000 }
                27 -> { datasetMetadata = input.decodeSerializableElement(desc, 27, JsonCellValueSerializer, datasetMetadata); seen0 = seen0 or 0x8000000 }
                28 -> { isTrendSeries = input.decodeBooleanElement(desc, 28); seen0 = seen0 or 0x10000000 }
                29 -> { plotOptions = input.decodeSerializableElement(desc, 29, ZDSeriesPlotOptionsSerializer, plotOptions); seen0 = seen0 or 0x20000000 }
                30 -> { seriesRole = input.decodeSerializableElement(desc, 30, lazySerializers[30].value, seriesRole) as SeriesRole; seen0 = seen0 or 0x40000000 }
                // Bit 31 is the sign bit: Int.MIN_VALUE is 1 shl 31, so a seen0 with all 32
                // elements read equals -1.
                31 -> { parentSeriesIndex = input.decodeNullableSerializableElement(desc, 31, Int.serializer(), parentSeriesIndex); seen0 = seen0 or Int.MIN_VALUE }
                // Indices 32 to 36 map to seen1 bit 1 shl (k - 32); for example,
                // trendLineSeriesIndex at 34 sets 0x4.
                32 -> { forecastSeriesIndex = input.decodeNullableSerializableElement(desc, 32, Int.serializer(), forecastSeriesIndex); seen1 = seen1 or 0x1 }
                33 -> { forecastConfidenceSeriesIndex = input.decodeNullableSerializableElement(desc, 33, Int.serializer(), forecastConfidenceSeriesIndex); seen1 = seen1 or 0x2 }
                34 -> { trendLineSeriesIndex = input.decodeNullableSerializableElement(desc, 34, Int.serializer(), trendLineSeriesIndex); seen1 = seen1 or 0x4 }
                35 -> { trendLineLowerConfidenceSeriesIndex = input.decodeNullableSerializableElement(desc, 35, Int.serializer(), trendLineLowerConfidenceSeriesIndex); seen1 = seen1 or 0x8 }
                36 -> { trendLineUpperConfidenceSeriesIndex = input.decodeNullableSerializableElement(desc, 36, Int.serializer(), trendLineUpperConfidenceSeriesIndex); seen1 = seen1 or 0x10 }
                else -> throw UnknownFieldException(n)
            }
        }
        // Pairs with beginStructure and runs only once the loop has seen -1.
        input.endStructure(desc)
        // The masks come first, then the values in element index order from 0 to 36.
        return ZDChartSeries(seen0, seen1, name, data, index, chartType, yAxisColumnOrder, yIndex, customColor, seriesColor,
            isForecastSeries, isNullSeries, colorIndex, dashStyle, zIndex, plotIndex, filterValue, seriesFactor,
            thresholdLabels, thresholdLabel, sizeIndex, valueFormat, dataLabelIndices, dataLabelFormat, dataLabelFormats,
            isDataLabelEnabled, priorForecastTime, yAxisFormats, tooltipIndex, datasetMetadata, isTrendSeries, plotOptions,
            seriesRole, parentSeriesIndex, forecastSeriesIndex, forecastConfidenceSeriesIndex, trendLineSeriesIndex,
            trendLineLowerConfidenceSeriesIndex, trendLineUpperConfidenceSeriesIndex)
    }
    /**
     * Writes elements in index order inside one composite structure, mirroring deserialize.
     */
    override fun serialize(encoder: Encoder, value: ZDChartSeries) {
        val desc = descriptor
        val output = encoder.beginStructure(desc); val lazySerializers = ZDChartSeries.lazyChildSerializers
        // name is required, so it is written unconditionally.
        output.encodeStringElement(desc, 0, value.name)
        // Every optional element follows this pattern: it is written when
        // shouldEncodeElementDefault asks for defaults or when the value differs from the default
        // in the comparison. For example, with defaults off, an empty data list is skipped while a
        // one-item list is written.
        if (output.shouldEncodeElementDefault(desc, 1) || value.data != emptyList<Any?>())
            // The unchecked cast lets the star-typed lazy serializer accept the list value.
            output.encodeSerializableElement(desc, 1, lazySerializers[1].value as KSerializer<Any?>, value.data)
        // With defaults off, an index of 0 is omitted and an index of 3 is written.
        if (output.shouldEncodeElementDefault(desc, 2) || value.index != 0)
            output.encodeIntElement(desc, 2, value.index)
        // chartType treats VisualType.None as its default.
        if (output.shouldEncodeElementDefault(desc, 3) || value.chartType != VisualType.None)
            output.encodeSerializableElement(desc, 3, lazySerializers[3].value as KSerializer<Any?>, value.chartType)
        if (output.shouldEncodeElementDefault(desc, 4) || value.yAxisColumnOrder != emptyList<Any?>())
            output.encodeSerializableElement(desc, 4, lazySerializers[4].value as KSerializer<Any?>, value.yAxisColumnOrder)
        if (output.shouldEncodeElementDefault(desc, 5) || value.yIndex != null)
            output.encodeNullableSerializableElement(desc, 5, Int.serializer(), value.yIndex)
        if (output.shouldEncodeElementDefault(desc, 6) || value.customColor != null)
            output.encodeNullableSerializableElement(desc, 6, String.serializer(), value.customColor)
        if (output.shouldEncodeElementDefault(desc, 7) || value.seriesColor != null)
            output.encodeNullableSerializableElement(desc, 7, String.serializer(), value.seriesColor)
        // Booleans default to false, so only true is written unless defaults are requested.
        if (output.shouldEncodeElementDefault(desc, 8) || value.isForecastSeries)
            output.encodeBooleanElement(desc, 8, value.isForecastSeries)
        if (output.shouldEncodeElementDefault(desc, 9) || value.isNullSeries)
            output.encodeBooleanElement(desc, 9, value.isNullSeries)
        if (output.shouldEncodeElementDefault(desc, 10) || value.colorIndex != null)
            output.encodeNullableSerializableElement(desc, 10, Int.serializer(), value.colorIndex)
        if (output.shouldEncodeElementDefault(desc, 11) || value.dashStyle != "")
            output.encodeStringElement(desc, 11, value.dashStyle)
        if (output.shouldEncodeElementDefault(desc, 12) || value.zIndex != null)
            output.encodeNullableSerializableElement(desc, 12, Int.serializer(), value.zIndex)
        if (output.shouldEncodeElementDefault(desc, 13) || value.plotIndex != null)
            output.encodeNullableSerializableElement(desc, 13, Int.serializer(), value.plotIndex)
        // JsonCellValue elements treat JsonCellValue.NULL as the default, so a NULL filterValue is
        // omitted unless defaults are requested.
        if (output.shouldEncodeElementDefault(desc, 14) || value.filterValue != JsonCellValue.NULL)
            output.encodeSerializableElement(desc, 14, JsonCellValueSerializer, value.filterValue)
        if (output.shouldEncodeElementDefault(desc, 15) || value.seriesFactor != JsonCellValue.NULL)
            output.encodeSerializableElement(desc, 15, JsonCellValueSerializer, value.seriesFactor)
        if (output.shouldEncodeElementDefault(desc, 16) || value.thresholdLabels != emptyList<Any?>())
            output.encodeSerializableElement(desc, 16, lazySerializers[16].value as KSerializer<Any?>, value.thresholdLabels)
        if (output.shouldEncodeElementDefault(desc, 17) || value.thresholdLabel != "")
            output.encodeStringElement(desc, 17, value.thresholdLabel)
        if (output.shouldEncodeElementDefault(desc, 18) || value.sizeIndex != null)
            output.encodeNullableSerializableElement(desc, 18, Int.serializer(), value.sizeIndex)
        if (output.shouldEncodeElementDefault(desc, 19) || value.valueFormat != null)
            output.encodeNullableSerializableElement(desc, 19, ZDValueFormatSerializer, value.valueFormat)
        if (output.shouldEncodeElementDefault(desc, 20) || value.dataLabelIndices != emptyList<Any?>())
            output.encodeSerializableElement(desc, 20, lazySerializers[20].value as KSerializer<Any?>, value.dataLabelIndices)
        if (output.shouldEncodeElementDefault(desc, 21) || value.dataLabelFormat != null)
            output.encodeNullableSerializableElement(desc, 21, ZDValueFormatSerializer, value.dataLabelFormat)
        if (output.shouldEncodeElementDefault(desc, 22) || value.dataLabelFormats != emptyList<Any?>())
            output.encodeSerializableElement(desc, 22, lazySerializers[22].value as KSerializer<Any?>, value.dataLabelFormats)
        if (output.shouldEncodeElementDefault(desc, 23) || value.isDataLabelEnabled)
            output.encodeBooleanElement(desc, 23, value.isDataLabelEnabled)
        if (output.shouldEncodeElementDefault(desc, 24) || value.priorForecastTime != null)
            output.encodeNullableSerializableElement(desc, 24, Long.serializer(), value.priorForecastTime)
        if (output.shouldEncodeElementDefault(desc, 25) || value.yAxisFormats != emptyList<Any?>())
            output.encodeSerializableElement(desc, 25, lazySerializers[25].value as KSerializer<Any?>, value.yAxisFormats)
        if (output.shouldEncodeElementDefault(desc, 26) || value.tooltipIndex != null)
            output.encodeNullableSerializableElement(desc, 26, Int.serializer(), value.tooltipIndex)
        if (output.shouldEncodeElementDefault(desc, 27) || value.datasetMetadata != JsonCellValue.NULL)
            output.encodeSerializableElement(desc, 27, JsonCellValueSerializer, value.datasetMetadata)
        if (output.shouldEncodeElementDefault(desc, 28) || value.isTrendSeries)
            output.encodeBooleanElement(desc, 28, value.isTrendSeries)
        // Compares with a newly constructed ZDSeriesPlotOptions through equals on every call.
        if (output.shouldEncodeElementDefault(desc, 29) || value.plotOptions != ZDSeriesPlotOptions())
            output.encodeSerializableElement(desc, 29, ZDSeriesPlotOptionsSerializer, value.plotOptions)
        // seriesRole treats SeriesRoleNone as its default.
        if (output.shouldEncodeElementDefault(desc, 30) || value.seriesRole != SeriesRoleNone)
            output.encodeSerializableElement(desc, 30, lazySerializers[30].value as KSerializer<Any?>, value.seriesRole)
        if (output.shouldEncodeElementDefault(desc, 31) || value.parentSeriesIndex != null)
            output.encodeNullableSerializableElement(desc, 31, Int.serializer(), value.parentSeriesIndex)
        // The trailing index elements from 31 to 36 all default to null, so a series with none of
        // them set writes none of them.
        if (output.shouldEncodeElementDefault(desc, 32) || value.forecastSeriesIndex != null)
            output.encodeNullableSerializableElement(desc, 32, Int.serializer(), value.forecastSeriesIndex)
        if (output.shouldEncodeElementDefault(desc, 33) || value.forecastConfidenceSeriesIndex != null)
            output.encodeNullableSerializableElement(desc, 33, Int.serializer(), value.forecastConfidenceSeriesIndex)
        if (output.shouldEncodeElementDefault(desc, 34) || value.trendLineSeriesIndex != null)
            output.encodeNullableSerializableElement(desc, 34, Int.serializer(), value.trendLineSeriesIndex)
        if (output.shouldEncodeElementDefault(desc, 35) || value.trendLineLowerConfidenceSeriesIndex != null)
            output.encodeNullableSerializableElement(desc, 35, Int.serializer(), value.trendLineLowerConfidenceSeriesIndex)
        if (output.shouldEncodeElementDefault(desc, 36) || value.trendLineUpperConfidenceSeriesIndex != null)
            output.encodeNullableSerializableElement(desc, 36, Int.serializer(), value.trendLineUpperConfidenceSeriesIndex)
        // Closes the structure after the last element write, pairing with beginStructure.
        output.endStructure(desc)
    }
    /**
     * Returns no type-parameter serializers, so the serializer is used as for a non-generic class.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
