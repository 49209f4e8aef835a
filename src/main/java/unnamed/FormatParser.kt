package unnamed

/**
 * Fills a column's label formats from the server's format maps (ChartConfigParser.parseColumns: "axisformat",
 * "datalabelsformat", "tooltipformat" ... under "ordinal", "numeric" or "time"), with the keys the app's other
 * format readers take (NumericFormatter.populateData, ChartJsonParser.buildNumericFormat / buildTimeFormat).
 * A missing or wrongly typed key leaves the format's value as it is.
 */
object FormatParser {
    /** Text values keep their text; the currency goes before it and the suffix after it. */
    @JvmStatic
    fun parseOrdinalFormat(map: Map<String, Any?>, format: OrdinalFormat, config: ChartConfig5) {
        (map["currency"] as? String)?.let { format.leadingText = it }
        (map["suffix"] as? String)?.let { format.trailingText = it }
    }

    @JvmStatic
    fun parseNumericFormat(map: Map<String, Any?>, format: CompactNumberFormatter, config: ChartConfig5) {
        (map["currency"] as? String)?.let { format.prefix = it }
        (map["suffix"] as? String)?.let { format.trailingText = it }
        (map["decimalSeperator"] as? String)?.let { format.decimalSeparator = it }
        (map["thousandSeperator"] as? String)?.let { format.groupSeparator = it }
        (map["decimalPlaces"] as? Number)?.let { format.fractionDigits = it.toInt() }
        (map["trailingZeros"] as? Boolean)?.let { format.trimZeros = !it }
        // "A" and "KLC" scale by Indian units, an unknown or empty unitsFormat leaves the value unscaled.
        (map["unitsFormat"] as? String)?.let { units ->
            format.mode = NumberScale.entries.firstOrNull { it.name == units } ?: NumberScale.NONE
        }
    }

    /** The time unit the values are shown in ("operation": YEAR, ABSMONTH, DATE ...). */
    @JvmStatic
    fun parseTimeFormat(map: Map<String, Any?>, format: FiscalYearFormatter, config: ChartConfig5) {
        (map["operation"] as? String)?.let { operation ->
            DateGrouping.values().firstOrNull { it.value == operation }?.let { format.unit = it }
        }
    }
}
