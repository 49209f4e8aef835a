package unnamed

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Arrays

/**
 * Implement the WildcardType interface.
 *
 * The upper and lower bounds correspond exactly to the cases outlined in
 * [java.lang.reflect.WildcardType]:
 *
 * * Unbounded wildcards (`?`): both bounds are `null`
 * * Upper bounded wildcards (ex. `? extends Number`): the upper bound is `Number`, lower bound is `null`
 * * Lower bounded wildcards (ex. `? super Double`): the lower bound is `Double`, upper bound is `null`
 */
class WildcardTypeImpl(
    @JvmField val upperBound: Type?,
    @JvmField val lowerBound: Type?,
) : WildcardType {
    /**
     * Returns the upper bound of this wildcard.
     *
     * If no upper bound is explicitly declared, the upper bound is [Object].
     */
    override fun getUpperBounds(): Array<Type> =
        arrayOf(upperBound ?: Any::class.java)

    /**
     * Returns the lower bound of this wildcard.
     *
     * If no lower bound is explicitly declared, a zero length array is returned.
     */
    override fun getLowerBounds(): Array<Type> =
        lowerBound?.let { arrayOf(it) } ?: arrayOf()

    /**
     * Checks the structural equality of two [WildcardType] objects.
     *
     * @param other object to compare to
     * @return `true` if this and the other object are equal
     */
    override fun equals(other: Any?): Boolean =
        other is WildcardType && upperBounds.contentEquals(other.upperBounds) && lowerBounds.contentEquals(other.lowerBounds)

    /**
     * Returns a hash code for this [WildcardType].
     *
     * @return hash code
     */
    override fun hashCode(): Int {
        // Hashes the same arrays that equals compares. An absent upper bound and an explicit
        // Object bound give equal objects with equal hashes.
        val upperBoundsHash = upperBounds.contentHashCode()
        val lowerBoundsHash = lowerBounds.contentHashCode()
        return upperBoundsHash xor lowerBoundsHash
    }

    /**
     * Returns a string representation of this [WildcardType] object.
     *
     * @return a string with format '? (extends|super) $bound'
     */
    override fun toString() = typeName

    /**
     * Compute the string representation, formatted as follows:
     *
     *   * Lower bounded wildcard: "? super &lt;lower-bound&gt;"
     *   * Upper bounded wildcard: "? extends &lt;upper-bound&gt;"
     *   * Unbounded wildcard: "?"
     *
     * @return string representation
     */
    override fun getTypeName(): String = buildString {
        when {
            // The lower bound wins, so a wildcard built with both bounds prints only the super
            // form.
            lowerBound != null -> append("? super ").append(lowerBound.typeName)
            // An Object upper bound prints as a plain "?", matching how equals treats it.
            upperBound != null && upperBound != Any::class.java -> append("? extends ").append(upperBound.typeName)
            else -> append("?")
        }
    }

    companion object {
        /**
         * Shared instance for "?". It equals any wildcard whose upper bounds are [Object] and
         * whose lower bounds are empty.
         */
        @JvmField
        val UNBOUNDED = WildcardTypeImpl(null, null)
    }
}
