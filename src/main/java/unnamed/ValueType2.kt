package unnamed

/**
 * The kind of values a column holds, which decides how a [ValueFormat] formats them. It mirrors
 * [AxisDataType] constant for constant.
 */
enum class ValueType2 {
    Ordinal,
    Numeric,
    Time,
    None,
}
