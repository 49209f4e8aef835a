package unnamed

/**
 * The chart engine's label format ([FormatBase.format]; numbers: [CompactNumberFormatter], dates:
 * [FiscalYearFormatter]). format(..) hands the value to [formatLabel], which subclasses override;
 * the base form writes the value as text between [leadingText] and [trailingText]. A custom label
 * set for the label kind (the spec: "AXIS", "DATA", "LIMITLINE" ...) takes priority over any
 * formatting.
 */
abstract class Format2 : Formatter {
    @JvmField
    var leadingText: String = ""

    @JvmField
    var trailingText: String = ""

    /** Fixed label text by label kind. */
    @JvmField
    var customLabels: MutableMap<String, String> = LinkedHashMap()

    override fun format(point: Any?, value: Any?, spec: String?, mode: AxisTickMode): String {
        return formatLabel(point, value, spec ?: "", mode)
    }

    open fun formatLabel(source: Any?, value: Any?, pattern: String, mode: AxisTickMode): String {
        return resolveCustomLabel(pattern, mode) ?: (leadingText + value.toString() + trailingText)
    }

    open fun resolveCustomLabel(pattern: String, mode: AxisTickMode): String? {
        return customLabels[pattern]
    }
}
