package unnamed

/**
 * One column of a chart's metadata ([ChartMetadata.columns]), as ChartConfigParser.parseColumns
 * reads it: its name, its index in the data rows, its data type and the formats its values are shown
 * with on the axis, in data labels and tooltips (ordinal, numeric or time, by type).
 */
class ColumnSpec {
    @JvmField var name: String = ""
    @JvmField var dataIndex: Int = -1
    @JvmField var dataType: AxisTickMode = AxisTickMode.ORDINAL
    @JvmField var ordinalFormats: Any? = null
    @JvmField var numericFormats: Any? = null
    @JvmField var timeFormats: CalendarConfig? = null

    /** The column's name under the formatter's name for it. */
    val label: String get() = name

    /** The column's tick mode as the formatters take it (Formatter.format's mode). */
    val options: AxisTickMode get() = dataType

    /** The formats of the column's data type: numeric (LINEAR), ordinal, or time (DATETIME); the parser sets all three. */
    fun formatBase(): FormatBase = when (dataType) {
        AxisTickMode.LINEAR -> numericFormats as FormatBase
        AxisTickMode.ORDINAL -> ordinalFormats as FormatBase
        AxisTickMode.DATETIME -> timeFormats as FormatBase
    }
}
