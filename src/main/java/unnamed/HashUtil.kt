package unnamed

/**
 * One step of a data class's hashCode with the field first: the running hash plus the field's
 * hash, times the multiplier (31), as in `(acc + field.hashCode()) * 31`. A null field counts as 0.
 */
object HashUtil {
    @JvmStatic
    fun combine(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic
    fun combineHash(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic
    fun mix(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
}
