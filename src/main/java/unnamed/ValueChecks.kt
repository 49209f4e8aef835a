package unnamed

/** Small argument checks the decompiled helpers call (outlined by R8). */
object ValueChecks {
    /** Throws IllegalArgumentException when [value] is negative. */
    @JvmStatic
    fun requireNonNegative(value: Int) {
        require(value >= 0) { "Expected a non-negative value, got $value" }
    }

    /** [UiUtils.isNullOrNaN]: null, or a value that prints as "NaN" or "NULL". */
    @JvmStatic
    fun isNullOrNaN(value: Any?): Boolean = UiUtils.isNullOrNaN(value)
}
