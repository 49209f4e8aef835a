/*
 * Holds a nullable sign and three nullable time parts that can be changed in place. It compares,
 * hashes and prints field by field, and negate turns it into a SignedTime.
 */
package unnamed

/**
 * A mutable hours:minutes:seconds value with an optional sign; any part may be unset.
 */
class MutableDuration(
    override var isNegative: Boolean?,
    override var hours: Int?,
    override var minutes: Int?,
    override var seconds: Int?
) : NumericSettings, TimeComponents {

    /**
     * Applies the sign rather than flipping it. With isNegative true, 1:30:unset yields -1, -30,
     * null, while a false or unset sign keeps the parts as they are.
     */
    fun negate(): SignedTime {
        val factor = if (isNegative == true) -1 else 1
        return SignedTimes.of(
            hours?.times(factor),
            minutes?.times(factor),
            seconds?.times(factor)
        )
    }

    override fun copy(): Any {
        return MutableDuration(isNegative, hours, minutes, seconds)
    }

    override fun equals(other: Any?): Boolean {
        return other is MutableDuration &&
                isNegative == other.isNegative &&
                hours == other.hours &&
                minutes == other.minutes &&
                seconds == other.seconds
    }

    override fun hashCode(): Int {
        return (isNegative?.hashCode() ?: 0) +
                (hours?.hashCode() ?: 0) +
                (minutes?.hashCode() ?: 0) +
                (seconds?.hashCode() ?: 0)
    }

    /**
     * Parts print without padding and unset ones as ??, so negative 1 hour 5 minutes with no
     * seconds reads -1:5:??.
     */
    override fun toString(): String {
        return buildString {
            append(
                when (isNegative) {
                    true -> "-" // negative
                    false -> "+" // positive
                    else -> " " // sign unset
                }
            )

            append(hours ?: "??")
            append(':')
            append(minutes ?: "??")
            append(':')
            append(seconds ?: "??")
        }
    }
}
