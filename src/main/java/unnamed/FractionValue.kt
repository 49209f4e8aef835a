/*
 * Fixed-point decimal kept as an integer count of units at a given number of fractional digits,
 * compared and printed by rescaling through a powers-of-ten table.
 */
package unnamed

internal class FractionValue(val value: Int, val scale: Int): Comparable<FractionValue> {
    init {
        require(scale >= 0) { "Digits must be non-negative, but was $scale" }
    }

    /**
     * Both sides are raised to the larger scale so nothing is truncated: 5 at scale 1 and 50 at
     * scale 2 both become 50 and compare equal.
     */
    override operator fun compareTo(other: FractionValue): Int {
        val digits = maxOf(scale, other.scale)

        return valueAtScale(digits).compareTo(other.valueAtScale(digits))
    }

    /**
     * Raising the scale multiplies and lowering it divides, truncating: 1234 at scale 3 read at
     * scale 1 gives 12.
     */
    fun valueAtScale(scale: Int): Int {
        // kotlinx-datetime's internal POWERS_OF_TEN (this class copies its DecimalFraction), read by its real name.
        val ZERO_DIGITS = libraryMember(Unit, Class.forName("kotlinx.datetime.internal.MathKt"), "POWERS_OF_TEN") as IntArray

        return when {
            scale == this.scale -> value
            scale > this.scale -> value * ZERO_DIGITS[scale - this.scale]
            else /* scale < this.scale */ -> value / ZERO_DIGITS[this.scale - scale]
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FractionValue) return false

        val digits = maxOf(scale, other.scale)

        return valueAtScale(digits).compareTo(other.valueAtScale(digits)) == 0
    }

    override fun hashCode(): Int {
        throw UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key")
    }

    override fun toString(): String {
        val num = (libraryMember(Unit, Class.forName("kotlinx.datetime.internal.MathKt"), "POWERS_OF_TEN") as IntArray)[scale]
        val intPart = value / num
        // Adding the power and dropping its leading 1 keeps leading zeros: 1005 at scale 3 gives
        // 5+1000=1005, so "005" and "1.005".
        val fracPart = (value % num + num).toString().removePrefix("1")

        return "$intPart.$fracPart"
    }
}
