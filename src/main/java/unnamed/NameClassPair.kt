/*
 * Pairs a Name with an optional JavaClass. As keys, two pairs with the same name collide even when
 * only one of them has a class.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.name.Name

class NameClassPair(
    val name: Name,
    val javaClass: JavaClass?
) {

    // Equality only considers the name; the class is ignored.
    override fun equals(other: Any?): Boolean {
        if (other is NameClassPair) {
            val otherName = other.name
            if (name == otherName) {
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * The hash uses the name alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }
}
