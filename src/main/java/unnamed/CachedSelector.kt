/*
 * Captures the reference's value once, at construction, and serves that snapshot through getValue.
 * Equality and hashing use the reference's current value together with the transform.
 */
package unnamed
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CachedSelector<Source : Any, Value : Any?>(
    val source: ConstrainedLayoutReference,
    val transform: (Source) -> Value
) : ValueSupplier3 {
    /**
     * Read once here, so later changes to the source's value never change what getValue returns,
     * though they do change equals and hashCode.
     */
    @JvmField
    val value = source.getValue() as Source

    override fun equals(other: Any?): Boolean {
        if (other is CachedSelector<*, *>)
            return source.getValue() == other.source.getValue() &&
                    transform == other.transform
        return false
    }

    override fun hashCode(): Int {
        var result = source.getValue().hashCode()
        result = 31 * result + transform.hashCode()
        return result
    }

    override fun getValue(): Any? = value
}
