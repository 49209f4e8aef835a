/*
 * A FailedResult with an optional cause; equality and hash follow the cause, and a null cause
 * hashes to 0.
 */
package unnamed

class Closed(
    @JvmField public val cause: Throwable?
) : FailedResult() {
    override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
    override fun hashCode(): Int = cause.hashCode()
    override fun toString(): String = "Closed($cause)"
}
