package unnamed

/**
 * The steps of a data class's hashCode: the running hash plus the next field's hash, times the
 * multiplier (31), as in `(acc + field.hashCode()) * 31`.
 */
object HashCodes {
    @JvmStatic
    fun addBoolean(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun combine(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier

    /** A null value counts as 0. */
    @JvmStatic
    fun combine(acc: Int, multiplier: Int, value: Any?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
}
