/*
 * Describes a type by its class and an optional full KType. When a KType is present, equality and
 * hashing use only that KType; otherwise they use the class.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

class TypeInfo(
    val typeClass: KClass<*>,
    val type: KType?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false
        return if (type == null) other.type == null && typeClass == other.typeClass else type == other.type
    }

    override fun hashCode(): Int = type?.hashCode() ?: typeClass.hashCode()

    override fun toString(): String = "TypeInfo(${type ?: typeClass})"
}
