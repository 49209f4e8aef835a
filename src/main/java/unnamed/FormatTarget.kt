package unnamed

/** What a chart value format applies to: the values, the axis, the data labels or the stack sums. */
enum class FormatTarget {
    VALUE,
    AXIS,
    DATA_LABEL,
    STACK_SUM,
}
