/*
 * A serializable ZDHeatMapType that carries one raw string. Equality and hash use only that
 * string, so two instances with the same text are equal and hash alike.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class UnknownValue(val value: String) : ZDHeatMapType() {

    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UnknownValue) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    override
    fun toString(): String {
        return "Unknown(value=$value)"
    }

    override
    fun hashCode(): Int {
        return value.hashCode()
    }
}
