/*
 * Turns a text card widget's view-data map into display properties: texts, alignments, colors,
 * arrow state and arrow icon. The constructor runs setData once. setData reads LAYOUT to decide
 * which operator maps (opr1, opr2, opr3) fill the operation name, value, top text and bottom text,
 * and whether the KPI map enables an arrow. It then scans ZAF.zacf for a Y-axis key, applies
 * widget-level background and font colors, applies per-position styles from ZAWidgetConfig, and
 * finally rewrites PERCENTOFPREV and DIFFOFPREV operator values. getVudConfig later reads viewData
 * again and uses the stored Y-axis key to build a key string for a chosen operator.
 */
package com.zoho.zdcore.chart.data

import com.zoho.zdcore.chart.dataModel.ZDTextCardOprValues
import com.zoho.zdcore.chart.dataModel.ZDWidgetTextAlignment
import com.zoho.zdcore.zdcommon.libs.ZDColor
import com.zoho.zdcore.zdcommon.libs.ZDColorUtil

/**
 * viewData is kept for the object's whole life because getVudConfig reads its DATA map again after
 * construction.
 */
class ZDTextCardData(private val viewData: Map<String, Any?>) {

    /**
     * Set from LAYOUT only when it parses as an integer; otherwise it stays 0, which the layout
     * switch treats like any unlisted layout.
     */
    private var textCardLayout = 0
    /**
     * Becomes true only when DATA.NODATA is the Boolean false; a missing or non-Boolean NODATA
     * leaves it false.
     */
    var allowVUD = false // NoData
    var isTextCardArrowEnabled = false
    var isTextCardTopTextEnabled = false
    var isTextCardBottomTextEnabled = false
    /**
     * Set from KPI.OPERATION in layout 4, layout 5 and the other layouts, where any string other
     * than "POSITIVE" means negative. The style pass reads it, so the layout pass must run first.
     */
    var isArrowDirectionPositive = false
    var textCardOperationName = ""
    var textCardOperationAlignment = ZDWidgetTextAlignment.Center
    var textCardOperationColor = ZDColor.TRANSPARENT
    var textCardValue = ""
    var textCardValueAlignment = ZDWidgetTextAlignment.Center
    var textCardValueColor = ZDColor.TRANSPARENT
    var textCardBottomText = ""
    var textCardBottomTextAlignment = ZDWidgetTextAlignment.Center
    var textCardBottomTextColor = ZDColor.TRANSPARENT
    var textCardTopText = ""
    var textCardTopTextAlignment = ZDWidgetTextAlignment.Center
    var textCardTopTextColor = ZDColor.TRANSPARENT
    private var arrowHasCustomColor = false
    private var _arrowColor = ZDColor.TRANSPARENT
    /**
     * Unless a matching kpi style called setArrowColor, this returns one of two fixed default
     * colors, chosen by the current direction.
     */
    val arrowColor
        get() = if (arrowHasCustomColor) _arrowColor else getArrowDefaultColor(isArrowDirectionPositive)

    /**
     * Takes the first kpi/LHS config VALUE when a Y-axis key exists. It is forced to "LATEST"
     * outside layouts 4 to 6 and then replaces PERCENTOFPREV and DIFFOFPREV operator values.
     */
    private var lhsKipValue = ""
    private var itHasYAxis = false
    /**
     * The zacf key whose AXISTYPE is YAXIS; getVudConfig embeds it in its result, and it stays
     * empty when no such key exists.
     */
    private var order = ""
    var zdTextCardOprValues = ZDTextCardOprValues()
    /**
     * Defaults to index 0 or index 4 of the icon list, chosen by direction; a kpi VALUE can later
     * pick another entry.
     */
    var arrowIconString = ""
    var textCardBackgroundColor = ZDColor.TRANSPARENT

    private fun getArrowDefaultColor(isPositive: Boolean): ZDColor {
        return if (isPositive) ZDColor(61, 179, 155) else ZDColor(204, 82, 103)
    }

    /**
     * Once this is called, arrowColor stops following the arrow direction and returns the stored
     * color.
     */
    private fun setArrowColor(color: ZDColor) {
        _arrowColor = color
        arrowHasCustomColor = true
    }

    /**
     * Every property initializer sits above this block, so they run before it; moving the block
     * higher would let those defaults overwrite the parsed values.
     */
    init {
        setData()
    }

    private fun setData() {
        // toString on a missing key gives "null", which fails toIntOrNull, so textCardLayout keeps
        // 0.
        val layout = viewData["LAYOUT"].toString()
        val layoutIntNumber = layout.toIntOrNull()
        layoutIntNumber?.let { number ->
            textCardLayout = number
        }
        var optr1Map: Map<String, Any?>? = null
        var optr2Map: Map<String, Any?>? = null
        var optr3Map: Map<String, Any?>? = null
        var opromptMap: Map<String, Any?>? = null
        var kpiMap: Map<String, Any?>? = null

        // The whole block is skipped when DATA is absent or not a map, which leaves every text
        // empty and every flag false.
        getMap(viewData, "DATA")?.also { dataMap ->
            val zafMap = getMap(dataMap, "ZAF")
            optr1Map = zafMap?.let { getMap(it, "opr1") }
            optr2Map = zafMap?.let { getMap(it, "opr2") }
            optr3Map = zafMap?.let { getMap(it, "opr3") }
            opromptMap = zafMap?.let { getMap(it, "zacf") }
            kpiMap = getMap(dataMap, "KPI")

            (dataMap["NODATA"] as? Boolean)?.also { isNoData ->
                allowVUD = isNoData == false
            }

            // Example: with LAYOUT 3 and opr1, opr2 and opr3 present, opr1 gives the name and
            // value, opr2 the top text and opr3 the bottom text; layout 2 instead puts opr2 at the
            // bottom.
            when (textCardLayout) {
                1 -> { /* LAYOUT 1 - Title HEADER WITHOUT ARROW */
                    optr1Map?.also { optr1 ->
                        textCardOperationName = getString(optr1, "LABEL") ?: ""
                        // VALUE is preferred. OPERATION is used when VALUE is missing or not a
                        // string, and an empty string is used when neither is a string.
                        textCardValue = getString(optr1, "VALUE") ?: getString(optr1, "OPERATION") ?: ""
                    }
                }

                2 -> { /* LAYOUT 2 - TOP TEXT 'OPERATION' , BOTTOM TEXT 'KPI' */
                    optr1Map?.also { optr1 ->
                        textCardOperationName = getString(optr1, "LABEL") ?: ""
                        textCardValue = getString(optr1, "VALUE") ?: getString(optr1, "OPERATION") ?: ""
                    }
                    optr2Map?.also { optr2 ->
                        textCardBottomText = getString(optr2, "LABEL") ?: ""
                        isTextCardBottomTextEnabled = true
                    }
                }

                3 -> { /* LAYOUT 3 - TOP TEXT, BOTTOM TEXT WITHOUT ARROW */
                    optr1Map?.also { optr1 ->
                        textCardOperationName = getString(optr1, "LABEL") ?: ""
                        textCardValue = getString(optr1, "VALUE") ?: getString(optr1, "OPERATION") ?: ""
                    }
                    optr2Map?.also { optr2 ->
                        textCardTopText = getString(optr2, "LABEL") ?: ""
                        isTextCardTopTextEnabled = true
                    }
                    optr3Map?.also { optr3 ->
                        textCardBottomText = getString(optr3, "LABEL") ?: ""
                        isTextCardBottomTextEnabled = true
                    }
                }

                4 -> { /* LAYOUT 4 - OPERATION NAME , VALUE, ARROW ALIGNED HORIZONTALLY */
                    // Layouts 4 and 5 fall back to zacf.opr1 when ZAF has no usable opr1 map.
                    optr1Map = if (optr1Map != null) optr1Map else opromptMap?.let { getMap(it, "opr1") }

                    optr1Map?.also { optr1 ->
                        textCardOperationName = getString(optr1, "LABEL") ?: ""
                        textCardValue = getString(optr1, "VALUE") ?: getString(optr1, "OPERATION") ?: ""
                    }
                    // The arrow is enabled here only when KPI holds a string OPERATION; layouts 1
                    // to 3 never enable it in this pass.
                    kpiMap?.also { kpi ->
                        getString(kpi, "OPERATION")?.also { operation ->
                            isTextCardArrowEnabled = true
                            isArrowDirectionPositive = operation == "POSITIVE"
                        }
                    }
                }

                5 -> { /* LAYOUT 5 - OPERATION NAME , VALUE, ARROW, LABEL ALIGNED HORIZONTALLY */
                    optr1Map = if (optr1Map != null) optr1Map else opromptMap?.let { getMap(it, "opr1") }

                    optr1Map?.also { optr1 ->
                        textCardOperationName = getString(optr1, "LABEL") ?: ""
                        textCardValue = getString(optr1, "VALUE") ?: getString(optr1, "OPERATION") ?: ""
                    }
                    optr2Map?.also { optr2 ->
                        textCardBottomText = getString(optr2, "LABEL") ?: ""
                        isTextCardBottomTextEnabled = true
                    }
                    kpiMap?.also { kpi ->
                        getString(kpi, "OPERATION")?.also { operation ->
                            isTextCardArrowEnabled = true
                            isArrowDirectionPositive = operation == "POSITIVE"
                        }
                    }
                }

                else -> { /* OTHER LAYOUTS - TOP TEXT, BOTTOM TEXT WITH ARROW */
                    optr1Map?.also { optr1 ->
                        textCardOperationName = getString(optr1, "LABEL") ?: ""
                        textCardValue = getString(optr1, "VALUE") ?: getString(optr1, "OPERATION") ?: ""
                    }
                    optr2Map?.also { optr2 ->
                        textCardTopText = getString(optr2, "LABEL") ?: ""
                        isTextCardTopTextEnabled = true
                    }
                    optr3Map?.also { optr3 ->
                        textCardBottomText = getString(optr3, "LABEL") ?: ""
                        isTextCardBottomTextEnabled = true
                    }
                    kpiMap?.also { kpi ->
                        getString(kpi, "OPERATION")?.also { operation ->
                            isTextCardArrowEnabled = true
                            isArrowDirectionPositive = operation == "POSITIVE"
                        }
                    }
                }
            }
        }

        (viewData["ZAF"] as? Map<String, Any?>)?.also { zafMap ->
            getMap(zafMap, "zacf")?.also { zacfMap ->
                for (key in zacfMap.keys) {
                    // Only the first zacf entry whose AXISTYPE is YAXIS is kept, with entries
                    // visited in the map's key order.
                    if (getMap(zacfMap, key)?.containsKey("AXISTYPE") == true) {
                        val axisType = getMap(zacfMap, key)?.let { getString(it, "AXISTYPE") }
                        if (axisType == "YAXIS") {
                            order = key
                            itHasYAxis = true
                            break
                        }
                    }
                }
            }
        }

        // ############ STYLES ###################

        val widgetConfigProps = viewData["widgetConfigProps"] as? Map<String, Any?>
        // Positions in this list matter: indexes 0 and 4 are the defaults for each direction, and
        // a kpi VALUE of n selects index n-1.
        val arrowIconArray = listOf("&#9650;", "&#8679", "&#8593", "&#9679;", "&#9660;", "&#8681;", "&#8595;", "&#9679;")
        arrowIconString = if (isArrowDirectionPositive) arrowIconArray[0] else arrowIconArray[4]

        var fontColor: ZDColor? = null
        (widgetConfigProps?.get("ZAWidgetKeyValue") as? List<Map<String, Any>>)?.forEach { dict ->
            if (dict["key"] == "widget.backgroundColor") {
                (dict["val"] as String?)?.also { backgroundColor ->
                    ZDColor.hexToColor(backgroundColor)?.also { color ->
                        textCardBackgroundColor = color
                    }
                    // The font color is derived from the background string even when hexToColor
                    // could not parse it, and it is applied to all four text colors. Entries run
                    // in list order, so a later widget.fontColor entry overrides this color, and
                    // the reverse also holds.
                    fontColor = ZDColorUtil.getSuitableFontColor(backgroundColor, backgroundColor, true, true)
                }
                fontColor?.also { color ->
                    textCardOperationColor = color
                    textCardValueColor = color
                    textCardBottomTextColor = color
                    textCardTopTextColor = color
                }
            } else if (dict["key"] == "widget.fontColor") {
                (dict["val"] as String?)?.also {
                    // Only a parseable hex string overrides the four text colors.
                    ZDColor.hexToColor(it)?.also { color ->
                        textCardOperationColor = color
                        textCardValueColor = color
                        textCardBottomTextColor = color
                        textCardTopTextColor = color
                    }
                }
            }
        }

        (widgetConfigProps?.get("ZAWidgetConfig") as? List<Map<String, Any>>)?.forEach { dict ->
            val hasZAWidgetProperty = dict["hasZAWidgetProperty"] as? Boolean ?: false
            // A missing POSITION or POSITIONKEY becomes an empty string, which matches none of the
            // cases below.
            val position = dict["POSITION"] as? String ?: ""
            val positionKey = dict["POSITIONKEY"] as? String ?: ""

            // Operator values are captured only when the zacf scan above found a Y-axis key, so
            // that scan must run before this loop.
            if (itHasYAxis) {
                val value = dict["VALUE"] as? String ?: ""
                // Only the first kpi LHS value is kept, because the isEmpty check ignores later
                // ones.
                if (position == "kpi" && positionKey == "LHS" && lhsKipValue.isEmpty()) lhsKipValue = value
                if (position == "opr1" && positionKey  == "OPERATION") zdTextCardOprValues = zdTextCardOprValues.copy(opr1Value = value)
                else if (position  == "opr2" && positionKey  == "OPERATION") zdTextCardOprValues = zdTextCardOprValues.copy(opr2Value = value)
                else if (position  == "opr3" && positionKey  == "OPERATION") zdTextCardOprValues = zdTextCardOprValues.copy(opr3Value = value)
            }

            if (hasZAWidgetProperty) {
                (dict["ZAWidgetProperty"] as? List<Map<String, Any>>)?.forEach { dict2 ->
                    val textAlignmment = dict2["TEXTALIGN"] as String? ?: "center"
                    // A COLOR of "-1" leaves the current color unchanged; any other string is
                    // passed to decimalToColor.
                    val suitableFontColorHex = if (dict2["COLOR"] == "-1") null else dict2["COLOR"] as String?
                    var decimalToColor: ZDColor? = null
                    suitableFontColorHex?.also { decimalToColor = ZDColor.decimalToColor(it) }
                    when {
                        position  == "opr1" && positionKey  == "LABEL" -> {
                            // Alignment is set even when TEXTALIGN is absent, in which case it
                            // uses "center".
                            textCardOperationAlignment = ZDWidgetTextAlignment.getZDWidgetTextAlignment(textAlignmment)
                            decimalToColor?.also { textCardOperationColor = it }
                        }
                        position  == "opr1" && positionKey  == "OPERATION" -> {
                            textCardValueAlignment = ZDWidgetTextAlignment.getZDWidgetTextAlignment(textAlignmment)
                            decimalToColor?.also { textCardValueColor = it }
                        }
                        // Only the style that matches the arrow's current direction applies, so
                        // isArrowDirectionPositive must already be settled by the layout pass.
                        position  == "kpi" && ((positionKey  == "POSITIVE" && isArrowDirectionPositive) || (positionKey  == "NEGATIVE" && !isArrowDirectionPositive)) -> {
                            decimalToColor?.also { color -> setArrowColor(color) }
                        }
                        position  == "opr2" && positionKey  == "LABEL" -> {
                            when (textCardLayout) {
                                // Layouts 1, 2, 4 and 5 show opr2 as the bottom text. Every other
                                // layout shows opr2 as the top text, matching setData, where
                                // layout 3 and the else branch fill top text from opr2.
                                1, 2, 4, 5 -> textCardBottomTextAlignment = ZDWidgetTextAlignment.getZDWidgetTextAlignment(textAlignmment)
                                else -> textCardTopTextAlignment = ZDWidgetTextAlignment.getZDWidgetTextAlignment(textAlignmment)
                            }
                            decimalToColor?.also {
                                when (textCardLayout) {
                                    1, 2, 4, 5 -> textCardBottomTextColor = it
                                    else -> textCardTopTextColor = it
                                }
                            }
                        }
                        // opr3 is always the bottom text in setData, so its style always goes to
                        // the bottom fields.
                        position  == "opr3" && positionKey  == "LABEL" -> {
                            textCardBottomTextAlignment = ZDWidgetTextAlignment.getZDWidgetTextAlignment(textAlignmment)
                            decimalToColor?.also { textCardBottomTextColor = it }
                        }
                        // The earlier branches take any opr1 LABEL or OPERATION entry first, so
                        // this branch only sees opr1 POSITIVE or NEGATIVE keys. It recolors the
                        // value text by direction, and whichever matching entry comes later in the
                        // list wins.
                        position  == "opr1" && ((positionKey  == "POSITIVE" && isArrowDirectionPositive) || (positionKey  == "NEGATIVE" && !isArrowDirectionPositive)) -> {
                            decimalToColor?.also { textCardValueColor = it }
                        }
                    }
                }
            }

            // Example: with a positive arrow and a kpi/POSITIVE entry whose VALUE is "2", the icon
            // becomes index 1 of the list.
            if (position == "kpi" && ((positionKey == "POSITIVE" && isArrowDirectionPositive) || (positionKey == "NEGATIVE" && !isArrowDirectionPositive))) {
                val value = dict["VALUE"] as? String
                value?.also {
                    arrowIconString = arrowIconArray[it.toInt() - 1]
                }
            }

            // SHOWKPI can switch the arrow on or off in any layout; any value other than "false"
            // enables it.
            if (position == "kpi" && positionKey == "SHOWKPI") {
                val stringValue = dict["VALUE"] as? String
                stringValue?.also { stringValue1 ->
                    isTextCardArrowEnabled = stringValue1 != "false"
                }
            }
        }

        // Layouts 4, 5 and 6 keep the captured LHS value. Every other layout, including 0 from an
        // unparsed LAYOUT, uses "LATEST".
        if (!(4 <= textCardLayout && textCardLayout < 7)) {
            lhsKipValue = "LATEST"
        }

        when {
            // Example: an opr1Value of "DIFFOFPREV" becomes "LATEST" in layout 2, but in layout 4
            // it becomes the captured kpi LHS value, which may be empty.
            zdTextCardOprValues.opr1Value == "PERCENTOFPREV" || zdTextCardOprValues.opr1Value == "DIFFOFPREV" -> zdTextCardOprValues = zdTextCardOprValues.copy(opr1Value = lhsKipValue)
        }
        when {
            zdTextCardOprValues.opr2Value == "PERCENTOFPREV" || zdTextCardOprValues.opr2Value == "DIFFOFPREV" -> zdTextCardOprValues = zdTextCardOprValues.copy(opr2Value = lhsKipValue)
        }
        when {
            zdTextCardOprValues.opr3Value == "PERCENTOFPREV" || zdTextCardOprValues.opr3Value == "DIFFOFPREV" -> zdTextCardOprValues = zdTextCardOprValues.copy(opr3Value = lhsKipValue)
        }
    }

    /**
     * Returns an empty string for any operator other than LATEST, PREVIOUS, MAX or MIN. For those
     * four, it reads DATA.<oprValue>, prefers ORIGDATE over LABEL, and builds
     * "-WID-<order>-P-<message>". Example: with order "2" and LABEL "North-East", the result is
     * "-WID-2-P-North&hyp;East".
     */
    fun getVudConfig(oprValue: String): String {
        var keyString = ""

        when(oprValue) {
            "LATEST", "PREVIOUS", "MAX", "MIN" -> {
                val dataMap = viewData["DATA"] as? Map<String, Any?>
                val oprMap = dataMap?.get(oprValue) as? Map<String, Any?>
                oprMap?.let {
                    when {
                        // A present ORIGDATE key wins even when its value is null, in which case
                        // keyString is empty.
                        it.containsKey("ORIGDATE") -> keyString = it["ORIGDATE"]?.toString() ?: ""
                        it.containsKey("LABEL") -> keyString = (it["LABEL"]?.toString() ?: "")
                    }
                }
            }
            else -> return keyString
        }
        // This line is also reached when DATA or the operator map is missing; keyString is then
        // empty and turns into the NULL marker.
        keyString = "-WID-$order-P-${getOriginalMessage(keyString)}"
        return keyString
    }

    /**
     * Numeric text keeps its hyphens, so "-5" stays "-5". Non-numeric text has each hyphen
     * replaced, and empty text becomes a fixed NULL marker built from the same replacement.
     */
    private fun getOriginalMessage(message: String): String {
        var msg = message
        if (message.isNotEmpty()) {
            if(!isNumber(message)) {
                msg = msg.replace("-", "&hyp;")
            }
        } else {
            msg = "&hyp;&hyp;NULL&hyp;&hyp;"
        }
        return msg
    }

    private fun isNumber(text: String) = text.toDoubleOrNull() != null

    /**
     * Returns null both for a missing key and for a value that is not a String, so callers cannot
     * tell these two cases apart.
     */
    private fun getString(map: Map<String, Any?>, key: String): String? {
        return map[key] as? String
    }

    /**
     * Returns null both for a missing key and for a value that is not a Map, so any caller chain
     * stops quietly at the first missing level.
     */
    private fun getMap(map: Map<String, Any?>, key: String): Map<String, Any?>? {
        return map[key] as? Map<String, Any?>
    }

}
