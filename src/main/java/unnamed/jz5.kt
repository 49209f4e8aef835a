package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * This is a descriptor without elements. elementsCount is 0, and every per-element accessor and name
 * lookup throws IllegalStateException.
 */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class jz5(@JvmField val a: String, @JvmField val b: PrimitiveKind) : SerialDescriptor {

    /**
     * Equal when it is the same instance, or another jz5 with equal a and b.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is jz5) {
                val a = other.a
                if (this.a == a && b == other.b) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override val kind: PrimitiveKind get() = b

    override val serialName: String get() = a

    override fun hashCode(): Int {
        val hashCode = a.hashCode()
        // The hash is 31 × b.hashCode() + a.hashCode(), built from the same two fields equals
        // compares.
        return b.hashCode() * 31 + hashCode
    }

    /**
     * An unknown name throws here instead of returning a not-found index.
     */
    override fun getElementIndex(name: String): Int {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override val isNullable: Boolean get() = false

    override val annotations: List<Annotation> get() = emptyList()

    override val isInline: Boolean get() = false

    override val elementsCount: Int get() = 0

    override fun getElementName(index: Int): String {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun isElementOptional(index: Int): Boolean {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun toString(): String {
        return "PrimitiveDescriptor($a)"
    }
}
