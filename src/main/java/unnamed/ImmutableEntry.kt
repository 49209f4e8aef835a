/*
 * Map.Entry whose equals, hashCode and toString switch on kind: kind 0 hashes as key hash xor
 * value hash and prints "key=value", while other kinds fall back to Any's versions.
 */
package unnamed

// Only kind 0 compares by key and value; the other kinds keep identity semantics
open class ImmutableEntry<K, V>(
    val kind: Int,
    final override val key: K,
    override val value: V
) : Map.Entry<K, V> {

    /**
     * Always uses kind 2, and the !! checks throw NullPointerException on a null key or value.
     */
    constructor(key: K, value: V) : this(2, key!!, value!!)

    override fun equals(other: Any?): Boolean {
        when (kind) {
            0 -> {
                val entry = other as? Map.Entry<*, *>
                return entry != null && entry.key == key && entry.value == value
            }
            else -> return super.equals(other)
        }
    }

    override fun hashCode(): Int {
        when (kind) {
            0 -> {
                val key = key
                var result = 0
                val key2 = key?.hashCode() ?: 0
                val value = value
                if (value != null) {
                    result = value.hashCode()
                }
                // A null key or value counts as 0; key hash 5 with a null value gives 5 xor 0 = 5.
                return key2 xor result
            }
            else -> return super.hashCode()
        }
    }

    override fun toString(): String {
        when (kind) {
            0 -> {
                val value = value
                return "$key=$value"
            }
            else -> return super.toString()
        }
    }
}
