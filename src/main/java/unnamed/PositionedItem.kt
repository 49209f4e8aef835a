/*
 * A mutable record whose equality and hash use only x, y, weight and order. Attributes and count
 * are ignored, so items differing only in those compare equal. Both x and y must be assigned
 * before equals or hashCode runs, or the lateinit access throws.
 */
package unnamed

import java.util.Arrays
import java.util.LinkedHashMap

class PositionedItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other != null && PositionedItem::class.java == other.javaClass && x == (other as PositionedItem).x && y == other.y && weight == other.weight && order == other.order
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf(x, y, java.lang.Double.valueOf(weight), order))
    }

    @JvmField
    var attributes: LinkedHashMap<String?, String>? = null

    @JvmField
    var count: Int = 0

    @JvmField
    var order: Int = 0

    @JvmField
    var weight: Double = 0.0

    lateinit var x: Any

    lateinit var y: Any
}
