package unnamed

/** The formats of an ordinal column (ColumnSpec.ordinalFormats): one for all labels, and one per label kind. */
class OrdinalFormats : FormatBase() {
    init {
        format = OrdinalFormat()
    }
}
