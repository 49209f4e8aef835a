package unnamed

/**
 * One step of a data class's hashCode with the field first: the running hash plus the field's
 * hash, times the multiplier (31), as in `(acc + field.hashCode()) * 31`. A null field counts as 0.
 */
object HashUtil {
    /** Appends [first], [firstLabel], [second] and [secondLabel] in that order (toString-builder step). */
    @JvmStatic
    fun appendFields(builder: StringBuilder, first: Any?, firstLabel: String, second: Any?, secondLabel: String) {
        builder.append(first)
        builder.append(firstLabel)
        builder.append(second)
        builder.append(secondLabel)
    }

    @JvmStatic
    fun combine(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic
    fun combineHash(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic
    fun mix(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

    /** The same step with the running hash first: `(acc + value.hashCode()) * multiplier`. */
    @JvmStatic
    fun mixLong(acc: Int, multiplier: Int, value: Long): Int = (acc + value.hashCode()) * multiplier

    /** The same step with the running hash first; a null string counts as 0. */
    @JvmStatic
    fun mixString(acc: Int, multiplier: Int, value: String?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
}
