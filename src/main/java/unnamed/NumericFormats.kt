package unnamed

/**
 * The formats of a numeric column (ColumnSpec.numericFormats): one for all labels, one per label kind, and the
 * min/max and stack-total labels' own.
 */
class NumericFormats : FormatBase() {
    @JvmField var minMaxLabels: CompactNumberFormatter? = null
    @JvmField var stackLabels: CompactNumberFormatter? = null

    init {
        format = CompactNumberFormatter()
    }
}
