/*
 * Reads a chart JSON's geo data, funnel or conversion labels and colour legend into the chart
 * engine's models, as extensions on ChartJsonParser that use its getters. Each builder accepts
 * nodes that may be null and tries keys in a fixed order of fallbacks. A missing key gives a null
 * field, an empty list or a default instead of an error. spatialIdentity is not a name here;
 * spatialId turns id values into Long values for the geo builder's dependency files and spatial
 * properties.
 */
package unnamed

import java.util.Locale
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// ChartJsonParser's functions that nothing live calls (its chart builder, buildChart, reads no geo, funnel or colour
// legend details), moved unchanged out of ChartJsonParser.kt so that the widget reader compiles.

fun ChartJsonParser.buildSpatialInfo(root: JsonObject?): GeoData? {
    if (root == null) return null
    // A missing depJsonFiles array gives no dependencies and a filesCount of 0, but the GeoData is
    // still built.
    val geoFileItems = getArray(root, "depJsonFiles").orEmpty()
    // Entries that are not objects are skipped, and so are file items inside them.
    val dependencies = geoFileItems.mapNotNull { item ->
        val obj = asObject(item) ?: return@mapNotNull null
        // dependencyKey wins over key, and an entry with neither gets an empty key.
        val key = getString(obj, "dependencyKey") ?: getString(obj, "key") ?: ""
        val files = getArray(obj, "dependencyFileItems").orEmpty().mapNotNull { fileItem ->
            val fileObj = asObject(fileItem) ?: return@mapNotNull null
            // isValid defaults to true when absent, while isFetched and isFetching default to
            // false.
            GeoDependencyFileItem(
                fileName = getString(fileObj, "fileName") ?: "",
                filePath = getString(fileObj, "filePath") ?: "",
                isFetched = getBoolean(fileObj, "isFetched") ?: false,
                isFetching = getBoolean(fileObj, "isFetching") ?: false,
                isValid = getBoolean(fileObj, "isValid") ?: true,
            )
        }
        GeoDependencyFiles(
            dependencyKey = key,
            dependencyFileItems = files,
            spatialFileId = spatialId(obj["spatialFileId"]),
        )
    }
    val isGeoChart = getBoolean(root, "isGeoChart")
    val geoRole = getInteger(root, "geoRole")
    val isClientGeocode = getBoolean(root, "isClientGeocode")
    val isImgMapChart = getBoolean(root, "isImgMapChart")
    // Totals the file items over all dependencies; for example, two dependencies with 2 and 3
    // files give 5.
    val filesCount = dependencies.sumOf { it.dependencyFileItems.size }
    val filePathUri = getString(root, "filePathURI")
    // A value that is not a decimal string maps to 0L here instead of being dropped.
    val spatialDataProps = getObject(root, "SpatialDataProps")?.mapValues { spatialId(it.value) ?: 0L } ?: emptyMap()
    val unknownLocDet = getObject(root, "unknownLocDet")?.mapValues { entry ->
        val array = entry.value as? JsonArray
        // A value that is not an array is wrapped as a list of one element, so every key maps to a
        // list.
        val list = array?.toList() ?: listOf(entry.value)
        list.map { JsonElementWrapper(it) }
    } ?: emptyMap()
    val geoJsonArr = getArray(root, "geoJsonArr")?.let { toDataItems(it) }
    return GeoData(
        isGeoChart = isGeoChart,
        geoRole = geoRole,
        isClientGeocode = isClientGeocode,
        isImgMapChart = isImgMapChart,
        depJsonFiles = dependencies,
        filesCount = filesCount,
        filePathURI = filePathUri,
        spatialDataProps = spatialDataProps,
        unknownLocDet = unknownLocDet,
        geoJsonArr = geoJsonArr,
    )
}

fun ChartJsonParser.buildFunnelInfo(
    root: JsonObject?,
    chart: JsonObject?,
    config: JsonObject?,
    formatPriorityList: ArrayList<JsonObject>,
    chartType: ChartType2,
    chartProps: JsonObject?,
): ConversionData? {
    val conversionBarInfo = getObject(root, "conversionBarInfo")
    // The chart's own notes take precedence over the root's.
    val notes = getObject(chart, "notes") ?: getObject(root, "notes")
    val funnelConfig = getObject(config, "funnel")
    val barConfig = getObject(config, "bar")
    val levelMarker = getObject(barConfig, "levelMarker")
    val defaultValueDataIndex = getInteger(levelMarker, "dataindex")
    val labelMarkerIndex = formatPriorityList.lastOrNull()?.let { getInteger(it, "dataindex") }
    val notesDataIndex = getInteger(notes, "dataIndex")

    // Funnel details count as absent only when all four sources are missing.
    if (conversionBarInfo == null && notes == null && funnelConfig == null && defaultValueDataIndex == null) {
        return null
    }

    val isConversionBar = chartType == ChartType2.ConversionBar
    val isFunnel = chartType == ChartType2.Funnel
    // A ConversionBar type wins first; otherwise a Funnel type or any funnel config gives
    // DefaultKind, and everything else gives FunnelKind.
    val mode = when {
        isConversionBar -> ConversionBarKind
        isFunnel || funnelConfig != null -> DefaultKind
        else -> FunnelKind
    }

    // Tries the conversionRate keys first, then the HTML of the first chart value or block value
    // with tags stripped, and ends at an empty string.
    val textRaw = getString(conversionBarInfo, "conversionRate")
        ?: getString(notes, "conversionRate")
        ?: getArray(notes, "chartValues")?.firstOrNull()?.let { asObject(it) }
            ?.let { getStringValue(it, "htmlEl") }?.let { stripHtml(it) }
        ?: getArray(notes, "blockValues")?.firstOrNull()?.let { asObject(it) }
            ?.let { getStringValue(it, "htmlEl") }?.let { stripHtml(it) }
        ?: ""

    val styleProps = getObject(chartProps, "propSet")
    val prefixNode = getObject(getObject(styleProps, "funnel.conversion.label"), "static")
    // The static label gets a trailing space, so "Rate" becomes "Rate ".
    val prefixLabel = getString(prefixNode, "zdbs")?.let { "$it " }
    val prefix = getString(conversionBarInfo, "prefix")
        ?: getString(notes, "conversionPrefix")
        ?: prefixLabel
        ?: ""
    // Strips that label off the front of the rate; with the label "Rate ", the text "Rate 45%"
    // becomes "45%".
    val rateText = if (prefixLabel != null && textRaw.isNotEmpty()) textRaw.removePrefix(prefixLabel) else textRaw

    val arrowFont = getArray(getObject(getObject(styleProps, "funnel.conversion.font"), "static"), "zdbf")
    // Entry 0 of the zdbf font array is read as the font family and entry 2 as the colour.
    val arrowFontFamily = arrowFont?.getOrNull(0)?.let { asString(it) }
    val arrowFontColor = arrowFont?.getOrNull(2)?.let { asString(it) }
    val horizontalFormat = getString(funnelConfig, "conversionArrowFont")

    val shapeColor = getString(getObject(getObject(funnelConfig, "datalabels"), "innerLabel"), "fontColor")

    // The notes' conversionIndices are used only when conversionBarInfo gives an empty list.
    val indices = getIntegerList(conversionBarInfo, "indices").ifEmpty {
        getIntegerList(notes, "conversionIndices")
    }
    val conversionValue = getString(conversionBarInfo, "labelMode")
        ?: getString(notes, "conversionLabelMode")
        ?: ""
    // The value format and labelMarkerIndex both come from the last entry of formatPriorityList.
    val formatDestructured = buildFormat(formatPriorityList.lastOrNull(), FormatTarget.VALUE)
    val conversionMode = getInteger(conversionBarInfo, "conversionMode")
        ?: getInteger(funnelConfig, "conversionMode")
    val labelValue = getInteger(funnelConfig, "conversionLabelValue")

    return ConversionData(
        indices,
        prefix,
        conversionValue,
        formatDestructured,
        rateText,
        conversionMode,
        labelValue,
        notesDataIndex,
        labelMarkerIndex,
        defaultValueDataIndex,
        arrowFontFamily,
        arrowFontColor,
        horizontalFormat,
        shapeColor,
        mode,
    )
}

fun ChartJsonParser.buildLegend(root: JsonObject?): NumberLegend? {
    val legend = getObject(root, "legend")
    val colorAxis = getObject(legend, "colorAxis")
    val colorBand = getObject(legend, "colorBand")
    // colorAxis is preferred over colorBand, and with neither there is no legend.
    val node = colorAxis ?: colorBand ?: return null

    // When colorAxis has no type, the colorBand's type is used.
    val rawType = getString(node, "type") ?: getString(colorBand, "type")
    val typeValue = rawType?.lowercase(Locale.ROOT)
    // Matching is case-insensitive. A missing type, or any type on a colorBand-only legend, falls
    // back to DiscreteKind. CustomKind keeps the raw casing.
    val viewtype = when {
        typeValue == "continuous" -> ContinuousKind
        typeValue == "discrete" -> DiscreteKind
        rawType == null -> DiscreteKind
        colorAxis == null -> DiscreteKind
        else -> CustomKind(rawType)
    }

    val columnWiseHeaderPrimitives = getArray(node, "stops")?.let { toDataItems(it) } ?: emptyList()
    // ranges is read before the singular range.
    val headerPrimitives = getArray(node, "ranges")?.let { toDataItems(it) }
        ?: getArray(node, "range")?.let { toDataItems(it) }
        ?: emptyList()

    val labels = getArray(node, "labels")
        ?.mapNotNull { asString(it) }
        ?: emptyList()

    return NumberLegend(
        viewtype = viewtype,
        columnWiseHeaderPrimitives = columnWiseHeaderPrimitives,
        headerPrimitives = headerPrimitives,
        labels = labels,
    )
}

/**
 * Case-insensitive, so null and any unknown value give HeightSetting.
 */
fun ChartJsonParser.resolveLayoutMode(value: String?): LayoutMode = when (value?.lowercase(Locale.ROOT)) {
    "width" -> WidthSetting
    "none" -> NoneSetting
    else -> HeightSetting
}

private fun ChartJsonParser.spatialId(value: JsonElement?): Long? {
    // Only a JSON primitive whose text parses as a base-10 Long gives an id; anything else gives
    // null.
    val primitive = value as? JsonPrimitive ?: return null
    return asString(primitive)?.toLongOrNull(10)
}
