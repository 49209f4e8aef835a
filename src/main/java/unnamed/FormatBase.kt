/*
 * Holds a required base format and optional formatters for header, data, footer and summary. Each
 * effective getter and each Format() method falls back to the base format when its part is null.
 * The axis, dataLabels, tooltip and threshold properties are aliases over those same four fields.
 * The format property must be assigned before any fallback is read, or lateinit throws.
 */
package unnamed

abstract class FormatBase {
    lateinit var format: Format2

    var headerFormat: Formatter? = null
    var dataFormat: Formatter? = null
    var footerFormat: Format2? = null
    var summaryFormat: Format2? = null

    /**
     * Tags the call with "DATA" and uses the data formatter, or the base format if none is set.
     */
    open fun formatData(data: DataPoint?, number: String?, time: AxisTickMode): String? {
        return effectiveDataFormat.format(data, number, "DATA", time)
    }

    val effectiveHeaderFormat: Formatter
        get() = headerFormat ?: baseFormat

    val effectiveDataFormat: Formatter
        get() = dataFormat ?: baseFormat

    val baseFormat: Formatter
        get() = format

    val effectiveFooterFormat: Formatter
        get() = footerFormat ?: baseFormat

    // ChartConfigParser's names: axis = header, data labels = data, tooltip = footer, threshold = summary.
    var axis: Formatter?
        get() = headerFormat
        set(value) { headerFormat = value }
    var dataLabels: Formatter?
        get() = dataFormat
        set(value) { dataFormat = value }
    var tooltip: Format2?
        get() = footerFormat
        set(value) { footerFormat = value }
    var threshold: Format2?
        get() = summaryFormat
        set(value) { summaryFormat = value }

    fun axisFormat(): Formatter = effectiveHeaderFormat
    fun dataLabelsFormat(): Formatter = effectiveDataFormat
    fun tooltipFormat(): Formatter = effectiveFooterFormat
    /**
     * Summary has no effective getter, so the same fallback is written inline here.
     */
    fun thresholdFormat(): Formatter = summaryFormat ?: baseFormat
}
