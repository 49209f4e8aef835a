/*
 * Turns raw values into display strings, using settings that populateData copies in from a map.
 * getNumberFormattedString picks a path by customFormat. formatNumber parses the input as a
 * BigDecimal, scales it by unitsFormat, and formatToUnit renders it with a DecimalFormat built
 * from the separator, decimal-place and trailing-zero settings before adding the unit letter,
 * suffix, currency and sign. formatRange splits range text and formats each side through
 * formatNumber, and formatNumber sends non-numeric text carrying those range markers back to
 * formatRange. Every field is read at call time, so settings apply only to calls made after
 * populateData.
 */
package com.zoho.dashboards.dataModals

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import unnamed.ConsoleLogger
import unnamed.parseIntValue

class NumericFormatter {
    /**
     * When false, format strips zeros after the decimal separator.
     */
    var trailingZeros = true
    /**
     * Null leaves the fraction length unbounded; a number fixes both the minimum and maximum
     * fraction digits.
     */
    var decimalPlaces: Int? = null
    var currency: String = ""
    var suffix: String = ""
    /**
     * Only the first character is used; an empty string keeps the locale's separator.
     */
    var decimalSeparator = "."
    /**
     * Empty turns grouping off; otherwise only its first character becomes the grouping separator.
     */
    var thousandSeparator: String = ""
    /**
     * Chosen in formatNumber; any unrecognised value prints the number unscaled.
     */
    var unitsFormat: String = ""
    /**
     * 0 selects the en-IN locale in formatToUnit; every other value uses US.
     */
    var numberingType: Int = 1
    /**
     * Selects the branch in getNumberFormattedString; blank or unknown values fall back to
     * formatNumber.
     */
    var customFormat: String = ""
    var isIndianSubContUser: Boolean = false

    private fun formatToThousand(value: BigDecimal): String {
        // Dividing by a power of ten always gives an exact quotient, so divide without a
        // MathContext cannot fail here; 2500 gives 2.5 and then "2.5K".
        val thousands = value.divide(BigDecimal(1000))
        return formatToUnit(thousands, "K")
    }

    private fun formatToMillion(value: BigDecimal): String {
        val millions = value.divide(BigDecimal(1000000))
        return formatToUnit(millions, "M")
    }

    private fun formatToBillion(value: BigDecimal): String {
        val billions = value.divide(BigDecimal(1000000000))
        return formatToUnit(billions, "B")
    }

    private fun formatToLakhs(value: BigDecimal): String {
        val lakhs = value.divide(BigDecimal(100000))
        return formatToUnit(lakhs, "L")
    }

    private fun formatToCrores(value: BigDecimal): String {
        val crores = value.divide(BigDecimal(10000000))
        return formatToUnit(crores, "C")
    }

    /**
     * Thresholds are tested from the largest down, so 1,500,000 matches the million branch first
     * and gives "1.5M", while 999 is printed plainly.
     */
    private fun formatToKMB(value: BigDecimal): String {
        return when {
            value >= BigDecimal(1000000000) || value <= BigDecimal(-1000000000) -> formatToBillion(
                value
            )

            value >= BigDecimal(1000000) || value <= BigDecimal(-1000000) -> formatToMillion(value)
            value >= BigDecimal(1000) || value <= BigDecimal(-1000) -> formatToThousand(value)
            else -> formatToUnit(value)
        }
    }

    /**
     * Indian scale: 12,000,000 gives "1.2C", 250,000 gives "2.5L", 5,000 gives "5K".
     */
    private fun formatToKLC(value: BigDecimal): String {
        return when {
            value >= BigDecimal(10000000) || value <= BigDecimal(-10000000) -> formatToCrores(value)
            value >= BigDecimal(100000) || value <= BigDecimal(-100000) -> formatToLakhs(value)
            value >= BigDecimal(1000) || value <= BigDecimal(-1000) -> formatToThousand(value)
            else -> formatToUnit(value)
        }
    }

    private fun formatToUnit(value: BigDecimal, metric: String? = null): String {
        val locale = if (numberingType == 0) Locale(
            "en",
            "IN"
        ) else Locale.US
        val numberFormat: DecimalFormat =
            NumberFormat.getInstance(locale) as DecimalFormat
        // the minus sign is put back in front of the currency below
        numberFormat.negativePrefix = ""
        // Symbols come from the same locale and only the separators set below are overridden.
        val decimalFormatSymbols = DecimalFormatSymbols(locale)
        decimalSeparator.firstOrNull()?.let { decimalFormatSymbols.decimalSeparator = it }
        if (thousandSeparator.none()) {
            numberFormat.isGroupingUsed = false
        } else {
            decimalFormatSymbols.groupingSeparator = thousandSeparator.first()
        }
        numberFormat.decimalFormatSymbols = decimalFormatSymbols
        // Leaves the fraction uncut unless decimalPlaces is set below.
        numberFormat.maximumFractionDigits = Int.MAX_VALUE
        // Equal minimum and maximum force exactly that many digits, so 2 turns 1.5 into 1.50.
        decimalPlaces?.let {
            numberFormat.maximumFractionDigits = it
            numberFormat.minimumFractionDigits = it
        }

        fun format(value: BigDecimal): String {
            var formattedValue = numberFormat.format(value)
            if (!trailingZeros) {
                // Strips zeros, then a bare decimal separator, only while that separator remains:
                // 12.500 gives 12.5, 12.000 gives 12, and 100 stays 100.
                val separator = decimalFormatSymbols.decimalSeparator
                while ((formattedValue.last() == '0' || formattedValue.last() == separator)) {
                    if (formattedValue.contains(separator)) {
                        formattedValue = formattedValue.dropLast(1)
                    } else break
                }
            }
            // A value too large for a double prints as "Infinity" in place of its digits; the
            // unit, suffix and currency are still added.
            if (value.toDouble().isInfinite()){
                formattedValue = "Infinity"
            }
            return formattedValue
        }
        // Order of assembly: -2500 under KMB with currency "$" formats as "2.5", becomes "2.5K",
        // then "$2.5K", then "-$2.5K".
        var formattedString = format(value)
        if (metric != null) {
            formattedString += metric
        }
        formattedString += suffix
        formattedString = currency + formattedString
        if (value < BigDecimal(0)) {
            val firstChar = formattedString.firstOrNull()
            // Prevents a second minus when the built string already starts with '-'.
            if (firstChar == null || firstChar != '-') {
                formattedString = "-$formattedString"
            }
        }
        return formattedString
    }

    private fun formatRange(input: Any): String? {
        val inputString = input.toString()
        // Plain numbers skip range parsing.
        if (inputString.toDoubleOrNull() != null) {
            return formatNumber(input)
        }
        when {
            // Only the first two chunks are used; under KMB, "1000 to 2000" gives "1K to 2K".
            inputString.contains(" to ") -> {
                val chunks = inputString.split(" to ")
                chunks.getOrNull(0)?.let { start ->
                    var startFormatted = formatNumber(start) ?: start
                    chunks.getOrNull(1)?.let { end ->
                        val endFormatted = formatNumber(end) ?: end
                        return "$startFormatted to $endFormatted"
                    }
                }
            }

            inputString.contains(" and") -> {
                // The second chunk keeps its leading space, and the join below puts "and" straight
                // against it.
                val chunks = inputString.split(" and")
                chunks.getOrNull(0)?.let { start ->
                    var startFormatted = formatNumber(start) ?: start
                    chunks.getOrNull(1)?.let { end ->
                        val endFormatted = formatNumber(end) ?: end
                        return "$startFormatted and$endFormatted"
                    }
                }
            }

            inputString.startsWith("above ") -> {
                // 6 is the length of "above ".
                val formatted = formatNumber(inputString.substring(6)) ?: inputString.substring(6)
                return "above $formatted"
            }

            inputString.startsWith("Other than ") -> {
                // 11 is the length of "Other than ".
                val formatted = formatNumber(inputString.substring(11)) ?: inputString.substring(11)
                return "Other than $formatted"
            }

            // This exact text is returned unchanged.
            input.toString() == "DY_TH" -> {
                return input.toString()
            }
            else -> {
                // Text with no known pattern is logged and returned as given.
                val exceptionMsg = "Unhandled Range Format Exception : $inputString"
                ConsoleLogger.tag("Formatter Error")
                ConsoleLogger.log(exceptionMsg)
                return inputString
            }
        }
        return null
    }

    private fun formatNumber(input: Any): String? {
        val inputString = input.toString()
        inputString.toBigDecimalOrNull()?.let { value ->
            if (value.toDouble().isNaN()) {
                return null
            }
            // Fixed units always divide, whatever the size: "K" turns 12 into "0.012K". "A" and
            // "KLC" share the Indian auto scale.
            return when (unitsFormat) {
                "K" -> formatToThousand(value)
                "M" -> formatToMillion(value)
                "B" -> formatToBillion(value)
                "L" -> formatToLakhs(value)
                "C" -> formatToCrores(value)
                "A", "KLC" -> formatToKLC(value)
                "KMB" -> formatToKMB(value)
                else -> formatToUnit(value)
            }
        } ?: run{
            // Non-numeric text with a range marker goes to formatRange; any other text is returned
            // unchanged.
            if (inputString.contains(" to ")
                || inputString.contains(" and")
                || inputString.startsWith("above ")
                || inputString.startsWith("Other than ")
                || input === "DY_TH") {
                return formatRange(input)
            }
            return inputString
        }
    }

    fun getNumberFormattedString(input: Any): String? {
        return when (customFormat) {
            "FORMAT_RANGE_VALUES" -> formatRange(input)
            "FORMAT_NUMBER" -> formatNumber(input)
            "FORMAT_BOOLEAN_VALUES" -> {
                // The input must parse as a double; 1 gives "Yes", 0 gives "No", any other number
                // gives null.
                when (input.toString().toDouble()) {
                    1.0 -> "Yes"
                    0.0 -> "No"
                    else -> null
                }
            }
            "FORMAT_RANGE_VALUES_AXIS" -> formatRange(input)
            "FORMAT_NUMBER_AXIS" -> formatNumber(input)
            "FORMAT_NUMBER_DATALABEL" -> formatNumber(input)
            else -> {
                // Unknown formats still format as numbers; only a non-blank unknown name is
                // logged.
                val result = formatNumber(input)
                if (customFormat.isNotBlank()){
                    val exceptionMsg = "Operation Not Handled : ${customFormat}"
                    ConsoleLogger.tag("Formatter Error")
                    ConsoleLogger.log(exceptionMsg)
                }
                return result;
            }
        }
    }

    /**
     * Only keys present with the expected type overwrite a field, and the rest keep their current
     * values; keys are read with the spellings shown, and numberingType is taken only when the
     * value is an Int.
     */
    fun populateData(format: Map<String, Any?>) {
        (format["decimalSeperator"] as? String)?.let { decimalSeparator = it }
        (format["currency"] as? String)?.let { currency = it }
        (format["numberingType"] as? Int)?.let { numberingType = it }
        (format["ISINDIANSUBCONTUSER"] as? Boolean)?.let { isIndianSubContUser = it }
        (format["unitsFormat"] as? String)?.let { unitsFormat = it }
        format.parseIntValue("decimalPlaces")?.let { decimalPlaces = it.toInt() }
        (format["thousandSeperator"] as? String)?.let { thousandSeparator = it }
        (format["customFormat"] as? String)?.let { customFormat = it }
        (format["trailingZeros"] as? Boolean)?.let { trailingZeros = it }
        (format["suffix"] as? String)?.let { suffix = it }
    }
}
