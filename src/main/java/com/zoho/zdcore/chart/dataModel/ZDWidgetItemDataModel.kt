/*
 * Builds the display settings for a bullet-style widget from a loosely typed view map.
 * getZDWidgetItemDataModel reads key/value entries and positioned config entries under
 * widgetConfigProps into colours, flags and label alignment. For layouts 7 to 9 it then reorders
 * six level-marker colours to follow the sorted range values and picks a data-label colour for the
 * band holding the bullet value. getVUDParamString runs at the start of that call and separately
 * reads ZAWidgetConfig, ZAF and DATA to produce the WidgetVUDData stored on the result. Lookups
 * use safe casts, so missing or mistyped entries fall back to transparent colours, default hex
 * colours, empty strings or the initial flags.
 */
package com.zoho.zdcore.chart.dataModel

import com.zoho.zdcore.zdcommon.libs.ZDColor
import com.zoho.zdcore.zdcommon.libs.ZDColorUtil

/**
 * Result of getZDWidgetItemDataModel; colours read from single keys are ZDColor values, while
 * rangeColors, rangeColorsWithoutZero and dataLabelColor hold hex strings, and dataLabelColor
 * stays empty when no band was matched.
 */
data class ZDWidgetItemDataModel(
    val labelAlignment: ZDWidgetTextAlignment,
    val labelColor: ZDColor,
    val widgetFontColor: ZDColor,
    val rangeColors: List<String>,
    val rangeColorsWithoutZero: List<String>,
    val widgetBackgroundColor: ZDColor,
    val legendColor: ZDColor,
    val targetColor: ZDColor,
    val dataLabelColor: String,
    val widgetVUDData: WidgetVUDData,
    val showDataLabel: Boolean,
    val showMinMaxValue: Boolean,
    val showTargetLabel: Boolean,
    val customLabelValue: String?
) {
    companion object {
        /**
         * Fallback hex colours for indices 0 to 5, used by getColor and by each level-marker key
         * whose value cannot be converted; this is the order the range colours have before any
         * sorting.
         */
        private val defaultBulletColor: List<String> = listOf(
            "#05B6B9", "#06CDD1",
            "#1FE4E8", "#66EBEE",
            "#A0F4F6", "#C5F8F9",
        )

        private fun Map<String, Any?>.getString(key: String): String? = this[key] as? String
        private fun Map<String, Any?>.getMap(key: String): Map<String, Any?>? = this[key] as? Map<String, Any?>
        /**
         * Returns the configured colour for a slot, or the default at the same index, so key must
         * be 0 to 5 or the default list lookup throws.
         */
        private fun Map<Int, String>.getColor(key: Int): String = this[key] ?: defaultBulletColor[key]

        /**
         * Later matches overwrite earlier ones, so this returns the last index whose value equals
         * max, or -1 when none does; the only caller passes range.last(), so for ordinary numbers
         * it yields range's last index.
         */
        private fun getMaxValueIndex(list: ArrayList<Double>, max: Double): Int {
            var foundIndex = -1
            list.forEachIndexed { index, value ->
                if (value == max) foundIndex = index
            }
            return foundIndex
        }

        /**
         * Linear scan for the first value at or above target; with an ascending list that index is
         * the band containing target, and -1 means target exceeds every value.
         */
        private fun getMatchingIndex(list: List<Double>, target: Double): Int {
            for (index in list.indices) {
                if (list[index] >= target) return index
            }
            return -1
        }

        /**
         * When the layout is 7, 8 or 9 and range is non-empty, range is sorted in place, so the
         * caller's list is reordered; only its first six entries, in their incoming order, receive
         * colours.
         */
        fun getZDWidgetItemDataModel(
            bulletValue: Double,
            range: ArrayList<Double>,
            viewData: Map<String, Any?>
        ): ZDWidgetItemDataModel {
            // A missing LAYOUT becomes the string "null", which toIntOrNull turns into 0, so the
            // range-colour reordering below is skipped.
            var layout = viewData["LAYOUT"].toString().toIntOrNull() ?: 0
            var textAlignment = ZDWidgetTextAlignment.Center
            var labelFontColor = ZDColor.TRANSPARENT
            var widgetFontColor = ZDColor.TRANSPARENT
            var widgetBackgroundColor = ZDColor.TRANSPARENT
            var widgetLegendColor = ZDColor.TRANSPARENT
            var widgetTargetColor = ZDColor.TRANSPARENT
            var showDataLabelAnnotation = true
            var customLabelValue: String? = null
            var showMinMaxValue = false
            var showTargetValue = false
            var dataLabelColor = ""
            // Set only when levelMarker.color[0] is present; it triggers moving that colour from
            // slot 5 to the last range position.
            var isBulletChartSingleColor = false
            // Computed from the same viewData before any parsing here and passed through to the
            // result unchanged.
            var widgetVUDData = getVUDParamString(viewData)

            val bulletColors = mutableMapOf<Int, String>()

            val configuration = viewData.getMap("widgetConfigProps")
            val zaWidgetKeyValueList = configuration?.get("ZAWidgetKeyValue") as? List<Map<String, Any?>>
            val zaWidgetConfigList = configuration?.get("ZAWidgetConfig") as? List<Map<String, Any?>>

            // Entries are applied in list order, so a repeated key leaves its last value; unknown
            // keys are ignored.
            zaWidgetKeyValueList?.forEach { item ->
                val key = item.getString("key")

                when (key) {
                    "widget.backgroundColor" -> {
                        val widgetBackgroundColorHex = item.getString("val")
                        // An absent or unparsable hex value resets the colour to transparent
                        // instead of keeping an earlier one.
                        widgetBackgroundColor =
                            ZDColor.hexToColor(widgetBackgroundColorHex ?: "") ?: ZDColor.TRANSPARENT
                    }

                    "widget.fontColor" -> {
                        val fontColor = item.getString("val")
                        val color = ZDColor.hexToColor(fontColor ?: "") ?: ZDColor.TRANSPARENT
                        widgetFontColor = color
                    }

                    "chart.plot.plotoptions.bullet.datalabels.show" -> {
                        // Any value other than the exact string "true", including an absent one,
                        // turns the flag off, so this entry can hide the data label that is shown
                        // by default.
                        showDataLabelAnnotation = item.getString("val") == "true"
                    }

                    "chart.plot.plotoptions.bullet.targetMarker.label.enabled" -> {
                        showTargetValue = item.getString("val") == "true"
                    }

                    "notes.chartValues.annotation.text" -> {
                        // Unlike the other keys, an absent val stores null here.
                        customLabelValue = item.getString("val")
                    }

                    "chart.plot.plotoptions.dial.minmaxlabels.show" -> {
                        showMinMaxValue = item.getString("val") == "true"
                    }

                    // The first level marker colour is stored as the last range colour.
                    "chart.plot.plotoptions.bullet.levelMarker.color[0]" -> {
                        isBulletChartSingleColor = true
                        val bulletColor = item.getString("val") ?: ""
                        val bulletColorHex = ZDColor.decimalToColor(bulletColor)
                        bulletColors[5] = bulletColorHex?.hex ?: defaultBulletColor[5]
                    }

                    "chart.plot.plotoptions.bullet.levelMarker.color[1]" -> {
                        val bulletColor = item.getString("val") ?: ""
                        val bulletColorHex = ZDColor.decimalToColor(bulletColor)
                        // Markers 1 to 5 shift down one slot into indices 0 to 4; an unconvertible
                        // value falls back to the default for that slot, not to transparent.
                        bulletColors[0] = bulletColorHex?.hex ?: defaultBulletColor[0]
                    }

                    "chart.plot.plotoptions.bullet.levelMarker.color[2]" -> {
                        val bulletColor = item.getString("val") ?: ""
                        val bulletColorHex = ZDColor.decimalToColor(bulletColor)
                        bulletColors[1] = bulletColorHex?.hex ?: defaultBulletColor[1]
                    }

                    "chart.plot.plotoptions.bullet.levelMarker.color[3]" -> {
                        val bulletColor = item.getString("val") ?: ""
                        val bulletColorHex = ZDColor.decimalToColor(bulletColor)
                        bulletColors[2] = bulletColorHex?.hex ?: defaultBulletColor[2]
                    }

                    "chart.plot.plotoptions.bullet.levelMarker.color[4]" -> {
                        val bulletColor = item.getString("val") ?: ""
                        val bulletColorHex = ZDColor.decimalToColor(bulletColor)
                        bulletColors[3] = bulletColorHex?.hex ?: defaultBulletColor[3]
                    }

                    "chart.plot.plotoptions.bullet.levelMarker.color[5]" -> {
                        val bulletColor = item.getString("val") ?: ""
                        val bulletColorHex = ZDColor.decimalToColor(bulletColor)
                        bulletColors[4] = bulletColorHex?.hex ?: defaultBulletColor[4]
                    }

                    "legend.colors" -> {
                        val legendColor = item.getString("val") ?: ""
                        // Legend and target colours arrive as decimal strings, unlike the hex
                        // background and font colours above.
                        val color = ZDColor.decimalToColor(legendColor) ?: ZDColor.TRANSPARENT
                        widgetLegendColor = color
                    }

                    "chart.plot.plotoptions.bullet.targetMarker.color" -> {
                        val targetColor = item.getString("val") ?: ""
                        val color = ZDColor.decimalToColor(targetColor) ?: ZDColor.TRANSPARENT
                        widgetTargetColor = color
                    }

                    else -> {}
                }
            }

            // Runs after the key/value loop, so for layout 9 a LEGEND VALUE colour here overrides
            // widget.fontColor.
            zaWidgetConfigList.orEmpty().forEach { item ->
                val key = item.getString("POSITION") ?: ""
                val positionKey = item.getString("POSITIONKEY") ?: ""
                val hasZAWidgetProperty = item["hasZAWidgetProperty"] as? Boolean
                if (hasZAWidgetProperty == true) {
                    val zaWidgetPropertyList = item["ZAWidgetProperty"] as? List<Map<String, Any?>>
                    zaWidgetPropertyList?.forEach { zaWidgetProperty ->
                        val textAlignmentKey = "TEXTALIGN"
                        // Every property in the list is applied, so the last one decides the
                        // alignment, and a missing TEXTALIGN sets it back to "center".
                        if (key == "LEGEND" && positionKey == "LABEL") {
                            val alignment = zaWidgetProperty.getString(textAlignmentKey) ?: "center"
                            textAlignment = ZDWidgetTextAlignment.getZDWidgetTextAlignment(alignment)
                            // "-1" marks no colour, so the label colour stays transparent unless a
                            // real value is given.
                            val labelColor = zaWidgetProperty.getString("COLOR") ?: "-1"
                            if (labelColor != "-1") {
                                val color = ZDColor.decimalToColor(labelColor) ?: ZDColor.TRANSPARENT
                                labelFontColor = color
                            }
                        } else if (key == "LEGEND" && positionKey == "VALUE" && layout == 9) {
                            val valueColor = zaWidgetProperty.getString("COLOR") ?: "-1"
                            if (valueColor != "-1") {
                                val color = ZDColor.decimalToColor(valueColor) ?: ZDColor.TRANSPARENT
                                widgetFontColor = color
                            }
                        }
                    }
                }
            }

            // Slots without a configured colour take the default at the same index, giving exactly
            // six colours in marker order.
            var bulletChartRangeColor = arrayListOf(
                bulletColors.getColor(0),
                bulletColors.getColor(1),
                bulletColors.getColor(2),
                bulletColors.getColor(3),
                bulletColors.getColor(4),
                bulletColors.getColor(5),
            )
            // Both names refer to the same list until the branch below replaces them, so outside
            // layouts 7 to 9 or with an empty range both results are identical, zero values
            // included.
            var rangeWithoutZeroColor = bulletChartRangeColor
            if ((layout == 9 || layout == 8 || layout == 7) && range.isNotEmpty()) {
                if (isBulletChartSingleColor) {
                    // Move the first level marker colour to the position of the last range value.
                    val maxValue = range.last()
                    val maxValueIndex = getMaxValueIndex(range, maxValue)
                    if (maxValueIndex != -1) {
                        // Example: with four range values the index is 3, so [c0,c1,c2,c3,c4,c5]
                        // loses c5 and becomes [c0,c1,c2,c5,c3,c4]; with seven or more values
                        // minOf caps the index at 5 and c5 returns to the end.
                        bulletChartRangeColor.removeAt(5)
                        bulletChartRangeColor.add(minOf(maxValueIndex, bulletChartRangeColor.size), bulletColors.getColor(5))
                    }
                }
                val rangeValueWithGivenColor: ArrayList<Pair<Double, String>> = ArrayList()
                // Colours are paired with values before sorting so each colour follows its own
                // value; values beyond the sixth get no colour.
                range.forEachIndexed { index, value ->
                    if (index < bulletChartRangeColor.size) {
                        rangeValueWithGivenColor.add(Pair(value, bulletChartRangeColor[index]))
                    }
                }

                range.sort()

                val tempRangeColor: ArrayList<String> = ArrayList()
                val tempRangeColorWithoutZero: ArrayList<String> = ArrayList()

                // sortedBy is stable, so equal values keep their incoming order; the without-zero
                // list drops only values exactly 0.0, so its indices shift relative to rangeColors
                // when a zero is present.
                rangeValueWithGivenColor.sortedBy { it.first }.forEach { (value, color) ->
                    tempRangeColor.add(color)
                    if (value != 0.0) {
                        tempRangeColorWithoutZero.add(color)
                    }
                }

                // Example: range [10, 50, 30] pairs as (10,c0), (50,c1), (30,c2); the sorted
                // colours are [c0,c2,c1], and bulletValue 35 matches index 2 in [10,30,50], so c1
                // is passed on.
                val index = getMatchingIndex(range, bulletValue)
                // range may hold more than six values while tempRangeColor holds at most six,
                // hence the size check; no match leaves dataLabelColor empty.
                if (index != -1 && index < tempRangeColor.size) {
                    val bgHex = tempRangeColor[index]
                    dataLabelColor = ZDColorUtil.getSuitableFontColorHex(bgHex, bgHex, true, true)
                }

                bulletChartRangeColor = tempRangeColor
                rangeWithoutZeroColor = tempRangeColorWithoutZero
            }

            return ZDWidgetItemDataModel(
                labelAlignment = textAlignment,
                labelColor = labelFontColor,
                widgetFontColor = widgetFontColor,
                rangeColors = bulletChartRangeColor,
                rangeColorsWithoutZero = rangeWithoutZeroColor,
                widgetBackgroundColor = widgetBackgroundColor,
                legendColor = widgetLegendColor,
                targetColor = widgetTargetColor,
                dataLabelColor = dataLabelColor,
                widgetVUDData = widgetVUDData,
                showDataLabel = showDataLabelAnnotation,
                showMinMaxValue = showMinMaxValue,
                showTargetLabel = showTargetValue,
                customLabelValue = customLabelValue
            )
        }

        /**
         * Returns showVUD false only when the SHOWVALUEAS operation is CONSTANT; otherwise true,
         * with an empty paramString when no YAXIS column exists, a built string for the listed
         * operations, or null for any other operation, including none at all.
         */
        fun getVUDParamString(
            viewData: Map<String, Any?>,
        ): WidgetVUDData {
            var showVUD = true
            var widgetID = ""
            var paramString: String? = ""
            var showValueAsOperation = ""
            val widgetConfigProps = viewData["widgetConfigProps"] as? Map<String, Any?>
            val zaWidgetConfigList = widgetConfigProps?.get("ZAWidgetConfig") as? List<Map<String, Any?>>

            // If several entries match, the last one sets the operation.
            zaWidgetConfigList?.let { list ->
                for (zaWidgetConfig in list) {
                    val cinfoKey = zaWidgetConfig["CINFOKEY"] as? String
                    val position = zaWidgetConfig["POSITION"] as? String
                    val positionKey = zaWidgetConfig["POSITIONKEY"] as? String
                    val value = zaWidgetConfig["VALUE"] as? String
                    if (cinfoKey == "SHOWVALUEAS" && position == "LEGEND" && positionKey == "OPERATION") {
                        showValueAsOperation = value ?: ""
                    }
                }
            }

            if (showValueAsOperation == "CONSTANT") {
                // paramString is still empty at this point.
                return WidgetVUDData(false, paramString)
            }

            val zaf = viewData["ZAF"] as? Map<String, Any?>
            val zacf = zaf?.get("zacf") as? Map<String, Any?>
            var axisType = ""

            zacf?.let {
                // If several columns are YAXIS, the last one iterated sets widgetID; axisType is
                // read from the single ZAViewColInst YAXIS entry whichever key matched.
                for (key in zacf.keys) {
                    val zacfValue = zacf[key] as? Map<String, Any?>
                    val xAxisType = zacfValue?.get("AXISTYPE") as? String
                    if (xAxisType == "YAXIS") {
                        widgetID = key
                        val zaViewColInst = viewData["ZAViewColInst"] as? Map<String, Any?>
                        val zaViewColInstValue = zaViewColInst?.get("YAXIS") as? Map<String, Any?>
                        zaViewColInstValue?.let {
                            val type = zaViewColInstValue["addontype"] as? String ?: ""
                            axisType = type
                        }
                    }
                }
            }

            if (widgetID.isEmpty()) {
                return WidgetVUDData(showVUD, paramString)
            }

            when (showValueAsOperation) {
                "MIN", "MAX", "LATEST", "PREVIOUS", "PERCENTOFPREV", "DIFFOFPREV" -> {
                    val dataList = viewData["DATA"] as? List<*>
                    // Axes other than ABSDATECATEGORICAL take the first DATA item, and only if it
                    // is a String; ABSDATECATEGORICAL takes the last item through toString, so
                    // non-string values are accepted there.
                    val dataValue = if (axisType.isEmpty() || axisType != "ABSDATECATEGORICAL") {
                        dataList?.firstOrNull() as? String
                    } else {
                        dataList?.lastOrNull()?.toString()
                    }
                    // Example: widgetID "42" and DATA ["a-b"] give "-WID-42-P-a&hyp;b"; a missing
                    // value appends the NULL marker instead.
                    paramString = "-WID-$widgetID-P-" + getOriginalMessage(dataValue)
                }

                else -> paramString = null
            }

            return WidgetVUDData(showVUD, paramString)
        }

        /**
         * Hyphens become &hyp; so they cannot be mistaken for the "-" separators in the string
         * built by getVUDParamString; null maps to a fixed marker, and an empty string stays
         * empty.
         */
        private fun getOriginalMessage(message: String?): String {
            return when {
                message == null -> "&hyp;&hyp;NULL&hyp;&hyp;"
                message.isNotEmpty() -> message.replace("-", "&hyp;")
                else -> ""
            }
        }
    }
}
