package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * Reads image and bullet widget settings out of a parsed view JSON map.
 *
 *  - [getMap]/[getString]/[getInt]/[getBoolean] read single values out of
 *    the raw maps
 *  - the builders ([buildImageWidget], [buildBulletWidget]) assemble the
 *    widget models from those values
 */
object WidgetConfigReader {

    /**
     * Searches the view's metadata columns for a column whose ordinal carries
     * an `AssImgIndex` and returns that ordinal's `format` map.
     */
    fun findImageFormat(map: Map<String, Any?>): Map<String, Any?>? {
        val metadata = map["metadata"] as? Map<String, Any?>
        val columns = metadata?.get("columns") as? List<Any?> ?: return null

        for (col in columns) {
            val colMap = col as? Map<String, Any?>
            val ordinal = colMap?.get("ordinal") as? Map<String, Any?>
            // Columns whose ordinal has an AssImgIndex but no format map are skipped, and the
            // search continues.
            if (ordinal?.get("AssImgIndex") != null) {
                val format = ordinal["format"] as? Map<String, Any?>
                if (format != null) return format
            }
        }
        return null
    }

    /** Reads a boolean flag out of a config map (absent or malformed reads as false). */
    fun getBoolean(key: String, map: Map<String, Any?>?): Boolean =
        map?.get(key)?.toString()?.toBoolean() ?: false

    /** Reads an integer value, defaulting to 32 when absent or not numeric. */
    fun getInt(key: String, map: Map<String, Any?>?): Int =
        map?.get(key)?.toString()?.toDoubleOrNull()?.toInt() ?: 32

    /** The Image widget (LAYOUT 7/8/9) config, or null when the layout isn't an image type or nothing is configured. */
    fun buildImageWidget(map: Map<String, Any?>): WidgetImageConfig? {
        // 1M. Only build if layout is Image/Scale Image/Single Image
        val layoutId = StringBuilderUtils.parseIntValue("LAYOUT", map)
        // A missing or non-image layout yields no image widget before any config is read.
        if (layoutId == null || layoutId !in listOf(7, 8, 9)) return null

        val props = getMap("widgetConfigProps", map)
        val keyValues = props?.get("ZAWidgetKeyValue") as? List<Any?>
        // Unlike getWidgetKeyValue, entries with a blank val are skipped, so a later non-blank
        // entry can supply the position.
        val imgPosition = keyValues
            ?.filterIsInstance<Map<String, Any?>>()
            ?.firstOrNull { it["key"] == "widget.imgPosition" && (it["val"] as? String)?.isNotBlank() == true }
            ?.get("val") as? String

        // Values are trimmed and lowercased, so " Top " matches. "2", "center", blank or absent
        // values all give the center position.
        val position = when (imgPosition?.trim()?.lowercase()) {
            "top", "1" -> ImagePositionTop
            "right", "3" -> ImagePositionRight
            "bottom", "4" -> BottomImagePosition
            else -> CenterImagePosition
        }

        // Find Y-axis format for width/height/userDefImgSize.
        val yAxis = findYAxis(map)
        // FORMAT_IN_TABLE wins over DEFAULT. Both are null when there is no Y-axis entry.
        val imgConfig = yAxis?.let { getMap("FORMAT_IN_TABLE", it) }
            ?: yAxis?.let { getMap("DEFAULT", it) }

        // urlImgAssObj/ASSOCIATEIMGPROPS come from the DEFAULT entry when it
        // holds an urlImgAssObj map, else from the format found above.
        val assocPropsSource = yAxis?.let { getMap("DEFAULT", it) }
            ?.takeIf { it["urlImgAssObj"] is Map<*, *> }
            ?: imgConfig

        // When this is null, width and height read as 32 and userDefImgSize as false.
        val formatDetails = imgConfig?.let { getMap("image", it) }

        // The dfsId is read regardless of the URL settings below.
        var dfsId = (getWidgetKeyValue("DFSID", map)
            ?: getWidgetKeyValue("dfsId", map)
            ?: getVariableValue("DFSID", map)
            ?: getVariableValue("dfsId", map))
            ?.takeIf { it.isNotBlank() }

        // Priority 1: Explicit imagesrc (widget key value or VARIABLES VALUE).
        val imgSource = getWidgetKeyValue("imagesrc", map)
            ?: getVariableValue("imagesrc", map)

        // An explicit image source wins over associated, Y-axis and dfsId sources. The dfsId is
        // still carried along.
        if (!imgSource.isNullOrBlank()) {
            return WidgetImageConfig(
                source = DirectUrl(imgSource),
                position = position,
                width = getInt("width", formatDetails),
                height = getInt("height", formatDetails),
                userDefImgSize = getBoolean("userDefImgSize", formatDetails),
                dfsId = dfsId
            )
        }

        // Priority 2: urlImgAssObj — the URL held by the associated column's
        // cell in DATA.
        if (assocPropsSource != null) {
            val urlImgAssObj = getMap("urlImgAssObj", assocPropsSource)
            val assocProps = urlImgAssObj?.let { getMap("ASSOCIATEIMGPROPS", it) }
            val assocColSource = getMap("urlImgAssObj", assocPropsSource)
            val assocColId = assocColSource?.let { getString("ASSOCIATEIMGCOLID", it) }
            val bindingFormat = findImageFormat(map)
            // Any one flag makes the width automatic. The isFalseFlag checks only count an
            // explicit "false", so an absent userDefImgSize leaves the width as it is.
            val isAutoWidth = getBoolean("auto", assocProps) ||
                getBoolean("isAuto", assocProps) ||
                isFalseFlag("userDefImgSize", assocProps) ||
                isFalseFlag("isUserDefImg", assocProps) ||
                getBoolean("isAuto", bindingFormat) ||
                isFalseFlag("isUserDefImg", bindingFormat)

            val previewUrl = assocColId
                ?.takeIf { it.isNotBlank() }
                ?.let { associatedColumnValue(map, it) }

            // A blank or missing preview URL falls through to the Y-axis URL and dfsId paths, even
            // when associated props exist.
            if (!previewUrl.isNullOrBlank()) {
                return WidgetImageConfig(
                    source = AssociatedImageSource(previewUrl),
                    position = positionFromImgPos(assocProps)
                        ?: positionFromImgPos(bindingFormat)
                        ?: CenterImagePosition,
                    width = getInt("width", assocProps),
                    height = getInt("height", assocProps),
                    userDefImgSize = getBoolean("userDefImgSize", assocProps),
                    usesOriginalSize = isAutoWidth,
                    dfsId = dfsId
                )
            }
        }

        // Priority 3: per-value "displayed as URL" chart — the Y-axis value
        // holds the image URL itself.
        val valueType = imgConfig?.get("type") as? String
        val displayUrlFlag = imgConfig?.get("displayURLAs")?.toString()?.toIntOrNull()
        // This is the same condition imageLabel applies: type "URL" plus either an image block or
        // displayURLAs 1.
        val isExplicitValueUrl = valueType == "URL" && (formatDetails != null || displayUrlFlag == 1)

        // getYAxisLabel falls back to the first DATA value when YAXIS_LABEL is absent.
        val yAxisUrl = if (isExplicitValueUrl) getYAxisLabel(map) else null

        if (!yAxisUrl.isNullOrBlank()) {
            return WidgetImageConfig(
                source = DirectUrl(yAxisUrl),
                position = position,
                width = getInt("width", formatDetails),
                height = getInt("height", formatDetails),
                userDefImgSize = getBoolean("userDefImgSize", formatDetails),
                dfsId = dfsId
            )
        }

        // Priority 4: no URL at all, but a dfsId still identifies an image.
        if (dfsId != null) {
            // Here the dfsId is the source itself rather than an extra field.
            return WidgetImageConfig(
                source = DfsId(dfsId),
                position = position,
                width = getInt("width", formatDetails),
                height = getInt("height", formatDetails),
                useDefinedSize = getBoolean("userDefImgSize", formatDetails)
            )
        }

        return null // Not an image widget.
    }

    /**
     * The Bullet widget style assembled from the view map: defaults first,
     * then the widget config overrides.
     */
    fun buildBulletWidget(
        target: Double,
        accentSliceColors: ArrayList<Double>,
        map: Map<String, Any?>,
        chartBackground: ZDColor?,
        widgetBackground: ZDColor?
    ): BulletWidgetStyle {
        // Use layoutId from LAYOUT param.
        val layoutId = StringBuilderUtils.parseIntValue("LAYOUT", map) ?: 0

        // 1A. Level colors shaded from the chart background
        val colors: List<String> = if (chartBackground != null) {
            val isDarkAccent = chartBackground.isDark()
            // Six level colors, shaded most at index 0. Dark backgrounds use positive factors and
            // light ones negative, for example -24 down to -4.
            val factors = listOf(24.0, 18.0, 14.0, 10.0, 8.0, 4.0)
                .map { it * (if (isDarkAccent) 1.0 else -1.0) }
            factors.map { factor -> ColorUtils.shadeColor(chartBackground, factor, false) }
                .map { it.toHexString() }
        } else {
            // colorAt indexes 0..5, so this list must keep exactly six entries.
            listOf("#05B6B9", "#06CDD1", "#1FE4E8", "#66EBEE", "#A0F4F6", "#C5F8F9")
        }

        // 1B. Background color
        var widgetBg = widgetBackground
        // An explicit widget background wins. If both backgrounds are null, font and label colors
        // start as null.
        if (widgetBg == null) {
            // Default: derived from the chart background
            widgetBg = chartBackground?.let { ShapeRenderer.classify(it) }
        }

        // 1C. Default label alignment
        val labelAlignment = HorizontalAlignment.Center

        // 1D. Legend color
        val legendColor = chartBackground?.let { c ->
            if (c.toHexString().equals("#202020", ignoreCase = true) ||
                c.toHexString().equals("#FFFFFF", ignoreCase = true)
            ) {
                // These two backgrounds get a fixed blue instead of a shaded color.
                ZDColor(71, 129, 180) // #4781B4
            } else {
                val factor = if (c.isDark()) 35.0 else -35.0
                ColorUtils.shadeColor(c, factor, false)
            }
        } ?: ZDColor(71, 129, 180)

        // 1E. Target marker color
        val targetMarkerColor = chartBackground?.let { c ->
            val factor = if (c.isDark()) 35.0 else -35.0
            ColorUtils.shadeColor(c, factor, false)
        } ?: ZDColor(255, 0, 20)

        // 1F. Determine target label suffix
        var vudData = WidgetVUDData(isVUDAllowed = true, paramString = "")
        val widgetConfigProps = getMap("widgetConfigProps", map)
        val zaConfigs = widgetConfigProps?.get("ZAWidgetConfig") as? List<Map<String, Any?>>

        var targetType = ""
        if (zaConfigs != null) {
            for (entryMap in zaConfigs) {
                val cinfo = entryMap["CINFOKEY"] as? String
                val position = entryMap["POSITION"] as? String
                val positionKey = entryMap["POSITIONKEY"] as? String
                val value = entryMap["VALUE"] as? String

                // The loop does not stop at a match, so the last matching entry decides
                // targetType. A missing VALUE reads as "".
                if (cinfo == "SHOWVALUEAS" && position == "LEGEND" && positionKey == "OPERATION") {
                    targetType = value ?: ""
                }
            }
        }

        // For CONSTANT targets VUD is disallowed and the suffix keeps its initial "".
        if (targetType != "CONSTANT") {
            val zacf = map["ZAF"] as? Map<String, Any?>
            val zacfInfo = zacf?.get("zacf") as? Map<String, Any?>

            var yAxisColId = ""
            var yAxisDateFormat = ""

            if (zacfInfo != null) {
                for (colId in zacfInfo.keys) {
                    val colEntry = zacfInfo[colId] as? Map<String, Any?>
                    // Every YAXIS entry overwrites the previous one, so the last one in key order
                    // supplies the column id and date format.
                    if (colEntry?.get("AXISTYPE") as? String == "YAXIS") {
                        yAxisColId = colId
                        val zaCol = map["ZAViewColInst"] as? Map<String, Any?>
                        val yAxisCol = zaCol?.get("YAXIS") as? Map<String, Any?>
                        yAxisDateFormat = yAxisCol?.get("addontype") as? String ?: ""
                    }
                }
            }

            if (yAxisColId.isNotEmpty()) {
                var suffix: String? = null

                // For any other target type the suffix stays null, so vudSuffix becomes null
                // rather than "".
                if (targetType in listOf("MIN", "MAX", "LATEST", "PREVIOUS", "PERCENTOFPREV", "DIFFOFPREV")) {
                    val data = map["DATA"] as? List<Any?>
                    // The categorical date path takes the last DATA value as text, whatever its
                    // type. Otherwise the first value is used only when it is a string.
                    val dateValue = if (yAxisDateFormat.isNotEmpty() && yAxisDateFormat == "ABSDATECATEGORICAL") {
                        data?.lastOrNull()?.toString()
                    } else {
                        data?.firstOrNull() as? String
                    }

                    // A null date becomes a fixed NULL marker and an empty one stays empty.
                    // Hyphens are escaped, so "a-b" becomes "a&hyp;b".
                    val safeDate = when {
                        dateValue == null -> "&hyp;&hyp;NULL&hyp;&hyp;"
                        dateValue.isNotEmpty() -> dateValue.replace("-", "&hyp;")
                        else -> ""
                    }
                    // For example, column "c1" with date "a-b" gives "-WID-c1-P-a&hyp;b".
                    suffix = "-WID-$yAxisColId-P-$safeDate"
                }

                vudData = WidgetVUDData(isVUDAllowed = vudData.isVUDAllowed, paramString = suffix)
            }
        } else {
            vudData = WidgetVUDData(isVUDAllowed = false, paramString = vudData.paramString)
        }

        // 1G. Create slash style from chart bg
        val slashColor = chartBackground?.let {
            if (it.isDark()) {
                // Slashes are 15% white on dark backgrounds and 15% black on light ones. There is
                // no slash color without a background.
                ZDColor(red = 255, green = 255, blue = 255, alpha = 0.15)
            } else {
                ZDColor(red = 0, green = 0, blue = 0, alpha = 0.15)
            }
        }

        // 1I. Image label (for +URL layout with image value type)
        val yAxis = findYAxis(map)
        val imageLabel = imageLabel(map, yAxis)

        // 1J. Image widget (LAYOUT 7/8/9)
        val imageWidget = buildImageWidget(map)

        // Font and label colors both start as widgetBg. Level colors are filled in only at the
        // end.
        var style = BulletWidgetStyle(
            labelAlignment = labelAlignment,
            legendLabelColor = null,
            fontColor = widgetBg,
            levelColors = emptyList(),
            visibleLevelColors = emptyList(),
            backgroundColor = ZDColor.TRANSPARENT,
            legendColor = legendColor,
            targetMarkerColor = targetMarkerColor,
            borderStyle = BorderStyle2.Solid,
            labelColor = widgetBg,
            vudData = vudData,
            showDataLabels = true,
            showMinMaxLabels = false,
            showTargetLabel = false,
            annotationText = null,
            slashColor = slashColor,
            imageLabel = imageLabel,
            imageWidget = imageWidget
        )

        // 1K. Walk widgetConfigProps for overrides
        val overrideColors = LinkedHashMap<Int, String>()
        var hasLevelColors = false

        val kvArray = widgetConfigProps?.get("ZAWidgetKeyValue") as? List<Map<String, Any?>>
        val configArray = widgetConfigProps?.get("ZAWidgetConfig") as? List<Map<String, Any?>>

        if (kvArray != null) {
            for (entryMap in kvArray) {
                // Entries without a string key are skipped. Because style is copied per entry, a
                // later duplicate key overrides an earlier one.
                val key = getString("key", entryMap) ?: continue
                when (key) {
                    "chart.plot.plotoptions.bullet.targetMarker.color" -> {
                        val value = getString("val", entryMap) ?: ""
                        // An unparseable color keeps the current marker color.
                        val color = ZDColor.hexToColor(value) ?: style.targetMarkerColor
                        style = style.copy(targetMarkerColor = color)
                    }

                    "chart.plot.plotoptions.bullet.targetMarker.dashStyle" -> {
                        val value = getString("val", entryMap)
                        style = style.copy(borderStyle = BorderStyle2.fromName(value))
                    }

                    "chart.plot.plotoptions.bullet.targetMarker.label.enabled" -> {
                        val value = getString("val", entryMap)
                        // Only the exact string "true" enables the label.
                        style = style.copy(showTargetLabel = value == "true")
                    }

                    "widget.backgroundColor" -> {
                        val value = getString("val", entryMap) ?: ""
                        // An unparseable value makes the background transparent instead of keeping
                        // the previous one.
                        val color = ZDColor.hexToColor(value) ?: ZDColor.TRANSPARENT
                        style = style.copy(backgroundColor = color)
                    }

                    "widget.fontColor" -> {
                        val value = getString("val", entryMap) ?: ""
                        val color = ZDColor.hexToColor(value)
                        // The label color follows the font color only while it still equals the
                        // initial widgetBg.
                        style = style.copy(fontColor = color ?: style.fontColor)
                        // Also update labelColor while it still has its default
                        if (style.labelColor == widgetBg) {
                            style = style.copy(labelColor = style.fontColor)
                        }
                    }

                    "chart.plot.plotoptions.bullet.datalabels.show" -> {
                        val value = getString("val", entryMap)
                        style = style.copy(showDataLabels = value == "true")
                    }

                    "notes.chartValues.annotation.text" -> {
                        val value = getString("val", entryMap)
                        style = style.copy(annotationText = value)
                    }

                    "legend.colors" -> {
                        val value = getString("val", entryMap) ?: ""
                        val color = ColorParser.parseColorInt(value) ?: style.legendColor
                        style = style.copy(legendColor = color)
                    }

                    "chart.plot.plotoptions.dial.minmaxlabels.show" -> {
                        val value = getString("val", entryMap)
                        style = style.copy(showMinMaxLabels = value == "true")
                    }

                    "chart.plot.plotoptions.bullet.levelMarker.color[0]" -> {
                        // Key color[0] fills slot 5, and color[1]..color[5] fill slots 0..4. Only
                        // color[0] marks that the slot-5 color must move to the last data slot.
                        overrideColors[5] = levelColorValue(entryMap, 5, colors)
                        hasLevelColors = true
                    }
                    "chart.plot.plotoptions.bullet.levelMarker.color[1]" -> {
                        overrideColors[0] = levelColorValue(entryMap, 0, colors)
                    }
                    "chart.plot.plotoptions.bullet.levelMarker.color[2]" -> {
                        overrideColors[1] = levelColorValue(entryMap, 1, colors)
                    }
                    "chart.plot.plotoptions.bullet.levelMarker.color[3]" -> {
                        overrideColors[2] = levelColorValue(entryMap, 2, colors)
                    }
                    "chart.plot.plotoptions.bullet.levelMarker.color[4]" -> {
                        overrideColors[3] = levelColorValue(entryMap, 3, colors)
                    }
                    "chart.plot.plotoptions.bullet.levelMarker.color[5]" -> {
                        overrideColors[4] = levelColorValue(entryMap, 4, colors)
                    }
                }
            }
        }

        // 1K-legendLabelAlignment, 1K-legendLabelColor (from ZAWidgetConfig)
        if (configArray != null) {
            for (entryMap in configArray) {
                val position = getString("POSITION", entryMap) ?: ""
                val positionKey = getString("POSITIONKEY", entryMap) ?: ""

                // Only a real Boolean true counts; the string "true" does not.
                val hasProps = entryMap["hasZAWidgetProperty"] as? Boolean ?: false
                if (hasProps) {
                    val props = entryMap["ZAWidgetProperty"] as? List<LinkedHashMap<String, Any?>>
                    if (props != null) {
                        for (propMap in props) {
                            // Every property entry reapplies alignment, so the last one wins. A
                            // color of "-1" keeps the current label color.
                            if (position == "LEGEND" && positionKey == "LABEL") {
                                val textAlign = propMap["TEXTALIGN"] as? String ?: "center"
                                style = style.copy(labelAlignment = HorizontalAlignment.fromAlignment(textAlign))
                                val color = propMap["COLOR"] as? String ?: "-1"
                                if (color != "-1") {
                                    // A color that does not parse clears legendLabelColor to null.
                                    style = style.copy(legendLabelColor = ColorParser.parseColorInt(color))
                                }
                            } else if (position == "LEGEND" && positionKey == "VALUE" &&
                                layoutId == 9
                            ) {
                                val color = propMap["COLOR"] as? String ?: "-1"
                                if (color != "-1") {
                                    val parsed = ColorParser.parseColorInt(color)
                                    style = style.copy(labelColor = parsed ?: style.fontColor)
                                }
                            }
                        }
                    }
                }
            }
        }

        // 1K-levelColors: build levelColors list from overrides
        var levelColorList = mutableListOf(
            colorAt(overrideColors, 0, colors), colorAt(overrideColors, 1, colors),
            colorAt(overrideColors, 2, colors), colorAt(overrideColors, 3, colors),
            colorAt(overrideColors, 4, colors), colorAt(overrideColors, 5, colors)
        )

        // Stays the full six-color list unless a bullet layout has data values.
        var visibleColors: List<String> = levelColorList

        // 1K-visibleLevelColors: filter by data (layouts 7/8/9 only)
        val isBulletLayout = layoutId in listOf(9, 8, 7)
        if (isBulletLayout && accentSliceColors.isNotEmpty()) {
            // With the first level color overridden, move it to the slot of the last value
            if (hasLevelColors) {
                // The last data value's slot receives the level color from override slot 5. For
                // example, with three values the list becomes c0, c1, c5, c2, c3, c4.
                val sliderVal = accentSliceColors.last()
                val sliderIndex = accentSliceColors.indexOfLast { it == sliderVal }
                if (sliderIndex != -1) {
                    levelColorList.removeAt(5)
                    levelColorList.add(sliderIndex.coerceAtMost(levelColorList.size), colorAt(overrideColors, 5, colors))
                }
            }

            // Pairs each data value with the level color at the same index. Values past the sixth
            // have no color and are dropped.
            val deduplicatedLevels = accentSliceColors
                .withIndex()
                .filter { it.index < levelColorList.size }
                .map { Pair(it.value, levelColorList[it.index]) }

            // Reverses the caller's list in place. The pairs above are already built, so they keep
            // the original order, but the achieved index below counts from the reversed end.
            accentSliceColors.reverse()
            val sortedLevels = deduplicatedLevels
                .sortedBy { it.first }

            // Levels whose value is exactly 0.0 are hidden from the visible colors.
            visibleColors = sortedLevels.filter { it.first != 0.0 }.map { it.second }

            // Set labelColor override based on achievedEntry position
            val achievedIdx = accentSliceColors.indexOfFirst { it >= target }
            // The label color is only derived here when nothing earlier set it, which means
            // widgetBg was null and no font or VALUE color applied.
            if (achievedIdx != -1 && achievedIdx <= overrideColors.size &&
                style.labelColor == null
            ) {
                // Blends the achieved slot's color with itself.
                val blended = com.zoho.zdcore.zdcommon.libs.ZDColorUtil.getSuitableFontColor(
                    levelColorList[achievedIdx],
                    levelColorList[achievedIdx],
                    true, true
                )
                style = style.copy(labelColor = blended)
            }

            // The final level colors follow the value-sorted order and include zero-value slots.
            // There are only as many colors as paired values, at most six.
            levelColorList = sortedLevels.map { it.second }.toMutableList()
        }

        return style.copy(
            levelColors = levelColorList,
            visibleLevelColors = visibleColors
        )
    }

    /** The first `ZAF.zacf` entry whose AXISTYPE is YAXIS, or null. */
    private fun findYAxis(map: Map<String, Any?>): Map<String, Any?>? {
        val zaf = map["ZAF"] as? Map<String, Any?>
        val zacf = zaf?.get("zacf") as? Map<String, Any?>
        // Takes the first YAXIS entry in the map's iteration order.
        return zacf?.values
            ?.asSequence()
            ?.mapNotNull { it as? Map<String, Any?> }
            ?.firstOrNull { it["AXISTYPE"] == "YAXIS" }
    }

    /**
     * The `imgPos` value (1..4) mapped to an [ImagePosition], or null when
     * unknown — callers keep their own fallback chain.
     */
    private fun positionFromImgPos(map: Map<String, Any?>?): ImagePosition? =
        when (map?.get("imgPos")?.toString()?.toIntOrNull()) {
            // 2 maps to center explicitly. Unknown values return null so the caller's fallback
            // chain continues.
            1 -> ImagePositionTop
            2 -> CenterImagePosition
            3 -> ImagePositionRight
            4 -> BottomImagePosition
            else -> null
        }

    /**
     * -1 marks a column without a usable dataindex.
     */
    private fun dataIndex(m: Map<String, Any?>): Int =
        m["dataindex"]?.toString()?.toIntOrNull() ?: -1

    /**
     * Maps the associated column id to a cell value of DATA: first through
     * the first positive ordinal `AssImgIndex`, counted past the right-most
     * `dataindex`, then through the matching column's own `dataindex`.
     */
    private fun associatedColumnValue(map: Map<String, Any?>, colId: String): String? {
        val metadata = map["metadata"] as? Map<String, Any?>
        val metaCols = metadata?.get("columns") as? List<Any?> ?: return null
        val data = map["DATA"] as? List<Any?> ?: return null

        val colMaps = metaCols.filterIsInstance<Map<String, Any?>>()

        // The first positive AssImgIndex (1-based) offsets past the
        // right-most data column.
        val assImgIndices = colMaps.mapNotNull { col ->
            (col["ordinal"] as? Map<String, Any?>)?.get("AssImgIndex")?.toString()
                ?.toIntOrNull()
        }.filter { it > 0 }
        // Non-positive AssImgIndex values are ignored, and the first remaining one is used.
        val assImgIndex = assImgIndices.firstOrNull()
        val maxDataIdx = colMaps.map { dataIndex(it) }.maxOrNull()

        // For example, with dataindex values 0, 1 and 3 and an AssImgIndex of 2, the cell read is
        // DATA[3 + 2 - 1] = DATA[4]. If no column has a dataindex, the maximum is -1 and this path
        // is skipped.
        val offsetDataIdx = if (assImgIndex != null && maxDataIdx != null && maxDataIdx >= 0) {
            maxDataIdx + assImgIndex - 1
        } else null

        // Prefer the ordinal-derived index when explicit.
        val fromOrdinal = offsetDataIdx?.let { idx -> data.getOrNull(idx) as? String }
        // A blank or non-string cell falls through to the column-id lookup.
        if (!fromOrdinal.isNullOrBlank()) return fromOrdinal

        // Fallback: column-id match via the column's own dataindex.
        val metaCol = colMaps.firstOrNull { col -> col["column_id"]?.toString() == colId }
        // column_id is compared as a string, so numeric and string ids both match.
        val colDataIdx = metaCol?.get("dataindex")?.toString()?.toIntOrNull()
        return colDataIdx?.let { data.getOrNull(it) as? String }?.takeIf { it.isNotBlank() }
    }

    /**
     * Builds the image label from the Y-axis FORMAT_IN_TABLE when its type is
     * "URL" and it has an `image` block or displayURLAs 1.
     */
    private fun imageLabel(map: Map<String, Any?>, yMap: Map<String, Any?>?): ZDWidgetImageLabel? {
        val formatInTable = yMap?.get("FORMAT_IN_TABLE") as? Map<String, Any?> ?: return null
        val type = formatInTable["type"] as? String
        val displayUrlAs = formatInTable["displayURLAs"]?.toString()?.toIntOrNull()
        val imageProps = formatInTable["image"] as? Map<String, Any?>

        if (type != "URL") return null
        // Needs either an image block or displayURLAs equal to 1.
        if (imageProps == null && (displayUrlAs == null || displayUrlAs != 1)) return null

        val label = getYAxisLabel(map)?.takeIf { it.isNotBlank() } ?: return null
        return ZDWidgetImageLabel(
            url = label,
            userDefImgSize = imageProps?.get("userDefImgSize")?.toString()?.toBoolean() ?: false,
            width = imageProps?.get("width")?.toString()?.toDoubleOrNull()?.toInt(),
            height = imageProps?.get("height")?.toString()?.toDoubleOrNull()?.toInt(),
            // Alignment defaults to "left"
            alignment = HorizontalAlignment.fromAlignment(
                (formatInTable["alignment"] as? String)?.lowercase() ?: "left"
            )
        )
    }

    /** The `YAXIS_LABEL` variable, else the first DATA value when it is a string. */
    fun getYAxisLabel(map: Map<String, Any?>): String? {
        val variables = map["VARIABLES"] as? Map<String, Any?>
        val values = variables?.get("VALUE") as? Map<String, Any?>
        // YAXIS_LABEL must be a string. Otherwise the first DATA value is used, and only when it
        // is a string.
        return values?.get("YAXIS_LABEL") as? String ?: (map["DATA"] as? List<Any?>)?.firstOrNull() as? String
    }

    /** Reads a non-blank value out of the `VARIABLES.VALUE` map. */
    fun getVariableValue(key: String, map: Map<String, Any?>): String? {
        val variables = map["VARIABLES"] as? Map<String, Any?>
        val values = variables?.get("VALUE") as? Map<String, Any?>
        return (values?.get(key) as? String)?.takeIf { it.isNotBlank() }
    }

    /** Reads a non-blank `ZAWidgetKeyValue` entry value out of the widget config list. */
    fun getWidgetKeyValue(key: String, map: Map<String, Any?>): String? {
        val props = getMap("widgetConfigProps", map)
        val keyValues = props?.get("ZAWidgetKeyValue") as? List<Any?> ?: return null
        val match = keyValues
            .filterIsInstance<Map<String, Any?>>()
            .firstOrNull { it["key"]?.toString() == key }
        // Only the first entry with the key counts. A blank val there yields null, and later
        // entries with the same key are never tried.
        return match?.get("val")?.toString()?.takeIf { it.isNotBlank() }
    }

    /** Reads a string value out of a config map. */
    fun getString(key: String, map: Map<String, Any?>): String? = map[key] as? String

    /** Reads a nested config map by key. */
    fun getMap(key: String, map: Map<String, Any?>): Map<String, Any?>? =
        map[key] as? Map<String, Any?>

    /** Resolves a level-marker color: an explicit override wins, else the style default. */
    fun colorAt(overrides: LinkedHashMap<Int, String>, index: Int, defaults: List<String>): String =
        overrides[index] ?: defaults[index]

    /** A `val` color as hex, or the default color at [index] when it doesn't parse. */
    private fun levelColorValue(entry: Map<String, Any?>, index: Int, colors: List<String>): String =
        ColorParser.parseColorInt(getString("val", entry) ?: "")?.toHexString() ?: colors[index]

    /**
     * True when the map holds `key` with the value "false"; absent or any
     * other value reads as false, like [getBoolean].
     */
    fun isFalseFlag(key: String, map: Map<String, Any?>?): Boolean {
        val raw = map?.get(key)?.toString() ?: return false
        // Only the exact lowercase "false" counts. "False" or "0" give null here and so read as
        // false.
        return raw.toBooleanStrictOrNull() == false
    }
}
