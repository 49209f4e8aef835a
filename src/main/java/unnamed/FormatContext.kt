package unnamed

/** The axis tick mode ([AxisTickMode]) under the name some formatters take it as. */
typealias FormatContext = AxisTickMode
