/*
 * Holds a nullable list of untyped values that is serialized element by element through
 * AnySerializer. Equality, hash and text form all depend on viewList alone.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class AskZiaFinalValues {
    val viewList: List<@Serializable(AnySerializer::class) Any?>?

    constructor(seen1: Int, viewList: List<Any?>?) {
        // Bit 0 of seen1 records whether viewList was present in the input; when it is absent, the
        // field becomes null.
        if ((seen1 and 0x1) == 0) {
            this.viewList = null
        } else {
            this.viewList = viewList
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is AskZiaFinalValues) {
            val otherValues = other

            if (this.viewList != otherValues.viewList) return false

            return true
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return this.viewList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ZDAskZiaFinalValues(viewList=" +
                viewList +
                ")"
    }

    companion object {
        /**
         * The array has one slot per property, and its single slot lazily builds the list
         * serializer for viewList.
         */
        val serializers: Array<Lazy<*>?> = arrayOf<Lazy<*>?>(
            lazy(LazyThreadSafetyMode.PUBLICATION) { kotlinx.serialization.builtins.ListSerializer(AnySerializer) }
        )

    }
}
