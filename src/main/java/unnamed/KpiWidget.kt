/*
 * Builds a KPI text-card model from a nested property map, all inside the constructor. The layout
 * number picks which of the opr1/opr2/opr3 and KPI maps under DATA.ZAF fill the label, value and
 * secondary labels. Widget key-value entries then set colours, and ZAWidgetConfig entries set
 * alignment, colours, the arrow, KPI visibility and, when a YAXIS axis exists, the operation
 * names. Last, previous-relative operations are rewritten, association URLs and stripped texts are
 * computed, and resolveWidgetLayout picks an image configuration. The order of steps matters
 * because later steps read fields set earlier, such as positive, hasYAxis and operations.
 */
package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

class KpiWidget(val props: Map<String, Any>) {

    /**
     * Raw fields hold the texts before HTML stripping; they stay empty until the end of init
     * copies label, value and the two secondary labels into them.
     */
    var rawLabel = ""; var rawValue = ""
    var rawSecondLabel = ""; var rawThirdLabel = ""
    var label: String = ""
    var labelAlign: Align = Align.Center
    var labelColor: ZDColor = ZDColor.TRANSPARENT
    var value: String = ""
    var valueAlign: Align = Align.Center
    var valueColor: ZDColor = ZDColor.TRANSPARENT
    var thirdLabel: String = ""
    var secondLabelAlign: Align = Align.Center
    var secondLabelColor: ZDColor = ZDColor.TRANSPARENT
    var secondLabel: String = ""
    var secondLabelAlignAlt: Align = Align.Center
    var secondLabelColorAlt: ZDColor = ZDColor.TRANSPARENT
    var kpiColor: ZDColor = ZDColor.TRANSPARENT
    var kpiValue: String = ""
    var axisKey: String = ""
    /**
     * Holds three operation names; they are filled from ZAWidgetConfig only when hasYAxis is set,
     * and otherwise stay empty.
     */
    var operations: Operations = Operations("", "", "")
    var arrow: String = ""
    var backgroundColor: ZDColor = ZDColor.TRANSPARENT
    /**
     * 0 is kept when LAYOUT is absent, which sends the layout switch to its else branch.
     */
    var layout: Int = 0
    var hasYAxis: Boolean = false
    var hasSecondLabel: Boolean = false
    var hasThirdLabel: Boolean = false
    var showKpi: Boolean = false
    var positive: Boolean = false
    var noData: Boolean = false
    var hasKpiColor: Boolean = false
    /**
     * Assigned once at the end of init; url2 and url3 stay null unless the matching hasSecondLabel
     * or hasThirdLabel flag was set by the layout switch.
     */
    val url1: String?; val url2: String?; val url3: String?; val widgetLayout: TextCardImageConfig?

    init {
        // If parseIntValue yields null, the default 0 remains.
        layout = StringBuilderUtils.parseIntValue("LAYOUT", props)?.toInt() ?: layout
        (props.get("DATA") as? Map<String, Any>)?.let { data ->
            val zaf = getMap("ZAF", data)
            val opr1 = zaf?.let { getMap("opr1", it) }
            val opr2 = zaf?.let { getMap("opr2", it) }
            val opr3 = zaf?.let { getMap("opr3", it) }
            val zacf = zaf?.let { getMap("zacf", it) }
            val kpiMap = getMap("KPI", data)
            // Only a real Boolean true sets noData; a string "true" leaves it false.
            noData = (data["NODATA"] as? Boolean) == true
            // 1 fills only the primary pair, 2 adds opr2 as the third label, 3 adds opr2 and opr3
            // as second and third labels, 4 adds the KPI, 5 adds opr2 as the third label and the
            // KPI, and any other value (0 and 6 included) applies all of them.
            when (layout) {
                1 -> { opr1?.let { applyPrimary(it) } }
                2 -> { opr1?.let { applyPrimary(it) }
                       opr2?.let { thirdLabel = getString("LABEL", it) ?: ""; hasThirdLabel = true } }
                3 -> { opr1?.let { applyPrimary(it) }
                       opr2?.let { secondLabel = getString("LABEL", it) ?: ""; hasSecondLabel = true }
                       opr3?.let { thirdLabel = getString("LABEL", it) ?: ""; hasThirdLabel = true } }
                // In layouts 4 and 5 the primary texts fall back to zacf.opr1 when ZAF has no opr1
                // of its own.
                4 -> { (opr1 ?: zacf?.let { getMap("opr1", it) })?.let { applyPrimary(it) }
                       kpiMap?.let { applyKpiOperation(it) } }
                5 -> { (opr1 ?: zacf?.let { getMap("opr1", it) })?.let { applyPrimary(it) }
                       opr2?.let { thirdLabel = getString("LABEL", it) ?: ""; hasThirdLabel = true }
                       kpiMap?.let { applyKpiOperation(it) } }
                else -> { opr1?.let { applyPrimary(it) }
                          opr2?.let { secondLabel = getString("LABEL", it) ?: ""; hasSecondLabel = true }
                          opr3?.let { thirdLabel = getString("LABEL", it) ?: ""; hasThirdLabel = true }
                          kpiMap?.let { applyKpiOperation(it) } }
            }
        }
        (props.get("ZAF") as? Map<String, Any>)?.let { zaf ->
            getMap("zacf", zaf)?.let { zacf ->
                zacf.keys.firstOrNull { key ->
                    val m = getMap(key, zacf); m != null && m.containsKey("AXISTYPE") && getMap(key, zacf)?.let { getString("AXISTYPE", it) } == "YAXIS"
                }?.let { axisKey = it; hasYAxis = true }
            }
        }
        // The axis search just above reads ZAF at the top level of props, not the ZAF under DATA;
        // the hasYAxis it sets decides whether operation names are read below.
        val wcp = props.get("widgetConfigProps") as? Map<String, Any>
        // HTML entities for the KPI indicator symbols; index 0 is the default for positive, 4 for negative
        val arrows = listOf("&#9650;", "&#8679", "&#8593", "&#9679;", "&#9660;", "&#8681;", "&#8595;", "&#9679;")
        // positive was set by applyKpiOperation during the layout switch, so without a KPI map it
        // stays false and index 4 is used; a matching kpi entry below can replace this choice.
        arrow = if (positive) arrows[0] as String else arrows[4] as String
        // The text color derived from the background is kept across entries
        var paintText: ZDColor? = null
        (wcp?.get("ZAWidgetKeyValue") as? List<Map<String, Any>>)?.forEach { entry ->
            if (entry["key"] == "widget.backgroundColor") {
                // The background colour is applied only if parseHexColor accepts the string.
                val v = entry["val"] as? String
                v?.let { ColorParser.parseHexColor(it)?.let { backgroundColor = it } }
                // paintText is declared outside the loop, so a colour derived from an earlier
                // background entry is reapplied when a later background entry arrives.
                v?.let { paintText = com.zoho.zdcore.zdcommon.libs.ZDColorUtil.getSuitableFontColor(it, it, true, true) }
                paintText?.let { labelColor = it; valueColor = it; secondLabelColor = it; secondLabelColorAlt = it }
            } else if (entry["key"] == "widget.fontColor") {
                (entry["val"] as? String)?.let { str ->
                    ColorParser.parseHexColor(str)?.let {
                        // Entries are handled in list order, so whichever of the
                        // background-derived and font colours comes last sets the text colours.
                        // For [fontColor, backgroundColor] the derived colour wins.
                        labelColor = it; valueColor = it; secondLabelColor = it; secondLabelColorAlt = it
                    }
                }
            }
        }
        (wcp?.get("ZAWidgetConfig") as? List<Map<String, Any>>)?.forEach { entry ->
            val hasProp = (entry["hasZAWidgetProperty"] as? Boolean) ?: false
            // Missing POSITION or POSITIONKEY become empty strings, which match none of the
            // branches below.
            val position = (entry["POSITION"] as? String) ?: ""
            val positionKey = (entry["POSITIONKEY"] as? String) ?: ""
            if (hasYAxis) {
                val value = (entry["VALUE"] as? String) ?: ""
                // The isEmpty check keeps the first kpi/LHS value, so duplicate entries after it
                // are ignored.
                if (position == "kpi" && positionKey == "LHS" && kpiValue.isEmpty()) kpiValue = value
                if (position == "opr1" && positionKey == "OPERATION") operations = operations.copyWith(firstOp = value)
                else if (position == "opr2" && positionKey == "OPERATION") operations = operations.copyWith(secondOp = value)
                else if (position == "opr3" && positionKey == "OPERATION") operations = operations.copyWith(thirdOp = value)
            }
            // Property lists are read only when hasZAWidgetProperty is a Boolean true.
            if (hasProp) {
                (entry["ZAWidgetProperty"] as? List<Map<String, Any>>)?.forEach { prop ->
                    val textAlign = (prop["TEXTALIGN"] as? String) ?: "center"
                    val color = prop["COLOR"] as? String
                    // A COLOR of "-1" gives a null parsedColor, so the colour fields keep their
                    // earlier values while alignment is still applied.
                    val parsedColor = if (prop["COLOR"] != "-1" && color != null) ColorParser.parseColorInt(color) else null
                    if (position == "opr1" && positionKey == "LABEL") { labelAlign = Align.getZDWidgetTextAlignment(textAlign); parsedColor?.let { labelColor = it } }
                    else if (position == "opr1" && positionKey == "OPERATION") { valueAlign = Align.getZDWidgetTextAlignment(textAlign); parsedColor?.let { valueColor = it } }
                    else if (position == "kpi" && ((positionKey == "POSITIVE" && positive) || (positionKey == "NEGATIVE" && !positive)))
                        // Only the entry whose side matches positive applies, so a NEGATIVE colour
                        // is ignored for a positive KPI.
                        parsedColor?.let { kpiColor = it; hasKpiColor = true }
                    else if (position == "opr2" && positionKey == "LABEL") { if (layout != 3 && layout != 6) secondLabelAlign = Align.getZDWidgetTextAlignment(textAlign) else secondLabelAlignAlt = Align.getZDWidgetTextAlignment(textAlign); parsedColor?.let { if (layout != 3 && layout != 6) secondLabelColor = it else secondLabelColorAlt = it } }
                    else if (position == "opr3" && positionKey == "LABEL") { secondLabelAlign = Align.getZDWidgetTextAlignment(textAlign); parsedColor?.let { secondLabelColor = it } }
                    else if (position == "opr1" && ((positionKey == "POSITIVE" && positive) || (positionKey == "NEGATIVE" && !positive))) parsedColor?.let { valueColor = it }
                }
            }
            // VALUE is a one-based index into arrows, so "5" selects arrows[4].
            if (position == "kpi" && ((positionKey == "POSITIVE" && positive) || (positionKey == "NEGATIVE" && !positive))) {
                (entry["VALUE"] as? String)?.let { arrow = arrows[it.toInt() - 1] as String }
            }
            // Any VALUE other than "false" turns showKpi on, and "false" turns it off even after a
            // KPI map enabled it.
            if (position == "kpi" && positionKey == "SHOWKPI") {
                (entry["VALUE"] as? String)?.let { showKpi = it != "false" }
            }
        }
        // Layouts outside 4 to 6 force "LATEST", which replaces any kpi/LHS value; layout 5 keeps
        // the configured one.
        if (4 > layout || layout >= 7) kpiValue = "LATEST"
        // Previous-relative operations are replaced by kpiValue, so with layout 1 a firstOp of
        // "DIFFOFPREV" becomes "LATEST" and url1 is read from DATA.LATEST. In layouts 4 to 6 with
        // no kpi/LHS entry it becomes an empty string.
        if (operations.firstOp == "PERCENTOFPREV" || operations.firstOp == "DIFFOFPREV") operations = operations.copyWith(firstOp = kpiValue)
        if (operations.secondOp == "PERCENTOFPREV" || operations.secondOp == "DIFFOFPREV") operations = operations.copyWith(secondOp = kpiValue)
        if (operations.thirdOp == "PERCENTOFPREV" || operations.thirdOp == "DIFFOFPREV") operations = operations.copyWith(thirdOp = kpiValue)
        // url1 is computed whether or not a primary map existed.
        url1 = getAssocUrl(operations.firstOp)
        url2 = if (hasSecondLabel) getAssocUrl(operations.secondOp) else null
        // Layouts 2 and 5 put opr2 in the third-label slot, so their third URL uses secondOp.
        url3 = if (hasThirdLabel) getAssocUrl(if (layout == 2 || layout == 5) operations.secondOp else operations.thirdOp) else null
        // Keep the raw texts, then expose the stripped versions
        rawLabel = label; rawValue = value; rawSecondLabel = secondLabel; rawThirdLabel = thirdLabel
        // Stripping runs after the copy above, so the raw fields keep the original markup.
        label = UtilityHelpers.stripHtml(rawLabel); value = UtilityHelpers.stripHtml(rawValue)
        secondLabel = UtilityHelpers.stripHtml(rawSecondLabel); thirdLabel = UtilityHelpers.stripHtml(rawThirdLabel)
        // DFSID comes from widget config or else VARIABLES.VALUE, and is trimmed and parsed in
        // base 10; it is null when neither source has a non-blank value.
        val dfsId = (getWidgetConfigValue("DFSID") ?: getVariable("DFSID"))?.let { NumberParser.parseLongWithRadix(10, StringUtils2.trimmed(it).toString()) }
        // Image defaults come from ZAF.zacf[axisKey], with DEFAULT preferred over FORMAT_IN_TABLE;
        // without a YAXIS axis there are none.
        val imageDefaults = if (axisKey.isNotEmpty() && hasYAxis) {
            val zaf = props.get("ZAF") as? Map<String, Any>
            val zacf = zaf?.let { getMap("zacf", it) }
            val axisMap = zacf?.let { getMap(axisKey, it) }
            axisMap?.let { getMap("DEFAULT", it) } ?: axisMap?.let { getMap("FORMAT_IN_TABLE", it) }
        } else null
        widgetLayout = resolveWidgetLayout(dfsId, imageDefaults)
    }

    /**
     * VALUE takes precedence over OPERATION, and a missing label becomes an empty string.
     */
    private fun applyPrimary(opr: Map<String, Any>) {
        label = getString("LABEL", opr) ?: ""
        value = getString("VALUE", opr) ?: getString("OPERATION", opr) ?: ""
    }

    /**
     * An OPERATION key turns on showKpi; positive is true only when it is exactly "POSITIVE".
     * Without the key both flags keep their earlier values.
     */
    private fun applyKpiOperation(kpi: Map<String, Any>) {
        getString("OPERATION", kpi)?.let { op ->
            showKpi = true
            positive = op == "POSITIVE"
        }
    }

    /**
     * Tries sources in order: an explicit imagesrc, URL-type defaults with displayURLAs 1,
     * association image properties, then a placeholder if dfsId exists, otherwise null. The URL
     * and association stages return only when the built config has a URL; otherwise the next stage
     * runs.
     */
    private fun resolveWidgetLayout(dfsId: Long?, imageDefaults: Map<String, Any>?): TextCardImageConfig? {
        val imagesrc = getWidgetConfigValue("imagesrc") ?: getVariable("imagesrc")
        if (imagesrc != null && !StringUtils2.isBlank(imagesrc)) {
            val imageMap = imageDefaults?.let { getMap("image", it) }
            // Missing or unparseable sizes default to 32; fractions are truncated, so "40.7" gives
            // 40.
            val w = imageMap?.get("width")?.toString()?.let { NumberParser.parseDouble(it) }?.toInt() ?: 32
            val h = imageMap?.get("height")?.toString()?.let { NumberParser.parseDouble(it) }?.toInt() ?: 32
            val userDef = imageMap?.get("userDefImgSize")?.toString()?.let { StringUtils2.parseBooleanOrNull(it) }
            val size = createImageSize(w, h, userDef)
            // The position comes from widget config and falls back to "left".
            val position = getWidgetConfigValue("widget.imgPosition") ?: "left"
            return TextCardImageConfig(imagesrc, null, null, size.width, size.height, position, ImagePlacement.TextPlacement, size.sizing, dfsId)
        }
        val type = imageDefaults?.get("type") as? String
        val displayAs = imageDefaults?.get("displayURLAs")?.toString()?.let { NumberParser.parseInt(it) }
        if (type == "URL" && displayAs == 1) {
            val imageMap = imageDefaults?.let { getMap("image", it) }
            val w = imageMap?.get("width")?.toString()?.let { NumberParser.parseDouble(it) }?.toInt() ?: 32
            val h = imageMap?.get("height")?.toString()?.let { NumberParser.parseDouble(it) }?.toInt() ?: 32
            val userDef = imageMap?.get("userDefImgSize")?.toString()?.let { StringUtils2.parseBooleanOrNull(it) }
            val size = createImageSize(w, h, userDef)
            val position = getWidgetConfigValue("widget.imgPosition") ?: "left"
            // getDataField resolves only MIN and MAX operations, so other operations contribute
            // null labels.
            val l = getDataField(operations.firstOp, "LABEL"); val sl = getDataField(operations.secondOp, "LABEL"); val tl = getDataField(operations.thirdOp, "LABEL")
            val result = TextCardImageConfig(l, sl, tl, size.width, size.height, position, ImagePlacement.LabelPlacement, size.sizing, dfsId)
            if (result.hasUrl) return result
        }
        val assocMap = imageDefaults?.let { getMap("urlImgAssObj", it) }
        val assocProps = assocMap?.let { getMap("ASSOCIATEIMGPROPS", it) }
        if (assocProps != null) {
            val w = assocProps["width"]?.toString()?.let { NumberParser.parseDouble(it) }?.toInt() ?: 32
            val h = assocProps["height"]?.toString()?.let { NumberParser.parseDouble(it) }?.toInt() ?: 32
            val userDef = assocProps["userDefImgSize"]?.toString()?.let { it.toBoolean() == false }
            val sizing = if (userDef == true) ImageSizing.OriginalSizing else ImageSizing.DefaultSizing
            // Position codes 1 to 4 map to top, left, right and bottom, and other codes give left.
            // A missing imgPos falls back to the widget config position, then to "left".
            val position = assocProps["imgPos"]?.toString()?.let { NumberParser.parseInt(it) }?.let {
                when (it) { 1 -> "top"; 2 -> "left"; 3 -> "right"; 4 -> "bottom"; else -> "left" }
            } ?: (getWidgetConfigValue("widget.imgPosition") ?: "left")
            val l = getDataField(operations.firstOp, "ASSOC_IMG"); val sl = getDataField(operations.secondOp, "ASSOC_IMG"); val tl = getDataField(operations.thirdOp, "ASSOC_IMG")
            val result = TextCardImageConfig(l, sl, tl, w, h, position, ImagePlacement.AssocPlacement, sizing, dfsId)
            if (result.hasUrl) return result
        }
        // The config built here has no image but still carries dfsId.
        if (dfsId != null) {
            val position = getWidgetConfigValue("widget.imgPosition") ?: "left"
            return TextCardImageConfig(null, null, null, 32, 32, position, ImagePlacement.NoImagePlacement, ImageSizing.DefaultSizing, dfsId)
        }
        return null
    }

    /**
     * Only LATEST, PREVIOUS, MAX and MIN produce a key; any other key returns "" at once. ORIGDATE
     * is preferred over LABEL. An empty value becomes a placeholder token, and a non-numeric value
     * has its hyphens replaced by an entity, so hyphens in the result mark only the fixed
     * separators. Example: LABEL "a-b" gives "-WID-" + axisKey + "-P-" + "a&hyp;b".
     */
    fun getDataKey(key: String): String {
        val data = props["DATA"] as? Map<String, Any>
        val mapped = data?.get(key) as? Map<String, Any>
        var raw = when {
            key != "LATEST" && key != "PREVIOUS" && key != "MAX" && key != "MIN" -> return ""
            mapped?.containsKey("ORIGDATE") == true -> mapped?.get("ORIGDATE")?.toString() ?: ""
            mapped?.containsKey("LABEL") == true -> mapped?.get("LABEL")?.toString() ?: ""
            else -> ""
        }
        if (raw.isEmpty()) raw = "&hyp;&hyp;NULL&hyp;&hyp;"
        else if (NumberParser.parseDouble(raw) == null) raw = StringUtils.replace(raw, false, "-", "&hyp;")
        return TextUtils2.concatFourStrings("-WID-", axisKey, "-P-", raw)
    }

    /**
     * The operation is trimmed and upper-cased before lookup, so " latest " reads
     * DATA.LATEST.ASSOC_URL; a blank URL gives null.
     */
    fun getAssocUrl(op: String): String? {
        val data = props["DATA"] as? Map<String, Any>
        return data?.let {
            val key = StringUtils2.trimmed(op).toString().uppercase()
            val opMap = getMap(key, it)
            opMap?.let { m -> getString("ASSOC_URL", m)?.takeIf { !StringUtils2.isBlank(it) } }
        }
    }

    /**
     * Only MIN and MAX keys are looked up; any other operation, including a blank one, returns
     * null.
     */
    fun getDataField(op: String, field: String): String? {
        val key = StringUtils2.trimmed(op).toString().uppercase()
        if ((key != "MIN" && key != "MAX") || StringUtils2.isBlank(key)) return null
        val data = props["DATA"] as? Map<String, Any>
        val opMap = data?.let { getMap(key, it) }
        return (opMap?.get(field) as? String)?.takeIf { !StringUtils2.isBlank(it) }
    }

    // A configured image size mode overrides the user-defined flag
    fun createImageSize(width: Int, height: Int, isUserDefault: Boolean?): ImageSize {
        // The mode is read from the first ZAWidgetKeyValue entry keyed widget.imageSize.
        val sizingMode = getWidgetConfigValue("widget.imageSize")
        if (sizingMode != null) {
            when {
                sizingMode == "Original Image" -> return ImageSize(width, height, ImageSizing.OriginalSizing)
                // Both spellings of the label mode are accepted.
                sizingMode == "Label Dimension" || sizingMode == "Label Dimention" -> return ImageSize(width, height, ImageSizing.LabelSizing)
                else -> {
                    // Any other mode uses customWidth for both sides, so " 48 " gives a 48 by 48
                    // image; an unparseable value keeps the given size.
                    val customWidth = getWidgetConfigValue("customWidth")?.let { StringUtils2.trimmed(it).toString() }?.let { NumberParser.parseInt(it) }
                    if (customWidth != null) return ImageSize(customWidth, customWidth, ImageSizing.DefaultSizing)
                    return ImageSize(width, height, ImageSizing.DefaultSizing)
                }
            }
        }
        // With no mode set, a null or true flag gives default sizing, and only false gives
        // original sizing.
        return ImageSize(width, height, if (isUserDefault != false) ImageSizing.DefaultSizing else ImageSizing.OriginalSizing)
    }

    /**
     * Reads VARIABLES.VALUE[name]; a missing, non-string or blank value returns null.
     */
    fun getVariable(name: String): String? {
        val variables = props["VARIABLES"] as? Map<String, Any>
        val value = variables?.get("VALUE") as? Map<String, Any>
        return (value?.get(name) as? String)?.takeIf { !StringUtils2.isBlank(it) }
    }

    /**
     * Uses the first entry with a matching key, so a blank value there returns null even if a
     * later entry has the same key.
     */
    fun getWidgetConfigValue(key: String): String? {
        val wcp = props.get("widgetConfigProps") as? Map<String, Any>
        val entry = (wcp?.get("ZAWidgetKeyValue") as? List<*>)?.firstOrNull { (it as? Map<*, *>)?.get("key") == key } as? Map<*, *>
        return (entry?.get("val") as? String)?.takeIf { !StringUtils2.isBlank(it) }
    }

    companion object {
        /**
         * A value of another type yields null rather than a cast error.
         */
        fun getMap(key: String, map: Map<String, Any>): Map<String, Any>? = map[key] as? Map<String, Any>
        fun getString(key: String, map: Map<String, Any>): String? = map[key] as? String
    }
}
