package unnamed

/**
 * This is a descriptor without elements. j() returns 0, and every per-element accessor and name
 * lookup throws IllegalStateException.
 */
class jz5(@JvmField val a: String, @JvmField val b: ez5) : zr6 {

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

    override fun f(): g73 = b

    override fun g(): String = a

    override fun hashCode(): Int {
        val hashCode = a.hashCode()
        // The hash is 31 × b.hashCode() + a.hashCode(), built from the same two fields equals
        // compares.
        return b.hashCode() * 31 + hashCode
    }

    /**
     * An unknown name throws here instead of returning a not-found index.
     */
    override fun i(name: String): Int {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun h(): Boolean = false

    override fun getAnnotations(): List<Any?> = emptyList()

    override fun isInline(): Boolean = false

    override fun j(): Int = 0

    override fun k(index: Int): String {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun l(index: Int): List<Any?> {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun m(index: Int): zr6 {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun n(index: Int): Boolean {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun toString(): String {
        return "PrimitiveDescriptor($a)"
    }
}
