/*
 * Value type for time format settings. Equality and hashing are written by hand over all six
 * properties, so instances can serve as map keys. Five of the properties are nullable, and a null
 * means an unset value, not zero.
 */
package unnamed

class TimeFormatModal(
    val startWeekDay: Int?,
    val startMonth: Int?,
    val useUTC: Boolean,
    val fyPrefix: String?,
    val fyFormat: Int?,
    val weekMode: Int?
) {

    /**
     * Uses the usual 31 multiplier, and a null Int or string contributes 0. For example, a null
     * startWeekDay and a startWeekDay of 0 hash alike, yet equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = startWeekDay ?: 0
        result = 31 * result + (startMonth ?: 0)
        result = 31 * result + useUTC.hashCode()
        result = 31 * result + (fyPrefix?.hashCode() ?: 0)
        result = 31 * result + (fyFormat ?: 0)
        result = 31 * result + (weekMode ?: 0)
        return result
    }

    /**
     * Two instances are equal only when all six properties are equal, with null equal to null.
     * Only TimeFormatModal instances can compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeFormatModal) return false

        if (startWeekDay != other.startWeekDay) return false
        if (startMonth != other.startMonth) return false
        if (useUTC != other.useUTC) return false
        if (fyPrefix != other.fyPrefix) return false
        if (fyFormat != other.fyFormat) return false
        if (weekMode != other.weekMode) return false
        return true
    }

    /**
     * The label prefix differs from the class name, so log searches must use the printed name.
     */
    override fun toString(): String {
        return "ZDTimeFormatModal(startWeekDay=$startWeekDay, " +
                "startMonth=$startMonth, " +
                "useUTC=$useUTC, " +
                "fyPrefix=$fyPrefix, " +
                "fyFormat=$fyFormat, " +
                "weekMode=$weekMode)"
    }

}
