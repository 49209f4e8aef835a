package unnamed

/** How the bar-shape builder reads a data point's values (category, value, range end). */
object ValueUtils {
    /** No value: null, or a NaN number. */
    @JvmStatic
    fun isMissing(value: Any?): Boolean =
        value == null || (value is Double && value.isNaN()) || (value is Float && value.isNaN())

    /** The value as a Double (UiUtils.asDouble: its text read as a number, NaN when it is none). */
    @JvmStatic
    fun toDouble(value: Any?): Double = UiUtils.asDouble(value)
}
