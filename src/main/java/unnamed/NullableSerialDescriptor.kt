/*
 * Wraps a descriptor to report it as nullable, adding "?" to its serial name and string form.
 * Equality and hash depend only on the wrapped delegate.
 */
package unnamed

class NullableSerialDescriptor(val delegate: SerialTypeDescriptor) : SerialTypeDescriptor by delegate, SerialNamesHolder {

    override val serialName: String = delegate.serialName + "?"

    /**
     * Read once from the delegate at construction.
     */
    override val serialNames: Set<String> = delegate.cachedSerialNames()

    override val isNullable: Boolean get() = true

    override fun hashCode(): Int = delegate.hashCode() * 31

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is NullableSerialDescriptor && delegate == other.delegate
    }

    override fun toString(): String = "$delegate?"
}
