/*
 * Holds a value, an optional target, a type code, a target flag, a list of range strings and a
 * maximum range. The first constructor stores its arguments as given. The seen1 constructor fills
 * in defaults for any property missing from the input. Equality and hashing cover all six
 * properties in declaration order. The companion's array supplies the list serializer for ranges.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
class PreparedBulletData {
    val value: String?
    val target: String?
    val type: Int?
    val withTarget: Boolean
    val ranges: List<String>
    val maxRange: String?

    constructor(value: String?, target: String?, bulletType: Int?, withTarget: Boolean, ranges: List<String>, maxRangeValue: String?) {
        this.value = value
        this.target = target
        this.type = bulletType
        this.withTarget = withTarget
        this.ranges = ranges
        this.maxRange = maxRangeValue
    }

    /**
     * Bits 0x1 to 0x20 of seen1 match the properties in declaration order. For example, seen1 =
     * 0x11 keeps value and ranges, and leaves target null, type 0, withTarget false and maxRange
     * null.
     */
    constructor(seen1: Int, value: String?, target: String?, type: Int?, withTarget: Boolean, ranges: List<String>, maxRange: String?) {
        if ((seen1 and 0x1) == 0) {
            this.value = null
        } else {
            this.value = value
        }
        if ((seen1 and 0x2) == 0) {
            this.target = null
        } else {
            this.target = target
        }
        if ((seen1 and 0x4) == 0) {
            // A missing type becomes 0 rather than null, so an absent type and an explicit null
            // type give unequal objects.
            this.type = 0
        } else {
            this.type = type
        }
        if ((seen1 and 0x8) == 0) {
            this.withTarget = false
        } else {
            this.withTarget = withTarget
        }
        if ((seen1 and 0x10) == 0) {
            // A missing ranges becomes an empty list, so ranges is never null.
            this.ranges = emptyList()
        } else {
            this.ranges = ranges
        }
        if ((seen1 and 0x20) == 0) {
            this.maxRange = null
        } else {
            this.maxRange = maxRange
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is PreparedBulletData) {
            val otherData = other

            if (this.value != otherData.value) return false
            if (this.target != otherData.target) return false
            if (this.type != otherData.type) return false
            if (this.withTarget != otherData.withTarget) return false
            if (this.ranges != otherData.ranges) return false
            if (this.maxRange != otherData.maxRange) return false

            return true
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // The seed of 0 means the first term is just the hash of value; each null property adds 0.
        var result: Int = 0
        result = result * 31 + (this.value?.hashCode() ?: 0)
        result = result * 31 + (this.target?.hashCode() ?: 0)
        result = result * 31 + (this.type?.hashCode() ?: 0)
        // This single expression folds in withTarget, ranges and maxRange in the same order as
        // equals.
        result = 31 * (31 * (31 * result + java.lang.Boolean.hashCode(this.withTarget)) + this.ranges.hashCode()) + (this.maxRange?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "ZDPreparedBulletData(" +
                "value=" +
                value +
                ", target=" +
                target +
                ", type=" +
                type +
                ", withTarget=" +
                withTarget +
                ", ranges=" +
                ranges +
                ", maxRange=" +
                maxRange +
                ")"
    }

    companion object {
        /**
         * The slots follow the property order. Only index 4, ranges, needs a list-of-String
         * serializer, and the null slots are left for properties that need no extra serializer.
         */
        val serializers: Array<Lazy<*>?> = arrayOf<Lazy<*>?>(
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            null
        )
    }
}
