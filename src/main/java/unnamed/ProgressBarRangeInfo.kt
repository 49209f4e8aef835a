package unnamed

class ProgressBarRangeInfo(

    /**
     * The progress bar current value.
     */
    val current: Float,

    /**
     * The progress bar range.
     */
    val range: FloatRange2,

    /**
     * The progress bar count of steps between the range.
     */
    val steps: Int
) {
    /**
     * NaN is rejected because NaN never equals itself, so equals would fail even on identical
     * values.
     */
    init {
        require(!current.isNaN()) { "current must not be NaN" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarRangeInfo) return false
        return current == other.current && range == other.range && steps == other.steps
    }

    override fun hashCode(): Int {
        var result = current.hashCode()
        result = 31 * result + range.hashCode()
        return 31 * result + steps
    }

    override fun toString(): String {
        return "ProgressBarRangeInfo(current=$current, range=$range, steps=$steps)"
    }

    /**
     * DEFAULT holds current 0 over the empty range 0..0 with no steps.
     */
    companion object {
        /**
         * Default null object.
         */
        val DEFAULT: ProgressBarRangeInfo =
            ProgressBarRangeInfo(0f, FloatRange2(0f, 0f), 0)
    }

}
