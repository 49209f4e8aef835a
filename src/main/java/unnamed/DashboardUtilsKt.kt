/*
 * Helpers for a dashboard screen: a Compose chip, a builder that turns a raw dashboard detail into
 * a single-layout or tabbed response, value formatters, chart text placement and chart type
 * resolution. The formatters chain together: formatString parses text and hands numbers to
 * formatNumberWithOptions, which picks a percentage, time or general path; the general path goes
 * through formatValue to formatAbbreviated, and both of those use splitDecimal for rounding.
 * buildDashboard relies on parseWebLayout, which throws instead of returning null, so a missing or
 * broken layout makes the whole build throw. layoutTextItems builds its shapes with makeTextItem,
 * and resolveDataType falls through to resolveChartType. No function here keeps mutable state
 * between calls.
 */
@file:JvmName("DashboardUtilsKt")

package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zoho.dashboards.askZia.ZDAskZiaViewPresenter
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.dataModals.Formatters.FormatterHelperFunction
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import android.graphics.RectF

/**
 * Draws a rounded chip; a selected chip gets the surfaceTint background and is not clickable, so
 * onClose fires only from an unselected chip. clip comes before clickable, so the touch ripple
 * stays inside the rounded corners.
 */
@Composable
fun TextChip(
    text: String, isSelected: Boolean, onClose: () -> Unit
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(
                if (isSelected) MaterialTheme.colorScheme.surfaceTint else MaterialTheme.colorScheme.surfaceContainerHigh,
                RoundedCornerShape(8.dp)
            )
            .clickable(enabled = !isSelected, onClick = onClose)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        ZDText(
            text = text, style = TextStyle.Default.copy(
                fontSize = 14.sp, color = MaterialTheme.colorScheme.onSecondaryContainer
            )
        )
    }
}

/**
 * Case-insensitive check, so "pareto_insight" returns true. A null receiver yields null, and `null
 * in insightTypes` is false because the list holds no null.
 */
fun String?.isInsightType(): Boolean {
    val insightTypes = listOf(
        "PARETO_INSIGHT",
        "CORRELATION_INSIGHT",
        "CATEGORY_LAST_DATE_TREND_INSIGHT",
        "CORRELATED_MEASURE_PERCENT_INSIGHT"
    )

    return this?.uppercase() in insightTypes
}

/**
 * Build a typed DashboardResponse from raw ZDDashboardDetail.
 *
 * 1) Single-report dashboards (isTabbed == false) → one layout built from the dashboard's reports
 * 2) Tabbed dashboards (isTabbed == true) → parse each tab's layout, build one layout per tab
 */
fun buildDashboard(detail: ZDDashboardDetail, failure: ApiFailure?): DashboardResponse? {
    val view = detail.dashboard
    val lines = detail.tabbedDashboard
    val id = view.id.toString()
    // Both of the first two fields get the dashboard id string; scope is chosen below.
    val meta: ReportMeta = ReportMeta(
        id,
        id,
        view.wid.toString(),
        null,
        view.orgId,
        view.name,
        // Global user filters apply to every tab; otherwise each tab has its own, with shared values when set.
        when {
            // The global flag is tested first, so when both flags are set the scope is Global.
            view.isGlobalUFEnabled -> ScopeKind.Global
            view.isGlobalValueUFEnabled -> ScopeKind.TabSharedValues
            else -> ScopeKind.Tab
        },
    )

    // lines holds detail.tabbedDashboard; false takes the single-layout path.
    if (!lines) {
        // Regular single-report dashboard
        val fallbackLayout = detail.layoutJson
        // The web layout wins unless it is null or blank, then layoutJson is tried; if both are
        // null or blank, layoutSource is null and parseWebLayout throws.
        val layoutSource = detail.webLayoutJson?.let { src -> if (src.isBlank()) null else src }
            ?: fallbackLayout?.takeUnless { it.isBlank() }

        val webLayout = parseWebLayout(layoutSource)

        // Each report's key carries the dashboard's numeric id, falling back to the report's own
        // dashboardId only when view.id text does not parse as a Long.
        val items = detail.reports.map { report ->
            ZdComponents2.toGridItem(
                report,
                ReportKey(report.id, report.viewId, meta.dashboardId.toLongOrNull() ?: report.dashboardId, report.orgId)
            )
        }

        val dashboardLayout = MapUtils2.buildLayout(id, webLayout, items)
        return DocumentState(meta, dashboardLayout, failure)
    } else {
        // Tabbed dashboard
        val tabs = detail.tabDetails?.takeIf { it.isNotEmpty() }
        // takeIf turns an empty tab list into null, so both no tabs and an empty list end up here.
        if (tabs == null) {
            throw IllegalStateException("Tabbed dashboard has no tabs")
        }

        // Every tab id must parse as a Long above zero: "12" passes, while "0", "-3" or "abc"
        // throw IllegalArgumentException quoting the raw id. tabIds keeps the order of tabs, so
        // index i below refers to the same tab.
        val tabIds = tabs.map { tab ->
            val tabId = tab.tabId.toLongOrNull()
            if (tabId == null || tabId <= 0L) {
                throw IllegalArgumentException("Tabbed dashboard tabId must be a positive Long: ${tab.tabId}")
            }
            tabId
        }

        // The check runs on parsed values, so "7" and "007" both become 7 and count as duplicates.
        if (tabIds.distinct().size != tabIds.size) {
            throw IllegalStateException("Tabbed dashboard has duplicate numeric tab IDs")
        }

        return Tabbed(
            meta,
            ArrayList(tabs.mapIndexed { i, tab ->
                val tabId = tabIds[i].toString()
                // A null report list counts as empty. Matching reports keep the order of
                // detail.reports rather than the tab's list, and ids not found in detail.reports
                // are dropped.
                val reports = (tab.reports ?: emptyList()).let { ids -> detail.reports.filter { it.id in ids } }
                // Same web-then-plain fallback as the single path; one tab with no usable layout
                // makes the whole build throw.
                val layoutSource = tab.webLayoutJson.takeIf { !it.isNullOrBlank() }
                    ?: tab.layoutJson.takeIf { !it.isNullOrBlank() }
                val tabLay = parseWebLayout(layoutSource)
                // The item id keeps the raw tab.tabId text while key holds the normalized number.
                val gridLayout: ReportItem = ReportItem(index = i, id = tab.tabId, title = tab.tabName, key = tabId)

                val items = reports.map { report ->
                    ZdComponents2.toGridItem(
                        report,
                        ReportKey(report.id, report.viewId, tabId.toLongOrNull() ?: report.dashboardId, report.orgId)
                    )
                }

                val dashboardLayout = MapUtils2.buildLayout(tabId, tabLay, items)

                TabModel(gridLayout, dashboardLayout)
            }), loadError = failure
        )
    }
}

fun makeTextItem(
    text: String,
    x: Float,
    y: Float,
    anchor: TextAlignment,
    keyTextStyle: ChartTextStyle
): TextShape2 {
    // Copies text, origin and anchor onto a new shape; font size and fill come straight from the
    // style.
    val textItem = TextShape2()
    textItem.text = text
    textItem.originX = x
    textItem.alignment = anchor
    textItem.originY = y
    textItem.fontSize = keyTextStyle.size
    textItem.setFill(keyTextStyle.color)
    return textItem
}

/**
 * Splits a double value into integer and decimal parts, rounded to [decimalPlaces] digits.
 *
 * Returns a [Pair] of (integer part String, decimal part String).
 * If [decimalPlaces] is 0 or less, the decimal part is empty.
 */
fun splitDecimal(decimalPlaces: Int, value: Double): Pair<String, String> {
    // Negative place counts are clamped to 0. Example: places 2, value 3.14159 gives factor 100,
    // scaled 314, result ("3", "14").
    val places = decimalPlaces.coerceAtLeast(0)
    val factor = 10.0.pow(places)
    val scaled = kotlin.math.round(value * factor).toLong()

    if (places == 0) {
        return Pair(scaled.toString(), "")
    }

    // The remainder is left-padded to the place count: value 1.05 with places 2 gives scaled 105,
    // integer "1" and fraction "5" padded to "05". The callers in this file pass non-negative
    // values.
    val divisor = factor.toLong()
    val intPart = (scaled / divisor).toString()
    val fracPart = (scaled % divisor).toString().padStart(places, '0')
    return Pair(intPart, fracPart)
}

/**
 * Main formatting entry point: converts a raw numeric [value] into a display string
 * according to the format settings of [prefs].
 */
fun formatNumber(value: Double, prefs: ValueFormat): String =
    formatNumberWithOptions(value, prefs, false, false, false)

fun formatNumberWithOptions(
    value: Double,
    prefs: ValueFormat,
    isPercentage: Boolean,
    isPercentageFormat: Boolean,
    withPrefix: Boolean
): String {
    // NaN returns the configured null text before any sign or percentage handling.
    if (value.isNaN()) return prefs.nullFormatting

    // The percentage path uses one decimal for percentage formats, otherwise none, and ignores the
    // currency and separator settings. Example: -12.345 with isPercentageFormat gives
    // splitDecimal(1, 12.345) = ("12", "3"), so "-12.3%".
    val r = if (isPercentage) {
        val prec = if (isPercentageFormat) 1 else 0
        val (intPart, fracPart) = splitDecimal(prec, abs(value))
        val sign = if (value < 0) "-" else ""
        val numberStr = if (fracPart.isNotEmpty()) "$intPart.$fracPart" else intPart
        sign + numberStr + "%"
    } else if (prefs.dataType == ValueType2.Time) {
        val formatter = FormatterHelperFunction.constructTimeFormatObject(
            buildMap<String, Any> { put("useUTC", prefs.dateUseUTC); prefs.dateWeekMode?.let { put("weekMode", it) } }
        )
        val millis = value.toLong()
        FormatterHelperFunction.getTimeString(formatter.apply { setTimestamp(millis) }, prefs.dateOperation)
    } else {
        // The general path round-trips through text; a Double such as 1.0E7 prints in scientific
        // form, but formatValue still parses it back.
        formatValue(value.toString(), prefs)
    }

    // withPrefix drops a leading minus; on the abbreviated path the minus comes before the
    // currency, so it is removed.
    return if (withPrefix) r.removePrefix("-") else r
}

/**
 * String formatting entry point: formats [value] as a number when it parses as one,
 * otherwise as text, according to the format settings of [prefs].
 */
fun formatString(value: String, prefs: ValueFormat): String =
    formatStringWithOptions(value, prefs, false, false, false)

fun formatStringWithOptions(
    value: String,
    prefs: ValueFormat,
    isPercentage: Boolean,
    isPercentageFormat: Boolean,
    withPrefix: Boolean
): String {
    // Text that does not parse, or parses to NaN, skips the percentage and time branches and goes
    // to formatValue directly.
    val num = value.toDoubleOrNull()

    if (num == null || num.isNaN()) {
        val r = formatValue(value, prefs)
        return if (withPrefix) r.removePrefix("-") else r
    }

    return formatNumberWithOptions(num, prefs, isPercentage, isPercentageFormat, withPrefix)
}

/**
 * Abbreviation-based number formatting.
 *
 * Dispatches to specific logic based on [ValueFormat.unitsFormat].
 * After abbreviation, applies decimal places, digit grouping and separators from [pref].
 */
fun formatAbbreviated(value: Double, pref: ValueFormat): String {
    // The sign is saved and re-added at the end so that scaling and digit grouping work on the
    // magnitude.
    val isNegative = value < 0

    val abs = abs(value)
    val shortener = pref

    // Examples: "KMB" with 2,500,000 gives 2.5 and "M"; "A" with the same value gives 25 and "L".
    // Fixed units divide even small values, so "K" with 500 gives 0.5 and "K". An unknown code
    // leaves the value unscaled with no key.
    val (divided, abbrevKey) = when (shortener.unitsFormat) {
        // Auto and Lakh-Crore share the same scaling
        "A", "KLC" -> when {
            abs >= 1e7 -> Pair(abs / 1e7, "C")
            abs >= 1e5 -> Pair(abs / 1e5, "L")
            abs >= 1e3 -> Pair(abs / 1e3, "K")
            else -> Pair(abs, "")
        }

        "B" -> Pair(abs / 1e9, "B")
        "C" -> Pair(abs / 1e7, "C")
        "K" -> Pair(abs / 1e3, "K")
        "L" -> Pair(abs / 1e5, "L")
        "M" -> Pair(abs / 1e6, "M")

        "KMB" -> {
            when {
                abs >= 1e9 -> Pair(abs / 1e9, "B")
                abs >= 1e6 -> Pair(abs / 1e6, "M")
                abs >= 1e3 -> Pair(abs / 1e3, "K")
                else -> Pair(abs, "")
            }
        }

        else -> Pair(abs, "")
    }

    // Format the divided value

    val numStr = if (divided.isInfinite()) {
        "Infinity"
    } else {
        val decimalPlaces = pref.decimalPlaces
        // With decimalPlaces set, the value is rounded through splitDecimal; otherwise all digits
        // of the Double are kept.
        val (prefix, rawSuffix) = if (decimalPlaces != null) {
            splitDecimal(decimalPlaces, divided)
        } else if (divided != 0.0) {
            // Double.toString switches to scientific form for large and very small magnitudes, so
            // the exponent is expanded by hand. Example: "1.5E10" gives combined "15" and
            // precision 11, so "15000000000"; "1.2E-4" gives precision -3, so integer "0" and
            // fraction "00012".
            val para = divided.toString()
            val ePart = para.indexOfFirst { it == 'e' || it == 'E' }
            val (intDigits, fracDigits) = if (ePart == -1) {
                // Normal form
                val dotIndex = para.indexOf('.')
                if (dotIndex == -1) Pair(para, "")
                else Pair(para.substring(0, dotIndex), para.substring(dotIndex + 1))
            } else {
                // Scientific notation: move the decimal point by the exponent
                val mantissa = para.substring(0, ePart)
                val exponent = para.substring(ePart + 1).toInt()
                val dotIndex = mantissa.indexOf('.')
                val combined = mantissa.replace(".", "")
                val precision = (if (dotIndex == -1) mantissa.length else dotIndex) + exponent
                when {
                    precision <= 0 -> Pair("0", "0".repeat(-precision) + combined)
                    precision >= combined.length -> Pair(combined + "0".repeat(precision - combined.length), "")
                    else -> Pair(combined.substring(0, precision), combined.substring(precision))
                }
            }
            // Trailing zeros are trimmed here, so 2.0 prints as "2" with no fraction.
            Pair(intDigits, fracDigits.trimEnd('0'))
        } else {
            // Zero without a decimal setting prints as "0".
            Pair("0", "")
        }

        var prefStr = prefix
        var suffix = rawSuffix
        // Turning trailing zeros off turns "2.50" into "2.5" and "3.00" into "3" with no
        // separator.
        if (!pref.trailingZeros) {
            suffix = suffix.trimEnd('0')
        }

        if (pref.thousandSeparator.isNotEmpty()) {
            // Groups left of the last three digits are two digits wide when numberSystem is 0
            val isTwoDigitGrouping = pref.numberingType == 0
            // Only the first character of the separator setting is used, and integers of three
            // digits or fewer are left ungrouped.
            val separatorChar = pref.thousandSeparator.first()
            if (prefStr.length > 3) {
                val formatted = StringBuilder(prefStr.takeLast(3))
                var remaining = prefStr.dropLast(3)
                // Example: "12345678" keeps "678", then takes "45", "23" and "1" to give
                // "1,23,45,678" with two-digit groups, or "12,345,678" with three-digit groups.
                val groupSize = if (isTwoDigitGrouping) 2 else 3
                while (remaining.isNotEmpty()) {
                    formatted.insert(0, remaining.takeLast(groupSize) + separatorChar)
                    remaining = remaining.dropLast(groupSize)
                }
                prefStr = formatted.toString()
            }
        }

        // An empty decimal separator falls back to '.'; the separator is written only when a
        // fraction remains.
        val decimal = pref.decimalSeparator.firstOrNull() ?: '.'
        if (suffix.isEmpty()) prefStr else "$prefStr$decimal$suffix"
    }

    // Apply negative sign
    return (if (isNegative) "-" else "") + pref.currency + numStr + abbrevKey + pref.suffix
}

/**
 * Tries to parse [item] as a number and apply [formatAbbreviated].
 * If it fails, returns the item unchanged.
 */
fun formatIfNumeric(item: String, prefs: ValueFormat): String {
    // Used for the segments of composite strings; a segment that does not parse, or parses to NaN,
    // is returned exactly as given.
    val num = item.toDoubleOrNull()
    if (num != null && !num.isNaN()) {
        return formatAbbreviated(num, prefs)
    }
    return item
}

/**
 * String-based value formatter.
 *
 * Handles composite strings like "A to B", "A and B", "above X", "Other than X" by
 * applying [formatIfNumeric] to the numeric segments.
 * If the string is a plain number, applies [formatAbbreviated] directly.
 * If the string is non-numeric, returns it as-is.
 */
fun formatValue(value: String, prefs: ValueFormat): String {
    // The literal text "null" maps to the configured null text, not to the word itself.
    val nullStr = prefs.nullFormatting

    // Null check
    if (value == "null") return nullStr

    // Boolean format check
    if (prefs.customFormat == "FORMAT_BOOLEAN_VALUES") {
        // With boolean formatting, "true"/"false" or the numbers 1 and 0 give Yes/No; anything
        // else gives the null text and never reaches numeric formatting.
        if (value == "true" || value == "false") {
            return if (value == "true") "Yes" else "No"
        }
        val bool = value.toDoubleOrNull()
        return when (bool) {
            1.0 -> "Yes"
            0.0 -> "No"
            else -> nullStr
        }
    }

    // Try pure number first
    val num = value.toDoubleOrNull()
    // A plain number skips the composite checks. Example: "1000" with "KMB" and no decimals gives
    // 1.0 and "K", which trims to "1K".
    if (num != null && !num.isNaN()) {
        return formatAbbreviated(num, prefs)
    }

    // Composite string handling

    // "A to B" pattern (with spaces around "to")
    if (value.contains(" to ")) {
        // " to " is tested before " and", so a string holding both splits at the first " to ".
        // Example: "1000 to 2000" with "KMB" gives "1K to 2K".
        val parts = value.split(" to ", limit = 2)
        return "${formatIfNumeric(parts[0], prefs)} to ${formatIfNumeric(parts.getOrElse(1) { "" }, prefs)}"
    }

    // "A and B" pattern (with space before "and")
    if (value.contains(" and")) {
        // The split is on " and" with no trailing space, so the right-hand part keeps its leading
        // space, and that text is placed straight after "and".
        val parts = value.split(" and", limit = 2)
        return "${formatIfNumeric(parts[0], prefs)} and${formatIfNumeric(parts.getOrElse(1) { "" }, prefs)}"
    }

    // "above X" pattern
    val aboveText = "above "
    // Only the exact lowercase prefix matches; the remainder is formatted when it is numeric.
    if (value.startsWith(aboveText)) {
        val after = value.substring(aboveText.length)
        return "$aboveText${formatIfNumeric(after, prefs)}"
    }

    // "Other than X" pattern
    val otherThanText = "Other than "
    if (value.startsWith(otherThanText)) {
        val after = value.substring(otherThanText.length)
        return "$otherThanText${formatIfNumeric(after, prefs)}"
    }

    if (value == "DY_TH") {
        return value
    }

    // Non-numeric, non-composite string - return unchanged
    return value
}

/**
 * True only when the throwable's message contains the given text; a null message gives false.
 */
fun error(failure: ApiFailure): Boolean =
    failure.throwable.message?.contains("Org list must be loaded") == true

fun noneType(state: ErrorState2): Boolean =
    state.payload == ZDErrorType.None


/**
 * Normalize a key by trimming, converting to lowercase and removing dashes and spaces.
 */
fun normalizeKey(s: String): String {
    // Example: " Geo-Heat Map " becomes "geoheatmap". Only hyphens and spaces are removed, so
    // underscores and tabs stay.
    return s.trim().lowercase().replace("-", "").replace(" ", "")
}

fun getIdOrNull(item: ItemRef): Long? {
    return when (item) {
        is ReportItemMeta -> item.wid.takeIf { it != 0L }
        is ReportItemMeta -> item.wid.takeIf { it != 0L }
        is ItemRef -> (item as? DashboardMeta)?.wid
        is WorkspaceMeta -> null
    }
}

/**
 * Parses a dashboard web layout, failing when the layout is missing or cannot be parsed.
 */
fun parseWebLayout(layout: String?): WebLayout {
    // A null layout throws at once. Parser exceptions become a LayoutParseError and are rethrown
    // as IllegalStateException carrying the parser's message or a default text; buildDashboard
    // does not catch them.
    if (layout == null) {
        throw IllegalStateException("Dashboard layout is missing")
    }
    val result: LayoutParseResult = runCatching { WebLayoutParser.parse(layout) }.fold(
        onSuccess = { LayoutParsed(it) },
        onFailure = { LayoutParseError(it.message ?: "Unable to parse dashboard web layout") }
    )
    return when (result) {
        is LayoutParsed -> result.layout
        is LayoutParseError -> throw IllegalStateException(result.message)
    }
}

/**
 * Positions the text items of [lines] inside [bounds], one row per line, using the
 * alignments and text styles of [style].
 */
fun layoutTextItems(lines: ArrayList<TextLine>, style: TextBlockStyle, bounds: RectF): ArrayList<TextShape2> {
    // A y cursor starts at the top of bounds plus the dp padding converted to pixels, and each
    // line moves it down by its height plus the line spacing; nothing stops rows from running past
    // bounds.bottom.
    val end = TextAnchors.end
    val start = TextAnchors.start
    val titleStyle = style.titleStyle
    val lineSpacing = style.lineSpacing.toFloat()
    val valueStyle = style.valueStyle
    val labelStyle = style.labelStyle
    val padding = style.padding.toFloat()
    val items = ArrayList<TextShape2>()
    if (lines.isNotEmpty()) {
        var y = bounds.top + DisplayUtils.dpToPx(padding)
        // Heights are measured once per style from a fixed sample string at the scaled font size,
        // then truncated to whole pixels.
        val titleHeight = ShaderPaintUtils.measureTextHeight("Mg", titleStyle.size * ChartConstants.textScale, titleStyle.typeface).toInt()
        val labelHeight = ShaderPaintUtils.measureTextHeight("Mg", labelStyle.size * ChartConstants.textScale, labelStyle.typeface).toInt()
        val valueHeight = ShaderPaintUtils.measureTextHeight("Mg", valueStyle.size * ChartConstants.textScale, valueStyle.typeface).toInt()
        val left = bounds.left + DisplayUtils.dpToPx(padding)
        val right = bounds.right - DisplayUtils.dpToPx(padding)
        val centerX = (right - left) / 2.0f + left
        for (line in lines) {
            when (line) {
                is TitleLine -> {
                    val item = when (style.titleAlignment) {
                        // The y passed is the middle of the title row, top plus half the title
                        // height.
                        TextAlignment3.LEFT -> makeTextItem(line.text, left, y + titleHeight / 2, start, titleStyle)
                        TextAlignment3.RIGHT -> makeTextItem(line.text, right, y + titleHeight / 2, end, titleStyle)
                        TextAlignment3.CENTER, TextAlignment3.JUSTIFY ->
                            makeTextItem(line.text, centerX, y + titleHeight / 2, TextAnchors.center, titleStyle)
                    }
                    items.add(item)
                    y += (DisplayUtils.dpToPx(lineSpacing) + titleHeight).toFloat()
                }

                is LabelValueLine -> {
                    val value = line.value
                    val separator = line.separator
                    val label = line.label
                    val labelWidth = ShaderPaintUtils.measureTextWidth(label, labelStyle.size * ChartConstants.textScale, labelStyle.typeface)
                    val separatorWidth = ShaderPaintUtils.measureTextWidth(separator, labelStyle.size * ChartConstants.textScale, labelStyle.typeface)
                    val valueWidth = ShaderPaintUtils.measureTextWidth(value, valueStyle.size * ChartConstants.textScale, valueStyle.typeface)
                    // A row's middle uses the taller of label and value, so mixed sizes share one
                    // row height.
                    val rowY = y + max(labelHeight, valueHeight) / 2
                    val (labelItem, separatorItem, valueItem) = when (style.rowAlignment) {
                        TextAlignment3.LEFT -> {
                            val first = makeTextItem(label, left, rowY, start, labelStyle)
                            val separatorX = left + labelWidth
                            val second = makeTextItem(separator, separatorX, rowY, start, labelStyle)
                            val third = makeTextItem(value, separatorX + separatorWidth, rowY, start, valueStyle)
                            Triple(first, second, third)
                        }

                        // End anchors place each piece from the right: the value ends at right,
                        // the separator at right minus valueWidth, and the label at right minus
                        // both widths.
                        TextAlignment3.RIGHT -> {
                            val third = makeTextItem(value, right, rowY, end, valueStyle)
                            val second = makeTextItem(separator, right - valueWidth, rowY, end, labelStyle)
                            val first = makeTextItem(label, right - separatorWidth - valueWidth, rowY, end, labelStyle)
                            Triple(first, second, third)
                        }

                        TextAlignment3.CENTER -> {
                            // Centers the combined width. Example: left 0, right 200 and widths 40
                            // + 10 + 50 give labelX 50, the separator at 90 and the value at 100.
                            val labelX = (right - left - (labelWidth + separatorWidth + valueWidth)) / 2.0f + left
                            val first = makeTextItem(label, labelX, rowY, start, labelStyle)
                            val separatorX = labelX + labelWidth
                            val second = makeTextItem(separator, separatorX, rowY, start, labelStyle)
                            val third = makeTextItem(value, separatorX + separatorWidth, rowY, start, valueStyle)
                            Triple(first, second, third)
                        }

                        // Label and separator hug the left edge while the value is end-anchored at
                        // the right edge.
                        TextAlignment3.JUSTIFY -> {
                            val first = makeTextItem(label, left, rowY, start, labelStyle)
                            val second = makeTextItem(separator, left + labelWidth, rowY, start, labelStyle)
                            val third = makeTextItem(value, right, rowY, end, valueStyle)
                            Triple(first, second, third)
                        }
                    }
                    // Items are always added as label, separator, value, whatever the alignment.
                    items.add(labelItem)
                    items.add(separatorItem)
                    items.add(valueItem)
                    val rowHeight = max(labelHeight, valueHeight)
                    y += (DisplayUtils.dpToPx(lineSpacing) + rowHeight).toFloat()
                }
            }
        }
    }
    return items
}

/**
 * Resolve dt (data type) and vtype (view type) to the appropriate chart type (ChartTypeClass).
 *
 * Data type categories:
 * - data: summary, tablechart, summaryview, querytable, table
 * - view: analysisview, report → resolved by vtype
 * - widget, error, pivot
 * Any other data type is resolved by vtype when one is given.
 */
fun resolveDataType(dt: String, vtype: String, category: String): ChartTypeClass {
    // Normalized keys drive the matching, while the raw dt, vtype and category texts are what
    // ReportHeaderTemplate receives.
    val dtKey = normalizeKey(dt)
    val vtypeKey = normalizeKey(vtype)
    val categoryKey = normalizeKey(category)

    return when (dtKey) {
        "analysisview", "report" -> resolveChartType(vtypeKey, categoryKey, dt, vtype, category)
        "summaryview", "summary", "tablechart", "querytable", "table" -> ReportModelDefault
        "widget" -> ZDWidget
        "error" -> ZDError
        "pivot" -> ZDPivot
        else -> {
            // An unknown data type still resolves as a chart when a view type is given; otherwise
            // it becomes a header template.
            if (vtypeKey.isNotBlank()) {
                resolveChartType(vtypeKey, categoryKey, dt, vtype, category)
            } else {
                ReportHeaderTemplate(dt, vtype, category)
            }
        }
    }
}

fun resolveChartType(
    vtypeKey: String,
    categoryKey: String,
    dt: String,
    vtype: String,
    category: String
): ChartTypeClass {
    return when (vtypeKey) {
        "bubble" -> BubbleType
        "column", "bar" -> {
            // category only matters here. Example: vtype "Bar" with category "Stacked-Percent"
            // normalizes to "stackedpercent", which contains "stacked", so StackedBarType.
            if (categoryKey.contains("stacked")) StackedBarType.INSTANCE else BarType
        }

        "geo", "map", "geoheatmap", "geoscatter", "geofilled", "mapbubble" -> Geo.INSTANCE
        "pie", "donut" -> PieType
        "area" -> AreaType
        "line" -> LineType.INSTANCE
        "scatter" -> ScatterType.INSTANCE
        else -> ReportHeaderTemplate(dt, vtype, category)
    }
}

fun equalsSafe(a: Any?, b: Any?): Boolean {
    // Two nulls are equal through the identity check; a null a with a non-null b gives false
    // without calling equals on null.
    return a === b || (a != null && a == b)
}
